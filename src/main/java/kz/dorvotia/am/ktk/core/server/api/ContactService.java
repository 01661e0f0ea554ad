/*
 * Retrofit API with one GET on the Contacts endpoint, emitting the response as a
 * CategoryContactWrapper.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import kz.dorvotia.am.ktk.core.server.model.CategoryContactWrapper;

import retrofit2.http.GET;

public interface ContactService {

    @GET("Contacts")
    Observable<CategoryContactWrapper> getContacts();

}
