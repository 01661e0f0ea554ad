/*
 * Resolves the attached EpisodeLoader into a program and an optional episode, fetching them
 * through the program, project and episode interactors when only ids are given. It then passes
 * them to the view. attachEpisodeLoader must be called before getEpisode or updateData, which both
 * dereference the loader. Each id-based path calls onProgramLoadStarted, then either
 * onProgramLoadFinished plus the info setters, or an error dialog and onProgramLoadError. The
 * ready-made program-and-episode path skips the start call.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import io.reactivex.functions.Consumer;

import kz.dorvotia.am.ktk.core.interactor.EpisodeInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.interactor.ProjectInteractor;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

public class EpisodePresenter extends EpisodeContract.Presenter {

    private ProgramInteractor mProgramInteractor;
    private ProjectInteractor mProjectInteractor;
    private EpisodeInteractor mEpisodeInteractor;

    /**
     * Null until attachEpisodeLoader runs.
     */
    private EpisodeLoader mEpisodeLoader;

    public EpisodePresenter(ProgramInteractor programInteractor,
                            ProjectInteractor projectInteractor,
                            EpisodeInteractor episodeInteractor) {
        mProgramInteractor = programInteractor;
        mProjectInteractor = projectInteractor;
        mEpisodeInteractor = episodeInteractor;
    }

    @Override
    public void attachEpisodeLoader(EpisodeLoader episodeLoader) {
        mEpisodeLoader = episodeLoader;
    }

    @Override
    public Episode getEpisode() {
        // Returns only what the loader holds: for id-based loaders this stays null even after
        // loading, because fetched episodes go to the view and are never stored back.
        return mEpisodeLoader.getEpisode();
    }

    @Override
    public void updateData() {
        // the episode-id variants come first, as they also satisfy the plain id checks
        if (mEpisodeLoader.isWithProgramAndEpisode()) {
            onProgramLoaded(mEpisodeLoader.getFullProgram(), mEpisodeLoader.getEpisode());
        } else if (mEpisodeLoader.isWithProgramIdAndEpisodeId()) {
            mView.onProgramLoadStarted();
            // One handler serves both the program fetch and the episode fetch, so a failure in
            // either step gives the same log, dialog and error state.
            Consumer<Throwable> throwableConsumer = throwable -> {
                logger.error("load program by id" + mEpisodeLoader.getProgramId(), throwable);
                mView.showErrorDialog(throwable);
                mView.onProgramLoadError();
            };
            // The episode request starts only inside the program's success callback, so the two
            // fetches run in sequence. The episode is fetched by episode id alone, and
            // onProgramLoaded receives both results.
            disposable(mProgramInteractor.getProgram(mEpisodeLoader.getProgramId(), fullProgram -> disposable(mEpisodeInteractor.getEpisode(mEpisodeLoader.getEpisodeId(), episode -> onProgramLoaded(fullProgram, episode), throwableConsumer)), throwableConsumer));
        } else if (mEpisodeLoader.isWithProjectIdAndEpisodeId()) {
            mView.onProgramLoadStarted();
            Consumer<Throwable> throwableConsumer = throwable -> {
                logger.error("load project by id" + mEpisodeLoader.getProjectId(), throwable);
                mView.showErrorDialog(throwable);
                mView.onProgramLoadError();
            };
            // Same chain as above, but the FullProgram comes from the project interactor using the
            // project id.
            disposable(mProjectInteractor.getProgram(mEpisodeLoader.getProjectId(), fullProgram -> disposable(mEpisodeInteractor.getEpisode(mEpisodeLoader.getEpisodeId(), episode -> onProgramLoaded(fullProgram, episode), throwableConsumer)), throwableConsumer));
        } else if (mEpisodeLoader.isWithProgramId()) {
            mView.onProgramLoadStarted();
            // No episode is requested, so onProgramLoaded gets null and showInfo sets only the
            // program title.
            disposable(mProgramInteractor.getProgram(mEpisodeLoader.getProgramId(), fullProgram -> onProgramLoaded(fullProgram, null), throwable -> {
                logger.error("load program by id" + mEpisodeLoader.getProgramId(), throwable);
                mView.showErrorDialog(throwable);
                mView.onProgramLoadError();
            }));
        } else if (mEpisodeLoader.isWithProjectId()) {
            mView.onProgramLoadStarted();
            disposable(mProjectInteractor.getProgram(mEpisodeLoader.getProjectId(), fullProgram -> onProgramLoaded(fullProgram, null), throwable -> {
                logger.error("load program by id" + mEpisodeLoader.getProjectId(), throwable);
                mView.showErrorDialog(throwable);
                mView.onProgramLoadError();
            }));
        }
    }

    private void onProgramLoaded(FullProgram fullProgram, Episode episode) {
        // The finish notification reaches the view before any title or episode field is filled.
        mView.onProgramLoadFinished(fullProgram, episode);
        showInfo(fullProgram, episode);
    }

    @Override
    public void showInfo(FullProgram fullProgramData, Episode episode) {
        // fullProgramData must be non-null; only the episode may be absent.
        mView.setProgramTitle(fullProgramData.getName());
        // With a null episode none of these setters run, so episode text already on screen is not
        // cleared.
        if (episode != null) {
            mView.setEpisodeTitle(episode.getTitle());
            mView.setEpisodeDate(episode.getDate());
            mView.setEpisodeHits(episode.getHits());
            mView.setDescription(episode.getText());
            // The video view is set up last, after the text fields for the same episode.
            mView.initVideoView(episode);
        }
    }

}
