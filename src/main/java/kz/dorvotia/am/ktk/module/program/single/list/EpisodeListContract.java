/*
 * Declares the contract between the episode list screen and its presenter. The view is a loadable
 * list of episodes that can also drop a single episode, and the presenter takes the program,
 * season, project flag, date range and search query that shape what it loads.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import java.util.Date;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public interface EpisodeListContract {

    interface View extends BaseLoadableView<Presenter, Episode> {
        void removeEpisodeFromAdapter(Episode episode);
    }

    abstract class Presenter extends BaseLoadablePresenter<View> {
        public abstract void attachProgramAndSeason(FullProgram fullProgram, FullProgram.Season season);
        public abstract void attachForProjects(boolean forProjects);
        public abstract void setStartAndEndDate(Date startDate, Date endDate);
        public abstract void setSearchQuery(String query);
        public abstract String getSearchQuery();
    }
}
