/*
 * Sends user feedback to FeedbackService in two forms: a review with email, message and attachment
 * ids, and a problem report that also carries the OS version, a fixed application version string
 * and the device name. Attachments are uploaded first, one file per call, through uploadFile, and
 * the UploadedFile objects it returns are what review and report later reduce to their ids. Each
 * request returns a Disposable and reports its outcome only through the two consumers passed in.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.net.Uri;
import android.os.Build;

import com.annimon.stream.Stream;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import kz.dorvotia.am.ktk.SApplication;
import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.common.ParamsBuilder;
import kz.dorvotia.am.ktk.core.server.api.FeedbackService;
import kz.dorvotia.am.ktk.core.server.model.UploadedFile;
import kz.dorvotia.am.ktk.util.FileUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackInteractor extends BaseInteractor {

    private FeedbackService mFeedbackService;

    public FeedbackInteractor(FeedbackService feedbackService) {
        mFeedbackService = feedbackService;
    }

    public Disposable review(String email,
                             String message,
                             List<UploadedFile> attachments,
                             Consumer<Object> consumer,
                             Consumer<Throwable> errorConsumer) {
        ParamsBuilder pb = ParamsBuilder.create("email", email);
        pb.addValue("message", message);
        // Only the server-side ids go into the request, so every attachment must come from an
        // earlier upload; an empty list gives an empty id list.
        pb.addValue("attachments", Stream.of(attachments).map(UploadedFile::getId).toList());

        return prepareForMainThread(mFeedbackService.review(pb.build()))
                .subscribe(consumer, errorConsumer);
    }

    public Disposable report(String email,
                             String message,
                             List<UploadedFile> attachments,
                             Consumer<Object> consumer,
                             Consumer<Throwable> errorConsumer) {
        ParamsBuilder pb = ParamsBuilder.create("email", email);
        pb.addValue("message", message);
        pb.addValue("operationSystem", getAndroidVersion());
        // The application version is this literal and is not read from the installed package, so
        // it stays the same whatever build is running.
        pb.addValue("applicationVersion", "1.0.162");
        pb.addValue("deviceName", getDeviceName());
        pb.addValue("attachments", Stream.of(attachments).map(UploadedFile::getId).toList());

        return prepareForMainThread(mFeedbackService.report(pb.build()))
                .subscribe(consumer, errorConsumer);
    }


    /**
     * uploadPhoto and uploadVideo differ only in the wildcard media type they hand to uploadFile.
     */
    public Disposable uploadPhoto(Uri uri, Consumer<UploadedFile> consumer,
                                  Consumer<Throwable> errorConsumer) {
        MediaType mediaType = MediaType.parse("image/*");
        return uploadFile(uri, mediaType, consumer, errorConsumer);
    }

    public Disposable uploadVideo(Uri uri, Consumer<UploadedFile> consumer,
                                  Consumer<Throwable> errorConsumer) {
        MediaType mediaType = MediaType.parse("video/*");
        return uploadFile(uri, mediaType, consumer, errorConsumer);
    }

    public Disposable uploadFile(Uri uri, MediaType type, Consumer<UploadedFile> consumer,
                                 Consumer<Throwable> errorConsumer) {
        // The Uri is first resolved to a filesystem path via FileUtils using the application
        // context; OkHttp reads the File itself when the request body is written.
        String file = FileUtils.getRealPathFromURI(uri, SApplication.get());
        File photo = new File(file);

        RequestBody requestFile = RequestBody.create(type, photo);
        // The multipart field is named "file" and carries the local file name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photo.getName(), requestFile);

        return prepareForMainThread(mFeedbackService.attachment(body))
                .map(uploadedFile -> {
                    uploadedFile.setName(photo.getName());
                    return uploadedFile;
                })
                .subscribe(consumer, errorConsumer);
    }

    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // For example, SDK_INT 28 with RELEASE "9" gives "Android SDK: 28 (9)".
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix check that avoids repeating the maker: manufacturer "acme" with
        // model "acme X1" gives "Acme X1"; model "X1" gives "Acme X1"; manufacturer "Acme" with
        // model "acme X1" gives "Acme acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is; null or empty input gives
     * "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
