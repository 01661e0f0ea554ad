/*
 * Exposes sign-in state and the main-screen and live-stream requests. The token is read from
 * SettingsInteractor. getMain and getLive call MainService, pass the stream through the inherited
 * prepareForMainThread, and subscribe the given consumers.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.core.server.api.MainService;
import kz.dorvotia.am.ktk.core.server.api.UserService;
import kz.dorvotia.am.ktk.core.server.model.LiveUrl;
import kz.dorvotia.am.ktk.core.server.model.MainType;
import kz.dorvotia.am.ktk.core.server.model.MainTypeWrapper;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public class UserInteractor extends BaseInteractor {

    private UserService mUserService;
    private MainService mMainService;
    private SettingsInteractor mSettingsInteractor;
    private EventBus mEventBus;
    private ErrorUtils mErrorUtils;

    public UserInteractor(UserService userService, MainService mainService, SettingsInteractor settingsInteractor,
                          EventBus eventBus, ErrorUtils errorUtils) {
        mUserService = userService;
        mMainService = mainService;
        mSettingsInteractor = settingsInteractor;
        mEventBus = eventBus;
        mErrorUtils = errorUtils;
    }

    public String getToken() {
        // The empty-string default selects the String serializer, so a missing token comes back as
        // empty rather than null.
        return mSettingsInteractor.getSetting("token", "");
    }

    public Disposable getMain(Consumer<MainType> consumer, Consumer<Throwable> errorConsumer) {
        // The reply wrapper is reduced to its MainType before it reaches the consumer.
        return prepareForMainThread(mMainService.getMain())
                .map(MainTypeWrapper::getType)
                .subscribe(consumer, errorConsumer);
    }

    public Disposable getLive(Consumer<LiveUrl.Wrapper> consumer, Consumer<Throwable> errorConsumer) {
        return prepareForMainThread(mMainService.getLive())
                .subscribe(consumer, errorConsumer);
    }

    public boolean isAuthorized() {
        // Authorized means only that a non-empty token is stored; the token is not checked against
        // the server here.
        return !TextUtils.isEmpty(getToken());
    }
}
