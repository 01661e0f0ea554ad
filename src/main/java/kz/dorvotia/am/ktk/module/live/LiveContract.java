/*
 * Pairs the live screen's view and presenter. The presenter exposes loadUrls, and the view
 * receives either the loaded URL wrapper through onUrlsLoaded or a failure through onLoadFailed.
 */
package kz.dorvotia.am.ktk.module.live;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.LiveUrl;

public interface LiveContract {

    interface View extends BaseView<Presenter> {
        void onUrlsLoaded(LiveUrl.Wrapper liveUrls);

        void onLoadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadUrls();
    }
}
