/*
 * Loads categories and topics through NotificationInteractor and flattens them into one list of
 * headers, each followed by its topics. It keeps the last loaded wrapper, which isCategoryChecked
 * and subscribeCategory query, so both need a completed load first. Toggles are recorded with
 * markAsNotSent and pushed later through resendSubscribes.
 */
package kz.dorvotia.am.ktk.module.notification;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.CategoryTopicWrapper;
import kz.dorvotia.am.ktk.core.server.model.Notification;

public class NotificationPresenter extends NotificationContract.Presenter {

    private CategoryTopicWrapper mCategoryTopicWrapper;
    private NotificationInteractor mNotificationInteractor;

    public NotificationPresenter(NotificationInteractor aNotificationInteractor) {
        mNotificationInteractor = aNotificationInteractor;
    }

    @Override
    public void load(int aPage, boolean aClear) {
        // The whole list comes from one request, so any page other than 1 makes no request and
        // yields an empty list.
        if (aPage != 1) {
            mView.onListLoadSuccess(new ArrayList<>(), aClear);
            return;
        }
        disposable(mNotificationInteractor.getNotifications(
                categoryTopicWrapper -> {
                    mCategoryTopicWrapper = categoryTopicWrapper;
                    List<NotificationMultiItemEntity> list = new ArrayList<>();
                    // Each category adds its header, then the topics whose categoryId matches, in
                    // response order; topics with no listed category are left out. Example:
                    // categories 1 and 2 with topics a(1), b(2), c(1) give [header 1, a, c, header
                    // 2, b].
                    for (Category category : categoryTopicWrapper.getCategories()) {
                        list.add(new HeaderModel(category.getName(), category.getId()));
                        list.addAll(
                                Stream.of(categoryTopicWrapper.getTopics())
                                        .filter(value -> value.getCategoryId() == category.getId())
                                        .toList()
                        );
                    }
                    mView.onListLoadSuccess(list, aClear);
                }, throwable -> {
                    logger.error("load error", throwable);
                    mView.onListLoadError(throwable, aClear);
                })
        );

    }



    @Override
    public void subscribeTo(Notification aNotification, boolean aIsChecked) {
        mNotificationInteractor.markAsNotSent(aNotification.getTopic(), aIsChecked);
        mView.notifyItemChanged(aNotification);
    }

    @Override
    public boolean isCategoryChecked(int aCategoryId) {
        List<Notification> notifications = Stream.of(mCategoryTopicWrapper.getTopics())
                .filter(value -> value.getCategoryId() == aCategoryId)
                .toList();
        // An empty category counts as checked. Otherwise every topic must be subscribed: 3 topics
        // with 2 subscribed gives 2 != 3, so the result is false.
        if (notifications.isEmpty()) return true;
        long subscribedCount = Stream.of(notifications)
                .filter(value -> mNotificationInteractor.isSubscribed(value.getTopic()))
                .count();

        return subscribedCount == notifications.size();

    }

    @Override
    public void subscribeCategory(int aCategoryId, boolean isChecked) {
        List<Notification> notificationList = Stream.of(mCategoryTopicWrapper.getTopics())
                .filter(value -> value.getCategoryId() == aCategoryId)
                .toList();

        // Marks each topic in the category and asks the view to refresh once per topic.
        for (Notification notification : notificationList) {
            mNotificationInteractor.markAsNotSent(notification.getTopic(), isChecked);
            mView.notifyItemChanged(notification);
        }
    }

    @Override
    public void resendSubscribes() {
        mNotificationInteractor.resendIfNeed();
    }
}
