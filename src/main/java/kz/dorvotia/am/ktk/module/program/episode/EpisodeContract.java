/*
 * Pairs the episode screen's view and presenter: the View receives loading as started, finished
 * with a FullProgram and Episode, or failed, plus field-by-field setters for titles, description,
 * hits and date, and can disable episodes or set up video; the Presenter takes an EpisodeLoader,
 * shows info for a program and episode, refreshes data and exposes the current episode.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import java.util.Date;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public interface EpisodeContract {
    interface View extends BaseView<Presenter> {
        void onProgramLoadStarted();

        void onProgramLoadFinished(FullProgram program, Episode episode);

        void onProgramLoadError();

        void disableEpisodes();

        void initVideoView(Episode episode);

        void setProgramTitle(String title);

        void setEpisodeTitle(String title);

        void setDescription(String description);

        void setEpisodeHits(int hits);

        void setEpisodeDate(Date date);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void attachEpisodeLoader(EpisodeLoader episodeLoader);

        public abstract void showInfo(FullProgram fullProgram, Episode episode);

        public abstract void updateData();

        public abstract Episode getEpisode();
    }
}
