/*
 * Defines the two sides of the feedback screen. The view can close its activity and redraw the
 * attachment list. The presenter validates and sends the message, records which send mode applies,
 * and uploads or removes attached photos and videos.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.net.Uri;

import java.util.List;

import kz.dorvotia.am.ktk.common.BasePresenter;
import kz.dorvotia.am.ktk.common.BaseView;
import kz.dorvotia.am.ktk.core.server.model.UploadedFile;

public interface FeedbackContract {

    interface View extends BaseView<Presenter> {
        void closeActivity();

        void updateAttachments(List<UploadedFile> allFiles);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void send(String email, String reviewText);

        public abstract void attachForFeedback(boolean forFeedback);

        public abstract void uploadPhoto(Uri uri);

        public abstract void uploadVideo(Uri uri);

        public abstract void removeFile(UploadedFile file);
    }

}
