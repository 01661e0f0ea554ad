/*
 * Retrofit API for programs: the category list, one program, its episodes by season or the latest,
 * an id lookup by slug, and the TV schedule.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.CategoryProgramsWrapper;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;
import kz.dorvotia.am.ktk.core.server.model.Id;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ProgramService {

    @GET("Programs")
    Observable<CategoryProgramsWrapper> getPrograms(@QueryMap Map<String, Object> params);

    @GET("Programs/{id}")
    Observable<FullProgram> getProgram(@Path("id") int id);

    /**
     * Both ids fill the path and the map adds query parameters; this overload reads an
     * Episode.Wrapper, the one below an Episode.LastEpisodesWrapper.
     */
    @GET("Programs/{id}/seasons/{seasonId}")
    Observable<Episode.Wrapper> getEpisodes(@Path("id") int id, @Path("seasonId") int seasonId, @QueryMap Map<String, Object> params);

    @GET("Programs/{id}/episodes")
    Observable<Episode.LastEpisodesWrapper> getEpisodes(@Path("id") int id, @QueryMap Map<String, Object> params);

    /**
     * Retrofit URL-encodes the slug before placing it in the path, so characters such as a slash
     * do not add path segments.
     */
    @GET("Programs/ProgramIdBySlug/{slug}")
    Observable<Id> getIdBySlug(@Path("slug") String slug);

    @GET("TvProgram")
    Observable<ScheduleWrapperModel> getTvProgram();

}
