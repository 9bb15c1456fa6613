package com.ixvera.base.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for Android runtime permissions and reports in one callback whether all were granted.
 * The request runs in a headless fragment of the activity, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionUtil {
    /** Taking photos and recording videos. */
    public static final String[] camera = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private static final String FRAGMENT_TAG = "PermissionUtil";
    private static PermissionUtil instance;

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * Calls back at once with true when every permission is already granted; otherwise asks the
     * user (the activity must be a FragmentActivity) and calls back with the answer.
     */
    public void requestPermission(Activity activity, IPermissionsCallBck callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.permissionsCallback(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    public interface IPermissionsCallBck {
        void permissionsCallback(boolean isGranted);
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5150;
        IPermissionsCallBck callback;
        String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request was lost: nobody waits for it.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.permissionsCallback(granted);
        }
    }
}
