/*
 * Callback that receives a program, one of its episodes and an autoPlay flag.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public interface EpisodeListener {

    void onSelectEpisode(FullProgram fullProgram, Episode episode, boolean autoPlay);

}
