/*
 * Retrofit API for news, newsfeed, analytics and tag lists; list calls send a parameter map as
 * query string entries and emit ShortNews lists, while calls by id emit one FullNews.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.FullNews;
import kz.dorvotia.am.ktk.core.server.model.ShortNews;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NewsService {

    @GET("News")
    Observable<List<ShortNews>> getNews(@QueryMap Map<String, Object> params);

    @GET("News/{id}")
    Observable<FullNews> getNews(@Path("id") int id);

    /**
     * Same URL as the overload above, plus a culture request header carrying the given string.
     */
    @GET("News/{id}")
    Observable<FullNews> getNews(@Path("id") int id, @Header("culture") String culture);

    @GET("Newsfeed")
    Observable<List<ShortNews>> getNewsFeed(@QueryMap Map<String, Object> params);

    @GET("Newsfeed/{id}")
    Observable<FullNews> getNewsFeed(@Path("id") int id);

    @GET("Analytics")
    Observable<List<ShortNews>> getAnalytics(@QueryMap Map<String, Object> params);

    @GET("Analytics/{id}")
    Observable<FullNews> getAnalytics(@Path("id") int id);

    /**
     * The tag id fills the path and the map adds query parameters; the response is parsed as a
     * ShortNews list.
     */
    @GET("Tags/{tag_id}/episodes")
    Observable<List<ShortNews>> getNewsByTag(@Path("tag_id") int tagId, @QueryMap Map<String, Object> params);

}
