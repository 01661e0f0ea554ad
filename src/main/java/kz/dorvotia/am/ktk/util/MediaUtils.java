package kz.dorvotia.am.ktk.util;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import kz.dorvotia.am.ktk.R;

/**
 * Lets the user pick a photo or video from the gallery or take a new one with the camera. The
 * result reaches the fragment's onActivityResult: a picked item as the intent data, a captured one
 * in the FileUtils temp file.
 */
public class MediaUtils {

    public static void selectImage(Fragment fragment, int requestCode) {
        select(fragment, requestCode, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.ACTION_IMAGE_CAPTURE, FileUtils.getTempImageUri(), R.string.photo);
    }

    public static void selectVideo(Fragment fragment, int requestCode) {
        select(fragment, requestCode, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.ACTION_VIDEO_CAPTURE, FileUtils.getTempVideoUri(), R.string.video);
    }

    /**
     * A chooser of the gallery apps with the camera added; the camera gets write access to the
     * output Uri.
     */
    private static void select(Fragment fragment, int requestCode, Uri galleryUri, String captureAction,
                               Uri output, @StringRes int title) {
        Intent pick = new Intent(Intent.ACTION_PICK, galleryUri);
        Intent capture = new Intent(captureAction);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        capture.setClipData(ClipData.newRawUri(null, output));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(pick, fragment.getString(title));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        fragment.startActivityForResult(chooser, requestCode);
    }
}
