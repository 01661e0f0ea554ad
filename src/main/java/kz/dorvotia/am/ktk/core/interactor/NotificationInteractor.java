/*
 * Subscribes the device to Firebase Cloud Messaging topics and keeps, for each topic, a
 * NotificationSubscription record in SettingsInteractor under KEY_NOTIFICATION plus the topic
 * name, holding the wanted state and whether it was confirmed. markAsNotSent stores a wanted state
 * as unconfirmed, and subscribeTo calls Firebase: a successful subscribe marks the record sent, a
 * successful unsubscribe deletes it, and a failure leaves it as it was. resendIfNeed retries every
 * unsent record, and markAllForResend flags all records so that the next resendIfNeed repeats each
 * of them. getNotifications separately loads the topic categories from NotificationService.
 */
package kz.dorvotia.am.ktk.core.interactor;

import com.annimon.stream.Stream;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.core.server.api.NotificationService;
import kz.dorvotia.am.ktk.core.server.model.CategoryTopicWrapper;
import kz.dorvotia.am.ktk.core.server.model.NotificationSubscription;

public class NotificationInteractor extends BaseInteractor {

    /**
     * The prefix both builds the setting keys and recognises them again, and it is stripped off to
     * recover the topic name.
     */
    private static final String KEY_NOTIFICATION = "KEY_NOTIFICATION_";

    private NotificationService mNotificationService;
    private SettingsInteractor mSettingsInteractor;

    public NotificationInteractor(NotificationService service, SettingsInteractor settingsInteractor) {
        mNotificationService = service;
        mSettingsInteractor = settingsInteractor;
    }

    public Disposable getNotifications(Consumer<CategoryTopicWrapper> consumer,
                                       Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mNotificationService.getNotifications())
                .subscribe(consumer, errorConsumer);
    }

    public void subscribeTo(final String topic, final boolean subscribe) {
        logger.debug("try {} to {}", subscribe, topic);
        FirebaseMessaging instance = FirebaseMessaging.getInstance();

        // Runs once Firebase finishes; only a successful task changes stored state, so after a
        // failure the existing record stays for resendIfNeed to retry.
        OnCompleteListener<Void> onCompleteListener = task -> {
            logger.debug("get result, {} to {}, result successful {}", subscribe, topic, task.isSuccessful());
            if (subscribe && task.isSuccessful()) {
                markAsSent(topic);
            } else {
                if (!subscribe && task.isSuccessful()) {
                    deleteSubscription(topic);
                }
            }
        };

        if (subscribe) {
            instance.subscribeToTopic(topic).addOnCompleteListener(onCompleteListener);
        } else {
            instance.unsubscribeFromTopic(topic).addOnCompleteListener(onCompleteListener);
        }
    }

    public void resendIfNeed() {
        List<String> notificationKeys = getNotificationKeys();
        logger.debug("resendIfNeed size {}", notificationKeys.size());
        for (String topicKey : notificationKeys) {
            NotificationSubscription setting = mSettingsInteractor.getSetting(topicKey, new NotificationSubscription());
            if (!setting.isSent()) {
                // For example, the key "KEY_NOTIFICATION_sports" gives the topic "sports".
                String topic = topicKey.replace(KEY_NOTIFICATION, "");
                // The retry uses the stored wanted state, so an unsent unsubscribe is retried as
                // an unsubscribe.
                subscribeTo(topic, setting.isSubscribed());
            }
        }
    }

    public void deleteSubscription(String topic) {
        mSettingsInteractor.remove(getKeyForTopic(topic));
    }

    public void markAsSent(String topic) {
        // The arguments are (subscribed, sent), matching markAsNotSent's (subscribed, false).
        NotificationSubscription subscription = new NotificationSubscription(true, true);
        mSettingsInteractor.setSetting(getKeyForTopic(topic), subscription);
    }

    public void markAsNotSent(String topic, boolean subscribed) {
        logger.debug("markAsNotSent {} to {}", topic, subscribed);
        NotificationSubscription subscription = new NotificationSubscription(subscribed, false);
        mSettingsInteractor.setSetting(getKeyForTopic(topic), subscription);
    }

    public boolean isSubscribed(String topic) {
        // A topic with no record counts as not subscribed; a record that is wanted but still
        // unsent reports true.
        boolean containsKey = mSettingsInteractor.containsKey(getKeyForTopic(topic));
        if (!containsKey) {
            return false;
        }
        NotificationSubscription setting =
                mSettingsInteractor.getSetting(getKeyForTopic(topic), new NotificationSubscription());
        return setting.isSubscribed();
    }

    public void markAllForResend() {
        List<String> notificationKeys = getNotificationKeys();
        for (String topicKey : notificationKeys) {
            NotificationSubscription setting = mSettingsInteractor.getSetting(topicKey, new NotificationSubscription());
            // Only the sent flag is cleared and the wanted state is kept, so the resend repeats
            // the same action.
            setting.setSent(false);
            mSettingsInteractor.setSetting(topicKey, setting);
        }
    }

    private List<String> getNotificationKeys() {
        // All setting keys are filtered by the prefix, so other settings in the same store are
        // ignored.
        return Stream.of(mSettingsInteractor.getKeys())
                .filter(key -> key.startsWith(KEY_NOTIFICATION)).toList();
    }

    private String getKeyForTopic(final String topic) {
        return KEY_NOTIFICATION + topic;
    }
}
