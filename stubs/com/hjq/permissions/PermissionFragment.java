// Part of the XXPermissions stand-in (not served by any registry): a headless fragment that asks for the missing permissions and reports the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    /** The tag the fragment is added under, while a request is open. */
    public static final String TAG = "com.hjq.permissions.PermissionFragment";
    /** The request code passed to requestPermissions. */
    public static final int REQUEST_CODE = 1024;

    private List<String> all;
    private OnPermission callback;
    private boolean requested;

    static void start(FragmentActivity activity, List<String> all, List<String> missing, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("missing", missing.toArray(new String[0]));
        fragment.setArguments(args);
        fragment.all = new ArrayList<>(all);
        fragment.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        try {
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The manager is running transactions: add it on the next pass instead.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the request's owner went away: nothing to report to.
            removeSelf();
            return;
        }
        if (!requested) {
            requested = true;
            requestPermissions(requireArguments().getStringArray("missing"), REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            // An interrupted request comes back empty: everything that was missing is denied.
            for (String permission : requireArguments().getStringArray("missing")) {
                denied.add(permission);
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        OnPermission answer = callback;
        callback = null;
        Activity activity = requireActivity();
        removeSelf();
        XXPermissions.report(activity, all, denied, answer);
    }

    private void removeSelf() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
