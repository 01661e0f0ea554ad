/*
 * Callbacks for a tapped news item and for playback that has finished.
 */
package kz.dorvotia.am.ktk.module.news.single;

import kz.dorvotia.am.ktk.core.server.model.ShortNews;

public interface NewsListener {

    void onNewsClick(ShortNews news);

    void onPlayerCompleted();
}
