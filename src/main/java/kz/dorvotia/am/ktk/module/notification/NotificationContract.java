/*
 * Pairs the notification list view with its presenter: the view adds a per-item refresh hook, and
 * the presenter adds topic and category subscription toggles plus a resend of pending changes.
 */
package kz.dorvotia.am.ktk.module.notification;

import kz.dorvotia.am.ktk.common.BaseLoadablePresenter;
import kz.dorvotia.am.ktk.common.BaseLoadableView;
import kz.dorvotia.am.ktk.core.server.model.Notification;

public interface NotificationContract {

    interface View extends BaseLoadableView<Presenter, NotificationMultiItemEntity> {
        void notifyItemChanged(Notification notification);
    }

    abstract class Presenter extends BaseLoadablePresenter<View> {
        public abstract void subscribeTo(Notification notification, boolean checked);
        public abstract boolean isCategoryChecked(int id);
        public abstract void subscribeCategory(int categoryId, boolean checked);
        public abstract void resendSubscribes();
    }

}
