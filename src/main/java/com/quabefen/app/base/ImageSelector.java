/*
 * Opens a multi-image picker screen from a fragment or an activity. The selection limit and
 * media-type flags go in as intent extras, and the result comes back through the caller's
 * onActivityResult under the given request code. Each launch first checks storage permission. If
 * it is missing, the launch requests it, and the permission callback re-checks and calls the same
 * method again, so the picker starts only once access is held. The fragment path also shows a
 * single-button dialog that leads to the app settings when access is still refused.
 */
package com.quabefen.app.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.quabefen.app.R;
import com.quabefen.app.UivaPageRouter;

import dialog.ConfirmDialog;

import util.AppUtils;
import util.PermissionHelper;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public abstract class ImageSelector {

    /**
     * Multi-selection from a fragment with GIFs shown and select_count_mode 1; for example,
     * maxCount 9 lets the user pick up to nine items.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, int maxCount, boolean isShowVideo) {
        startFromFragmentWithOptions(fragment, requestCode, maxCount, isShowVideo, true, true);
    }

    /**
     * Picks one item with videos hidden. The isFeed argument becomes the GIF flag, while the
     * count-mode flag is fixed to false, so select_count_mode is always 0 here.
     */
    public static void startSingleFromFragment(Fragment fragment, int requestCode, boolean isFeed) {
        startFromFragmentWithOptions(fragment, requestCode, 1, false, isFeed, false);
    }

    /**
     * select_count_mode is 1 when isFeed is true and 0 otherwise; show_feed_tool is always sent as
     * false.
     */
    public static void startFromFragmentWithOptions(Fragment fragment, int requestCode, int maxCount, boolean isShowVideo, boolean isShowGif, boolean isFeed) {
        if (PermissionHelper.hasStoragePermission(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
            intent.putExtra("show_feed_tool", false);
            intent.putExtra("max_select_count", maxCount);
            intent.putExtra("select_count_mode", isFeed ? 1 : 0);
            intent.putExtra("show_video", isShowVideo);
            intent.putExtra("show_gif", isShowGif);
            fragment.startActivityForResult(intent, requestCode);
        } else {

            // The callback re-checks the permission instead of reading grantResults. On success it
            // re-enters this method, which now takes the granted branch and starts the picker.
            PermissionHelper.requestStoragePermission(fragment.getActivity(), requestCode, (permissions, grantResults) -> {
                if (PermissionHelper.hasStoragePermission(fragment.getActivity())) {
                    ImageSelector.startFromFragmentWithOptions(fragment, requestCode,
                            maxCount, isShowVideo, isShowGif, isFeed);
                } else {
                    // requireActivity throws if the fragment is no longer attached when the
                    // permission result arrives.
                    Activity activity = fragment.requireActivity();
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setContent(activity.getString(R.string.uiva_string_permission_required_storage));
                    confirmDialog.setConfirmText(activity.getString(R.string.uiva_string_ok));
                    confirmDialog.setSingleButton();
                    // Confirming opens this app's system settings page so storage access can be
                    // granted by hand, then closes the dialog.
                    confirmDialog.setOnConfirmListener(v -> {
                        AppUtils.openAppSettings(activity);
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show();
                }
            });
        }
    }

    /**
     * GIFs are hidden; whether videos appear is left to the caller.
     */
    public static void startFromActivityWithoutGif(Activity activity, int requestCode, int maxCount, boolean isShowVideo) {
        startFromActivity(activity, requestCode, maxCount, isShowVideo, false);
    }

    /**
     * One item, with no video and no GIF.
     */
    public static void startSingleFromActivity(Activity activity, int requestCode) {
        startFromActivityWithoutGif(activity, requestCode, 1, false);
    }

    /**
     * Unlike the fragment path, select_count_mode is fixed to 1 here.
     */
    public static void startFromActivity(Activity activity, int requestCode, int maxCount, boolean isShowVideo, boolean isShowGif) {
        if (PermissionHelper.hasStoragePermission(activity)) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            intent.putExtra("show_feed_tool", false);
            intent.putExtra("max_select_count", maxCount);
            intent.putExtra("select_count_mode", 1);
            intent.putExtra("show_video", isShowVideo);
            intent.putExtra("show_gif", isShowGif);
            activity.startActivityForResult(intent, requestCode);

        } else {
            // If access is still refused after the request, the callback shows nothing and does
            // nothing further.
            PermissionHelper.requestStoragePermission(activity, requestCode, (permissions, grantResults) -> {
                if (PermissionHelper.hasStoragePermission(activity)) {
                    ImageSelector.startFromActivity(activity, requestCode, maxCount, isShowVideo, isShowGif);
                }
            });
        }
    }

    /**
     * Starts the capture screen for a result under requestCode through the page router, with no
     * storage check.
     */
    public static void launchFromFragment(Fragment fragment, int requestCode, Uri videoThumbPath) {
        UivaPageRouter.openMediaCaptureFragment(fragment, requestCode);
    }

    public static void launchFromActivity(Activity activity, int requestCode, Uri videoThumbPath) {
        UivaPageRouter.openMediaCapture(activity, requestCode);
    }
}
