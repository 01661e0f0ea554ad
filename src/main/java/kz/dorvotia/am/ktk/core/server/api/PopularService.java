/*
 * Retrofit API that GETs Popular with the given map sent as query parameters and emits a list of
 * Popular items.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.Popular;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PopularService {

    @GET("Popular")
    Observable<List<Popular>> getPopular(@QueryMap Map<String, Object> params);

}
