package kz.dorvotia.am.ktk.module.news.single;

import kz.dorvotia.am.ktk.core.LanguageManager;
import kz.dorvotia.am.ktk.core.interactor.NewsInteractor;

/**
 * Loads one publication by id, in the preferred language when one is given, and reports start,
 * success and failure to the view.
 */
public class SingleNewsPresenter extends SingleNewsContract.Presenter {

    private NewsInteractor mNewsInteractor;

    /**
     * Stays 0 until attachNewsId is called, and load() sends whatever is set, so attach the id
     * before loading.
     */
    private int mNewsId;

    /**
     * Null means no preference; the news then comes in the app's language.
     */
    private String mPreferredLanguage;

    public SingleNewsPresenter(NewsInteractor newsInteractor) {
        mNewsInteractor = newsInteractor;
    }

    @Override
    public void attachNewsId(int newsId) {
        mNewsId = newsId;
    }

    @Override
    public void attachPreferredLanguage(String language) {
        mPreferredLanguage = language;
    }

    @Override
    public void load() {
        // Called before the request is made, so the view always gets onLoadStarted before
        // onLoadSuccess or onLoadFailed.
        mView.onLoadStarted();
        // An unknown language makes the interactor fall back to the plain request.
        disposable(mNewsInteractor.getNews(
                mNewsId,
                mPreferredLanguage != null ? mPreferredLanguage : LanguageManager.$().getAppLanguage().getCode(),
                fullNews -> mView.onLoadSuccess(fullNews),
                throwable -> {
                    logger.error("load fail", throwable);
                    mView.onLoadFailed(throwable);
                }
        ));
    }
}
