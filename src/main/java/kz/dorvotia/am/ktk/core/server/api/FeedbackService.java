/*
 * Retrofit API for feedback: review and report POST a map as the request body, and attachment
 * uploads one multipart part and returns an UploadedFile.
 */
package kz.dorvotia.am.ktk.core.server.api;

import io.reactivex.Observable;

import java.util.Map;

import kz.dorvotia.am.ktk.core.server.model.UploadedFile;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FeedbackService {

    @POST("Feedback/Review")
    Observable<Object> review(@Body Map params);

    @POST("Feedback/Report")
    Observable<Object> report(@Body Map params);

    @Multipart
    @POST("Feedback/Attachment")
    Observable<UploadedFile> attachment(@Part MultipartBody.Part data);

}
