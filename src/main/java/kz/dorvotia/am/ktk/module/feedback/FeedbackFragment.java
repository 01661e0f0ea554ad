/*
 * Implements the feedback form, where the user types an email and message, attaches photos or
 * videos, and taps send. Clicks are forwarded to the presenter, which calls back updateAttachments
 * after each upload or removal and closeActivity after a successful send. Picking media takes two
 * steps. A picker opens only after the storage permission checks pass; otherwise permission is
 * requested and onRequestPermissionsResult reopens the picker. The picked URI then arrives in
 * onActivityResult and goes to the presenter for upload.
 */
package kz.dorvotia.am.ktk.module.feedback;

import activitystarter.Arg;
import activitystarter.MakeActivityStarter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.BasePresenterFragment;
import kz.dorvotia.am.ktk.common.TextWatcherAdapter;
import kz.dorvotia.am.ktk.core.server.model.UploadedFile;
import kz.dorvotia.am.ktk.util.FileUtils;
import kz.dorvotia.am.ktk.util.MediaUtils;
import kz.dorvotia.am.ktk.util.PermissionUtil;

@MakeActivityStarter
public class FeedbackFragment extends BasePresenterFragment<FeedbackContract.Presenter> implements FeedbackContract.View {

    /**
     * Set by FeedbackFragmentStarter.fill from the arguments or saved state. It is handed to the
     * presenter so send can choose between the report and review calls.
     */
    @Arg
    boolean forFeedback;

    @BindView(R.id.email)
    protected EditText mEmail;
    @BindView(R.id.text)
    protected EditText mMessage;
    @BindView(R.id.send)
    protected ImageView mSendIcon;
    @BindView(R.id.attachment_container)
    protected ViewGroup mAttachmentContainer;


    @Override
    protected void attachViewForPresenter(FeedbackContract.Presenter presenter) {
        // The view is attached before the flag is passed. The flag must be in place before send
        // runs, since send reads it.
        presenter.attachView(this);
        presenter.attachForFeedback(forFeedback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initializeDependencies() {
        getViewComponent().inject(this);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Recolours the send icon on every edit of the message. No tint is applied here until the
        // first edit happens.
        mMessage.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text gets a fixed hex colour and any other length gets the primary colour.
                // The icon stays clickable either way, and the presenter is what rejects an empty
                // message.
                if (s.length() == 0)
                    ImageViewCompat.setImageTintList(mSendIcon, ColorStateList.valueOf(Color.parseColor("#DADADA")));
                else
                    ImageViewCompat.setImageTintList(mSendIcon, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These request codes pair with those passed in openPhotoPicker and openVideoPicker. Code
        // 5 retries the photo picker, and codes 8 and 9 both retry the video picker, which
        // re-checks both permissions. A denied result does nothing.
        if (requestCode == 5 && PermissionUtil.isPermissionGranted(grantResults)) {
            openPhotoPicker();
        } else if (requestCode == 9 && PermissionUtil.isPermissionGranted(grantResults)) {
            openVideoPicker();
        } else if (requestCode == 8 && PermissionUtil.isPermissionGranted(grantResults)) {
            openVideoPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 6 and 7 match those given to MediaUtils.selectImage and selectVideo. Cancelled or
        // other results are ignored.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            Uri imageUri;
            // picked item comes back in the intent, otherwise the temp file holds it
            if (data != null && data.getData() != null)
                imageUri = data.getData();
            else
                imageUri = FileUtils.getTempImageUri();
            logger.debug("select image {}", imageUri);
            mPresenter.uploadPhoto(imageUri);
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            Uri videoUri;
            // Uses the same fallback as the photo branch, with the temporary video URI.
            if (data != null && data.getData() != null)
                videoUri = data.getData();
            else
                videoUri = FileUtils.getTempVideoUri();
            logger.debug("select video {}", videoUri);
            mPresenter.uploadVideo(videoUri);
        }

    }

    /**
     * With permission, the image picker opens with code 6. Otherwise permission is requested with
     * code 5, and once it is granted onRequestPermissionsResult calls this method again.
     */
    protected void openPhotoPicker() {
        if (PermissionUtil.isCanMakePhotoStorage(getContext())) {
            MediaUtils.selectImage(this, 6);
        } else {
            PermissionUtil.requestPermissionForMakePhotoStorage(this, 5);
        }
    }

    /**
     * Both permission checks must pass before the picker opens with code 7. Missing read
     * permission requests with code 9. Read granted but the other check failing requests with code
     * 8. On grant, the whole check runs again.
     */
    protected void openVideoPicker() {
        if (PermissionUtil.isCanReadStorage(getContext())) {
            if (PermissionUtil.isCanMakePhotoStorage(getContext())) {
                MediaUtils.selectVideo(this, 7);
            } else {
                PermissionUtil.requestPermissionForMakePhotoStorage(this, 8);
            }
        } else {
            PermissionUtil.requestPermissionForMakePhotoStorage(this, 9);
        }

    }

    @OnClick(R.id.send)
    protected void send() {
        // Raw field text is passed without any checks; the presenter does the validation and
        // builds the error text.
        mPresenter.send(mEmail.getText().toString(), mMessage.getText().toString());
    }

    @OnClick(R.id.attach)
    protected void attach() {
        // Position 0 is the photo entry and any other position is the video entry, matching the
        // list order.
        new MaterialDialog.Builder(getContext()).items(Arrays.asList(getString(R.string.photo), getString(R.string.video))).itemsCallback((dialog, itemView, position, text) -> {
            if (position == 0) {
                openPhotoPicker();
            } else {
                openVideoPicker();
            }
        }).show();
    }

    @Override
    public void updateAttachments(List<UploadedFile> allFiles) {
        // The rows are rebuilt from scratch on every call, so the list passed in must hold every
        // current file, not just the new one.
        mAttachmentContainer.removeAllViews();
        for (UploadedFile uploadedFile : allFiles) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_attachment, mAttachmentContainer, false);
            TextView textView = view.findViewById(R.id.title);
            textView.setText(uploadedFile.getName());
            View remove = view.findViewById(R.id.remove);
            // Each remove button captures its own file object, so removal goes by object rather
            // than by row position.
            remove.setOnClickListener(v -> mPresenter.removeFile(uploadedFile));
            mAttachmentContainer.addView(view);
        }
        mMessage.requestLayout();
    }

    @Override
    public void closeActivity() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
