/*
 * Retrofit API for main screen data: GET Live returns a LiveUrl.Wrapper and GET Main returns a
 * MainTypeWrapper.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import kz.dorvotia.am.ktk.core.server.model.LiveUrl;
import kz.dorvotia.am.ktk.core.server.model.MainTypeWrapper;

import retrofit2.http.GET;

public interface MainService {

    @GET("Live")
    Observable<LiveUrl.Wrapper> getLive();

    @GET("Main")
    Observable<MainTypeWrapper> getMain();

}
