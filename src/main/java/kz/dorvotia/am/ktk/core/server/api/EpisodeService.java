/*
 * Retrofit API that fetches one Episode by GET Episodes/{id}, with the int id placed in the path.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import kz.dorvotia.am.ktk.core.server.model.Episode;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EpisodeService {

    @GET("Episodes/{id}")
    Observable<Episode> getEpisode(@Path("id") int id);

}
