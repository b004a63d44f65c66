/*
 * Base activity that ties shared housekeeping to the lifecycle. onCreate measures the status bar
 * and sends back presses to exitActivity, and onPostCreate registers with EventBus when
 * useEventBus is true, so subclasses must set that flag before then. Rx work added through
 * addDisposable is disposed in finish and onDestroy, and popups in pendingTasks are dismissed on
 * destroy. Permission results go by request code to one-shot callbacks, and when the application
 * fixes font scale, resources are reset to a default configuration.
 */
package com.quabefen.base.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.quabefen.base.BaseApplication;
import com.quabefen.base.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dialog.LoadingDialog;
import util.AppUtils;
import util.EmptyObserver;

public class BaseActivity extends AppCompatActivity {

    protected boolean resumed = false;
    protected LoadingDialog loadingDialog = null;
    protected int statusBarHeight = 0;
    protected boolean fullScreen = false;

    protected boolean needsRefresh = false;
    protected List pendingTasks = new ArrayList<>();
    protected boolean useEventBus = false;
    /**
     * Maps each request code to its callback; an entry is removed once its result arrives, and
     * registering again under the same code replaces the old callback.
     */
    private HashMap permissionCallbacks = new HashMap<Integer, BaseActivity.PermissionCallback>();
    private CompositeDisposable disposables;

    private void disposeAll() {
        if (disposables != null) {
            try {
                disposables.dispose();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // After dispose the composite stays disposed, so in RxJava anything added to it later
            // is disposed at once.
            disposables.clear();
        }
    }

    private void updateStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame is the space above the window's content; when it is 0 or
        // less, the system status_bar_height dimension is used instead.
        statusBarHeight = rectangle.top;
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeight();
        }

    }

    private void clearPendingTasks() {
        for (Object object : pendingTasks) {
            // Every entry is cast to PopupWindow, so pendingTasks must hold only PopupWindow
            // objects or this throws ClassCastException.
            AppUtils.dismissPopup((PopupWindow) object);
        }
        pendingTasks.clear();

    }

    private void putPermissionCallback(int requestCode, BaseActivity.PermissionCallback callback) {
        permissionCallbacks.put(requestCode, callback);
    }


    public void addDisposable(Disposable disposable) {
        // While the activity is finishing, the disposable is not tracked; runAsync has already
        // subscribed by then, so its action is still scheduled.
        if (isFinishing())
        {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void onPermissionResult(int type, boolean granted) {

    }

    //ps:清理弹出框,需要运行在UI线程中
    public void clearPendingTasksAsync() {
        // runOnMain defers the clearing to a later main-thread turn, even when this is called on
        // the main thread.
        runOnMain(() -> {
            clearPendingTasks();
        });
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setFullScreen() {
        fullScreen = true;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public int getColorCompat(int id) {
        return getColor(id);
    }

    public String getIntentExtra(String key) {
        // Returns an empty string when there is no intent; a missing extra goes through
        // AppUtils.nullToEmpty.
        return getIntent() != null ? AppUtils.nullToEmpty(getIntent().getStringExtra(key)) : "";
    }

    protected int getStatusBarHeight() {

        int ret = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                ret = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return ret;

    }

    public void exitActivity() {

        finish();
    }

    protected void onLoadingCancelled() {

    }

    public void registerPermissionCallback(BaseActivity.PermissionCallback callback, int requestCode) {
        // runOnUiThread runs at once when already on the UI thread; registering before requesting
        // permissions ensures the callback is in place when the results arrive.
        runOnUiThread(() -> putPermissionCallback(requestCode, callback));
    }

    protected void runAsync(Action action, Scheduler scheduler) {
        // Observable.empty completes right away, and observeOn moves that completion onto the
        // scheduler, so the action runs there on a later turn and is dropped if the disposables
        // are disposed first.
        addDisposable(Observable.empty()
                .observeOn(scheduler)
                .doOnComplete(action)
                .subscribeWith(new EmptyObserver()));

    }

    protected void runOnMain(Action action) {
        runAsync(action, AndroidSchedulers.mainThread());
    }


    public void showLoading() {
        showLoadingMessage(getString(R.string.uiva_string_loading));
    }

    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // The dialog is created once and reused with a new message on each call; cancelling it
            // calls onLoadingCancelled.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingCancelled();

                }
            });
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();

    }

    protected void startActivityByClass(Class a_class) {
        Intent intent = new Intent(BaseActivity.this, a_class);
        startActivity(intent);
    }

    public void finish() {
        // Disposing before super.finish keeps pending Rx actions from running into a finishing
        // activity.
        disposeAll();

        super.finish();
    }

    @Override
    public Resources getResources() {
        if (BaseApplication.getInstance().isFontScaleFixed()) {
            Resources res = super.getResources();
            Configuration config = res.getConfiguration();
            // Any font scale other than 1.0, such as 1.3, replaces the whole configuration with
            // defaults, not just the scale, and this check runs on every getResources call while
            // the fix is on.
            if (config.fontScale != 1.0f) {
                Configuration newConfig = new Configuration();
                newConfig.setToDefaults();
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
            return res;
        } else {
            return super.getResources();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (BaseApplication.getInstance().isFontScaleFixed()) {
            new StringBuilder().append("onConfigurationChanged:").append(newConfig.fontScale);
            if (newConfig.fontScale != 1.0f) {
                // Called only for its side effect of resetting the configuration before super
                // handles the change.
                getResources();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        updateStatusBarHeight();
        // 返回键的监听
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // The callback stays enabled, so every back press goes to exitActivity,
                        // which finishes the activity unless a subclass overrides it.
                        exitActivity();
                    }
                });

    }

    @Override
    protected void onDestroy() {

        disposeAll();
        super.onDestroy();
        // Popups are dismissed after super.onDestroy; EventBus unregister errors are ignored, just
        // as register errors are in onPostCreate.
        clearPendingTasks();
        if (useEventBus) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Throwable ignored) {

            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (useEventBus) {
            try {
                EventBus.getDefault().register(this);
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionCallback callback = (PermissionCallback) permissionCallbacks.get(requestCode);
        if (callback != null) {

            // Known permissions map to type codes: storage read 1, camera 2, record audio 3; other
            // permissions get no onPermissionResult call. For a request with CAMERA granted and
            // RECORD_AUDIO denied, this gives onPermissionResult(2, true) and then (3, false),
            // before the callback sees both arrays. These calls happen only when a callback is
            // registered for the code.
            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                switch (permission) {
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        onPermissionResult(1, granted);
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        onPermissionResult(3, granted);
                        break;
                    case Manifest.permission.CAMERA:
                        onPermissionResult(2, granted);
                        break;
                }

            }
            callback.onResult(permissions, grantResults);
            // Removing the entry after the call makes each callback one-shot.
            permissionCallbacks.remove(requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (needsRefresh) {
            needsRefresh = false;
        }

    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // Failures such as a missing target activity are printed, not thrown, so callers,
            // including startActivityByClass, cannot tell that a start failed.
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface PermissionCallback {

        void onResult(String[] permissions, int[] result);
    }


}
