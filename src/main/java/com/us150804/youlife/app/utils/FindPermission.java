/*
 * Enum singleton that requests runtime permissions and reports the outcome to an
 * OnPermissionListener. If every permission is already granted, the listener is told at once.
 * Otherwise, on a FragmentActivity, a hidden PermissionFragment is attached or reused under a
 * fixed tag and makes the request, and its onRequestPermissionsResult reports back. Other
 * activities get a plain ActivityCompat request.
 */
package com.us150804.youlife.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 运行时权限申请, 结果通过 OnPermissionListener.result(PackageManager.PERMISSION_GRANTED / PERMISSION_DENIED, 说明) 返回
 */
public enum FindPermission {
    INSTANCE;

    private static final String FRAGMENT_TAG = "FindPermission";

    public interface OnPermissionListener {
        void result(int result, String message);
    }

    /**
     * 在栈顶的 Activity 上申请
     */
    public void initPermission(OnPermissionListener listener, int requestCode, String... permissions) {
        // Uses ActivityUtils' current top activity, so the request lands on whatever screen is in
        // front when this is called.
        initPermission(ActivityUtils.getTopActivity(), listener, requestCode, permissions);
    }

    public void initPermission(Activity activity, OnPermissionListener listener, int requestCode, String... permissions) {
        if (isGranted(activity, permissions)) {
            listener.result(PackageManager.PERMISSION_GRANTED, "已授权");
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                // commitNowAllowingStateLoss attaches the fragment at once, so the
                // requestPermissions call below runs on an added fragment.
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            // The reused fragment keeps only the latest listener, so an earlier pending request
            // reports to the newer listener.
            fragment.listener = listener;
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            // In this branch the result is reported as denied immediately, without waiting for the
            // user's answer.
            listener.result(PackageManager.PERMISSION_DENIED, "未授权");
        }
    }

    private static boolean isGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 接收申请结果
     */
    public static class PermissionFragment extends Fragment {
        OnPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as denied; otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (listener != null) {
                listener.result(granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED,
                        granted ? "已授权" : "未授权");
            }
        }
    }
}
