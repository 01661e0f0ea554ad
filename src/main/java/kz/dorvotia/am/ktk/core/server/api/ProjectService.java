/*
 * Retrofit API for projects, shaped like the program API: a category list, one project read as
 * FullProgram, and episodes by season or the latest.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.CategoryProjectsWrapper;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ProjectService {

    @GET("Projects")
    Observable<CategoryProjectsWrapper> getProjects(@QueryMap Map<String, Object> params);

    @GET("Projects/{id}")
    Observable<FullProgram> getProject(@Path("id") int id);

    /**
     * The two getEpisodes overloads differ by the seasonId parameter, which selects the seasons
     * path and the Episode.Wrapper reply.
     */
    @GET("Projects/{id}/seasons/{seasonId}")
    Observable<Episode.Wrapper> getEpisodes(@Path("id") int id, @Path("seasonId") int seasonId, @QueryMap Map<String, Object> params);

    @GET("Projects/{id}/episodes")
    Observable<Episode.LastEpisodesWrapper> getEpisodes(@Path("id") int id, @QueryMap Map<String, Object> params);

}
