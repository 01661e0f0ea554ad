package kz.dorvotia.am.ktk.core.server;

import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request with the stored user token; requests go out unsigned while none is stored.
 */
public class UserAuthInterceptor implements Interceptor {

    private SettingsInteractor mSettingsInteractor;

    @Inject
    public UserAuthInterceptor(SettingsInteractor settingsInteractor) {
        mSettingsInteractor = settingsInteractor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Same key and default as UserInteractor.getToken.
        String token = mSettingsInteractor.getSetting("token", "");
        // A null or empty token leaves the request without the header.
        if (!TextUtils.isEmpty(token)) {
            // header replaces any Authorization value already on the request.
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
