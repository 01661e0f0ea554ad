/*
 * When the instance ID token is refreshed, logs the new token, injects the interactors from the
 * application component, then asks the notification interactor to flag all notification records
 * for resending and to resend those that need it.
 */
package kz.dorvotia.am.ktk.core.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.core.interactor.NotificationInteractor;
import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseIDService extends FirebaseInstanceIdService {

    private static final Logger logger = LoggerFactory.getLogger(FirebaseIDService.class);

    @Inject
    UserInteractor mUserInteractor;
    @Inject
    SettingsInteractor mSettingsInteractor;
    @Inject
    NotificationInteractor mNotificationInteractor;

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        logger.debug("Refreshed token: {}", token);
        // Injection has to happen here, before the interactor calls below; until then the injected
        // fields are null.
        SApplication.get().applicationComponent().inject(this);
        mNotificationInteractor.markAllForResend();
        mNotificationInteractor.resendIfNeed();
    }
}
