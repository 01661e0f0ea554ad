/*
 * Loads one episode by id from EpisodeService and passes it, or the error, to the caller's
 * consumers through BaseInteractor's prepareForMainThread wrapper.
 */
package kz.dorvotia.am.ktk.core.interactor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.core.server.api.EpisodeService;
import kz.dorvotia.am.ktk.core.server.model.Episode;

public class EpisodeInteractor extends BaseInteractor {

    private EpisodeService mEpisodeService;

    public EpisodeInteractor(EpisodeService episodeService) {
        mEpisodeService = episodeService;
    }

    /**
     * The id is passed on unchecked; keep the returned Disposable to cancel the request, after
     * which neither consumer is called.
     */
    public Disposable getEpisode(int id,
                                Consumer<Episode> consumer,
                                Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mEpisodeService.getEpisode(id))
                .subscribe(consumer, errorConsumer);
    }
}
