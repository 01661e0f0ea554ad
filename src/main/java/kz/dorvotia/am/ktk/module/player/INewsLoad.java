/*
 * Callback that hands one loaded FullNews object to implementers through onNewsLoaded.
 */
package kz.dorvotia.am.ktk.module.player;

import kz.dorvotia.am.ktk.core.server.model.FullNews;

public interface INewsLoad {
    void onNewsLoaded(FullNews news);

}
