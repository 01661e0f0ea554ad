/*
 * Retrofit API with one GET on Notifications, emitting the result parsed as a
 * CategoryTopicWrapper.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import kz.dorvotia.am.ktk.core.server.model.CategoryTopicWrapper;

import retrofit2.http.GET;

public interface NotificationService {

    @GET("Notifications")
    Observable<CategoryTopicWrapper> getNotifications();

}
