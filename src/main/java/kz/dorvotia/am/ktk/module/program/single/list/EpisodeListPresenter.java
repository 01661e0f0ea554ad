/*
 * Loads pages of episodes for the list view, sending each request to the project interactor when
 * the for-projects flag is set and to the program interactor otherwise. The attach and set methods
 * store the program, season, flag, query and dates, and they must run before load, which reads the
 * program's id on every path. With a season, the season-scoped request is used and its result goes
 * straight to the view. Without one, load unpacks a wrapper, may append recent projects, delivers
 * the list and then trims the adapter.
 */
package kz.dorvotia.am.ktk.module.program.single.list;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public class EpisodeListPresenter extends EpisodeListContract.Presenter {

    /**
     * Page size. load turns page n into the offset n * 20 - 20, so page 1 starts at 0 and page 3
     * at 40.
     */
    private static final int LOAD_COUNT = 20;

    private ProgramInteractor mProgramInteractor;
    private ProjectInteractor mProjectInteractor;

    private FullProgram mFullProgram;
    private FullProgram.Season mSeason;
    private boolean mForProjects;
    private String mSearchQuery;
    private Date mStartDate;
    private Date mEndDate;

    public EpisodeListPresenter(ProgramInteractor programInteractor, ProjectInteractor projectInteractor) {
        this.mProgramInteractor = programInteractor;
        this.mProjectInteractor = projectInteractor;
    }

    @Override
    public void load(int page, boolean isFresh) {

        // isFresh goes unchanged to both the success and the error callback.
        Consumer<List<Episode>> successConsumer = episodes -> mView.onListLoadSuccess(episodes, isFresh);
        Consumer<Throwable> errorConsumer = error -> {
            logger.error("load error", error);
            mView.onListLoadError(error, isFresh);
        };

        if (mSeason == null) {
            // The episodes are copied into a new list, so appending projects leaves the wrapper's
            // own list unchanged.
            Consumer<Episode.LastEpisodesWrapper> consumer = episodesWrapper -> {
                List<Episode> episodes = new ArrayList<>();
                episodes.addAll(episodesWrapper.getEpisodes());

                // Projects are appended only when at least one episode came back and forProjects
                // is set. An empty episode list gives an empty page even if projects exist.
                if (!episodesWrapper.getEpisodes().isEmpty() && mForProjects) {
                    episodes.addAll(episodesWrapper.getLastProjects());
                }

                successConsumer.accept(episodes);

                // Runs after delivery, so it removes the first returned episode from the adapter
                // contents that delivery just produced.
                if (!episodesWrapper.getEpisodes().isEmpty() && mForProjects) {
                    mView.removeEpisodeFromAdapter(episodesWrapper.getEpisodes().get(0));
                }
            };

            if (mForProjects) {
                disposable(
                        mProjectInteractor.getEpisodes(mSearchQuery,
                                mFullProgram.getId(), page * LOAD_COUNT - LOAD_COUNT, LOAD_COUNT, mStartDate, mEndDate,
                                consumer, errorConsumer));
            } else {
                disposable(
                        mProgramInteractor.getEpisodes(mSearchQuery,
                                mFullProgram.getId(), page * LOAD_COUNT - LOAD_COUNT, LOAD_COUNT, mStartDate, mEndDate,
                                consumer, errorConsumer));
            }
        } else {
            // With a season, its id narrows the request and the episodes reach the view as
            // returned, with no project merge and no removal.
            if (mForProjects) {
                disposable(
                        mProjectInteractor.getEpisodes(mSearchQuery,
                                mFullProgram.getId(), mSeason.getId(), page * LOAD_COUNT - LOAD_COUNT, LOAD_COUNT,
                                mStartDate, mEndDate, successConsumer, errorConsumer));
            } else {
                disposable(
                        mProgramInteractor.getEpisodes(mSearchQuery,
                                mFullProgram.getId(), mSeason.getId(), page * LOAD_COUNT - LOAD_COUNT, LOAD_COUNT,
                                mStartDate, mEndDate, successConsumer, errorConsumer));
            }
        }
    }

    /**
     * A null season here switches later loads to the branch without a season.
     */
    @Override
    public void attachProgramAndSeason(FullProgram fullProgram, FullProgram.Season season) {
        this.mFullProgram = fullProgram;
        this.mSeason = season;
    }

    @Override
    public void attachForProjects(boolean forProjects) {
        this.mForProjects = forProjects;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.mSearchQuery = searchQuery;
    }

    @Override
    public String getSearchQuery() {
        return mSearchQuery;
    }

    @Override
    public void setStartAndEndDate(Date startDate, Date endDate) {
        this.mStartDate = startDate;
        this.mEndDate = endDate;
    }
}
