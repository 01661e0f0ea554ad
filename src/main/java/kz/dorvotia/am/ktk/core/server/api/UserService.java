/*
 * Retrofit API for the user account: login, password reset and activation POST a map body and
 * return a Token inside a DataWrapper, while the send-code and register calls read an untyped
 * reply and loadProfile GETs the Profile.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.DataWrapper;
import kz.dorvotia.am.ktk.core.server.model.Profile;
import kz.dorvotia.am.ktk.core.server.model.Token;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {

    @POST("user/login")
    Observable<DataWrapper<Token>> auth(@Body Map params);

    @POST("user/call-reset-password")
    Observable<Object> recoverySendCode(@Body Map params);

    @POST("user/reset-password")
    Observable<DataWrapper<Token>> recoveryPassword(@Body Map params);

    @POST("user/register")
    Observable<Object> register(@Body Map params);

    @POST("user/activate")
    Observable<DataWrapper<Token>> confirmSms(@Body Map params);

    @GET("user/profile")
    Observable<DataWrapper<Profile>> loadProfile();

}
