package kz.dorvotia.am.ktk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the photo and video attachments. Storage permissions are asked only on
 * the versions that still grant them: writing up to API 28, reading up to API 32. Later, picked
 * files are read through their Uri grant.
 */
public class PermissionUtil {

    public static boolean isCanMakePhotoStorage(Context context) {
        return isGranted(context, Manifest.permission.CAMERA)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    public static boolean isCanReadStorage(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * False for an empty result, which a cancelled request gives.
     */
    public static boolean isPermissionGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the camera and, where they apply, both storage permissions, so one grant satisfies
     * isCanMakePhotoStorage and isCanReadStorage. The answer comes to the fragment's
     * onRequestPermissionsResult.
     */
    public static void requestPermissionForMakePhotoStorage(Fragment fragment, int requestCode) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        fragment.requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
