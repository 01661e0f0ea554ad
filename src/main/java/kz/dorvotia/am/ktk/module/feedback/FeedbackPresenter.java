/*
 * Validates and sends feedback and keeps the list of uploaded attachments. Uploads append to
 * mFiles and redraw the view's attachment list, and removeFile takes entries out of it. send
 * validates the email and message, then passes that same list to the interactor's report or review
 * call, chosen by the flag from attachForFeedback. Uploads and sends show a progress dialog and
 * register their subscription through disposable.
 */
package kz.dorvotia.am.ktk.module.feedback;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.ValidationException;
import kz.dorvotia.am.ktk.core.interactor.FeedbackInteractor;
import kz.dorvotia.am.ktk.core.server.model.UploadedFile;
import kz.dorvotia.am.ktk.util.AndroidUtil;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    private FeedbackInteractor mFeedbackInteractor;

    private boolean mForFeedback;
    /**
     * Holds only files whose upload succeeded. The same list object is passed to both the view and
     * the interactor.
     */
    private List<UploadedFile> mFiles = new ArrayList<>();

    public FeedbackPresenter(FeedbackInteractor feedbackInteractor) {
        this.mFeedbackInteractor = feedbackInteractor;
    }

    @Override
    public void send(String email, String reviewText) {
        // Errors are collected one per line, and an empty or a malformed email both produce the
        // same enter_email text. For example, with both fields empty the text is enter_email,
        // newline, enter_message, newline, and it goes through removeLastChar before the dialog
        // shows.
        StringBuilder errorBuilder = new StringBuilder();
        if (TextUtils.isEmpty(email)) {
            errorBuilder.append(getString(R.string.enter_email));
            errorBuilder.append("\n");
        } else if (!AndroidUtil.isValidEmail(email)) {
            errorBuilder.append(getString(R.string.enter_email));
            errorBuilder.append("\n");
        }
        if (TextUtils.isEmpty(reviewText)) {
            errorBuilder.append(getString(R.string.enter_message));
            errorBuilder.append("\n");
        }
        if (!TextUtils.isEmpty(errorBuilder.toString())) {
            mView.showErrorDialog(new ValidationException(AndroidUtil.removeLastChar(errorBuilder.toString())));
            return;
        }

        // On success the consumer hides progress, shows a toast and closes the screen. Failures go
        // to getDefaultDialogThrowableConsumer, labelled with the string passed in.
        mView.showProgressDialog();
        Consumer successConsumer = result -> {
            mView.hideProgressDialog();
            mView.showSuccessToast(R.string.feedback_sent, Toast.LENGTH_LONG);
            mView.closeActivity();
        };

        // mForFeedback stays false unless attachForFeedback was called, in which case the message
        // goes through review.
        if (mForFeedback) {
            disposable(mFeedbackInteractor.report(email, reviewText, mFiles,
                    successConsumer,
                    getDefaultDialogThrowableConsumer("send for report")));
        } else {
            disposable(mFeedbackInteractor.review(email, reviewText, mFiles,
                    successConsumer,
                    getDefaultDialogThrowableConsumer("send for review")));
        }
    }

    @Override
    public void attachForFeedback(boolean forFeedback) {
        this.mForFeedback = forFeedback;
    }

    @Override
    public void uploadPhoto(Uri imageUri) {
        mView.showProgressDialog();
        disposable(mFeedbackInteractor.uploadPhoto(imageUri, result -> {
            mView.hideProgressDialog();
            // A result is added only on success, so a failed upload leaves the list unchanged.
            mFiles.add(result);
            mView.updateAttachments(mFiles);
        }, getDefaultDialogThrowableConsumer("uploadPhoto")));
    }

    @Override
    public void uploadVideo(Uri videoUri) {
        mView.showProgressDialog();
        disposable(mFeedbackInteractor.uploadVideo(videoUri, result -> {
            mView.hideProgressDialog();
            mFiles.add(result);
            mView.updateAttachments(mFiles);
        }, getDefaultDialogThrowableConsumer("uploadPhoto")));
    }


    @Override
    public void removeFile(UploadedFile file) {
        // remove drops the first entry equal to the given file. If the file is not in the list,
        // the list stays unchanged but the view is still redrawn.
        mFiles.remove(file);
        mView.updateAttachments(mFiles);
    }

}
