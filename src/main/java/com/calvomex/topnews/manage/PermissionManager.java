package com.calvomex.topnews.manage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: each request returns true when they are already held; otherwise it asks,
 * and the activity's onRequestPermissionsResult hands the answer to onRequestPermissionsResult.
 */
public class PermissionManager {

    public static final int REQUEST_STORAGE = 0x101;
    public static final int REQUEST_RECEIVE_SMS = 0x102;

    public static boolean requestStoragePermission(Activity activity) {
        return request(activity, REQUEST_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestReceiveSMSPermission(Activity activity) {
        return request(activity, REQUEST_RECEIVE_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
    }

    /** True when the answer is to one of these requests and grants everything asked. */
    public static boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE && requestCode != REQUEST_RECEIVE_SMS) return false;
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static boolean request(Activity activity, int requestCode, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!held) ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return held;
    }
}
