/*
 * Activity base that registers on the app event bus from onCreate to onDestroy and handles bus
 * events for calls, recommendations, tip banners, recharge prompts, payment success and session
 * expiry, most of them only while resumed. Pay options live in static fields shared by every
 * instance. onResume fetches them when they are null, and a recharge asked for before they load is
 * parked in pendingRechargeType and replayed as a UivaEventPromptRecharge once a fetch succeeds.
 * Saved payment checks are sent in one batch, guarded by batchPayInProgress and answered by
 * BatchPayObserver, which calls reportBatchPayment. It also lets ActivityPolicy block activity
 * starts, hosts a reusable empty-state view and a sliding tip banner, and reports page stay time
 * to the tracker.
 */
package com.quabefen.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAParser;
import com.quabefen.app.R;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.base.view.CommonEmptyView;
import com.quabefen.app.data.AllPayOptions;
import com.quabefen.app.data.BatchPayCheckInfo;
import com.quabefen.app.data.ChatCall;
import com.quabefen.app.data.ChatCallMatchPSH;
import com.quabefen.app.data.CoinChargeData;
import com.quabefen.app.data.Coupon;
import com.quabefen.app.data.CouponResp;
import com.quabefen.app.data.Gift;
import com.quabefen.app.data.GiftType;
import com.quabefen.app.data.NewPayOptions;
import com.quabefen.app.data.OnlineStatus;
import com.quabefen.app.data.PayCheckOrder;
import com.quabefen.app.data.PayCheckOrders;
import com.quabefen.app.data.PayOrderInfo;
import com.quabefen.app.data.TipNotify;
import com.quabefen.app.data.User;
import com.quabefen.app.data.UserExtend;
import com.quabefen.app.data.event.UivaEventAppBackToMainPage;
import com.quabefen.app.data.event.UivaEventAppOverdueSession;
import com.quabefen.app.data.event.UivaEventAppScreenOrientation;
import com.quabefen.app.data.event.UivaEventLotteryActivityChange;
import com.quabefen.app.data.event.UivaEventPayOptionsCacheUpdate;
import com.quabefen.app.data.event.UivaEventPaySuccess;
import com.quabefen.app.data.event.UivaEventPromptRecharge;
import com.quabefen.app.data.event.UivaEventRestartAc;
import com.quabefen.app.data.event.UivaEventShowRecommend;
import com.quabefen.app.ui.call.CallHandler;
import com.quabefen.app.ui.home.view.TrackDialog;
import com.quabefen.base.dlg.FcCommonDlg;
import com.quabefen.base.ui.BaseActivity;
import com.quabefen.http.rsp.CommonRsp;

import app.message.SocketConnection;

import app.call.SlidePanel;
import app.call.SlidingBanner;
import app.call.AppPreferences;
import app.call.AppConfigManager;
import app.gift.GiftPanel;
import app.recharge.RechargeDialog;
import app.ui.dialog.ExperienceCardDialog;
import app.ui.dialog.OnlineAnchorsDialog;
import statusbar.StatusBarHelper;
import app.view.ViewUtils;

import dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import network.BaseObserver;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceReleaser;

import tracking.AppTracker;

import util.AppUtils;
import util.DensityUtils;
import util.GsonUtils;

import kotlin.Unit;

import app.databinding.NotifyBeOpenedDialogBinding;

public class UivaActivity extends BaseActivity {
    /**
     * -1 means no recharge is waiting. It is set when a recharge is asked for before pay options
     * exist. It is consumed when the all-options request, or a new-options request that brings
     * common options, succeeds with a value above 0, and cleared by finish and exitActivity.
     */
    public static int pendingRechargeType = -1;
    /**
     * A user waiting for the recommendation dialog. The next instance to resume marks the user as
     * on a call with an empty extend, shows the dialog and sets this back to null, so it is shown
     * once.
     */
    public static User pendingRecommendUser = null;
    /**
     * Replaced on each successful updateAllPayOptions. While null, every onResume asks for it
     * again.
     */
    public static AllPayOptions allPayOptions = null;

    /**
     * showRechargeDialog needs this and its common part. If either is null it fetches them instead
     * of opening a dialog.
     */
    public static NewPayOptions newPayOptions = null;
    private static CoinChargeData coinChargeData;

    /**
     * When true, onResume requests coupons, and an available experience card found in the reply is
     * shown as a dialog. The coupon observer's onEnd sets it back to false.
     */
    public static boolean showExperienceCard = false;
    protected OrientationEventListener orientationListener;
    /**
     * The last snapped orientation: 0, 90, 180 or 270, starting at 0. Each new reading is compared
     * against it so the orientation event is posted only on a change.
     */
    protected int screenDegree;
    /**
     * One-shot callback set by startActivityForResultWithCallback and cleared in onActivityResult
     * before it runs.
     */
    protected OnActivityResultListener activityResultListener;
    protected CommonEmptyView emptyView;
    protected SlidingBanner tipView;
    /**
     * Each entry is passed to ResourceReleaser.release from onDestroy through releaseCleanups.
     */
    protected List<ResourceReleaser> pendingCleanups = new ArrayList<>();
    /**
     * Holds the SlidePanel instances added and removed through addEventListener and
     * removeEventListener.
     */
    protected List<SlidePanel> eventListeners = new ArrayList<>();
    private RechargeDialog payOptionsDialog = null;
    private ConfirmDialog reloginDialog = null;
    /**
     * Package-private so BatchPayObserver can reset it in onEnd. While true, requestBatchPayCheck
     * returns at once, so two batch checks never overlap.
     */
    Boolean batchPayInProgress = false;
    /**
     * Holds the last result from the gift type loader. While false, each onResume asks GiftPanel
     * to load again.
     */
    private boolean giftCallbackRegistered = false;

    protected List<Object> pendingTasks2 = new ArrayList<>();
    /**
     * Set by markPageResume. recordPageStay subtracts it from the pause time to get the stay
     * duration.
     */
    private long resumeTime = 0L;


    /**
     * ActivityPolicy judges by this class name only when the app reports its notification is on
     * top. Otherwise every start is allowed.
     */
    private boolean isActivityAllowed() {
        return UivaApplication.getApplicationInstance().isNotificationOnTop()
                ? ActivityPolicy.isAllowed(getClass().getName())
                : Boolean.TRUE;

    }

    private void markPageResume() {
        this.resumeTime = System.currentTimeMillis();
        AppTracker.trackResume(AppTracker.getPageName(this));
    }

    private void recordPageStay() {
        // Example: resumed at 10,000 ms and paused at 13,500 ms sends a stay of 3,500 ms for this
        // page.
        AppTracker.trackPause(AppTracker.getPageName(this), System.currentTimeMillis() - this.resumeTime);
    }


    /**
     * Any earlier relogin dialog is cancelled and dropped first, so only one is kept. The new one
     * has a single button and is made persistent. Confirming logs out, stops the service manager
     * and finishes this activity.
     */
    private void showReloginDialog() {
        Dialog dialog = this.reloginDialog;
       if (dialog != null) {
            dialog.cancel();
            this.reloginDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        this.reloginDialog = confirmDialog;
        confirmDialog.setTitle(getString(R.string.uiva_string_account_ep));
        this.reloginDialog.setConfirmText(getString(R.string.uiva_string_relogin));
        this.reloginDialog.setSingleButton();
        this.reloginDialog.setOnConfirmListener(view -> onReloginConfirmed(view));
        this.reloginDialog.setPersistent();
        this.reloginDialog.show();
    }

    /**
     * android.R.id.content is the frame that holds the activity layout, so views added here draw
     * over the page.
     */
    private ViewGroup getContentContainer() {
       View decorView = getWindow().getDecorView();
        return (ViewGroup) decorView.findViewById(android.R.id.content);
    }

    /**
     * Child clipping is turned off before the banner view is added so it may draw outside the
     * frame's bounds. It returns null to satisfy the Unit-typed callback.
     */
    private Unit addViewOverlay(View promptView,ViewGroup.MarginLayoutParams params) {
        ViewGroup contentContainer = getContentContainer();
        contentContainer.setClipChildren(Boolean.FALSE);
        contentContainer.addView(promptView, params);
        return null;
    }

    /**
     * Clipping is turned back on and the banner view removed once the banner finishes.
     */
    private Unit removeViewOverlay(View promptView) {
        ViewGroup contentView = getContentContainer();
        contentView.setClipChildren(Boolean.TRUE);
        contentView.removeView(promptView);
        return null;
    }
    /**
     * Called by the gift type loader. A true result stops onResume from retrying the load and
     * starts preloading the gift animations.
     */
    private Unit onGiftLoadingChanged(Boolean success) {
        this.giftCallbackRegistered = success;
        if (success) {
            preloadGiftAnimations();
        }
        return null;
    }

    private void onReloginConfirmed(View view) {
        UivaApplication.getInstance().logout();
        UivaApplication.getServiceManager().stop(3);
        finish();
    }

    /**
     * Gathers gifts from all cached types, skipping types whose gift list is null. It then asks
     * the shared SVGA parser to decode each non-empty animation URL that is not yet cached. A
     * malformed URL is caught per gift, so the loop moves on to the next gift.
     */
    private void preloadGiftAnimations() {
        List<GiftType> giftTypes = GiftPanel.Companion.getCachedGiftTypes();
        if (giftTypes == null || giftTypes.isEmpty()) {
            return;
        }
        List<Gift> gifts = new ArrayList<>();
        for (GiftType gt : giftTypes) {
            if (gt.getGifts() != null) {
                gifts.addAll(gt.getGifts());
            }
        }
        if (!gifts.isEmpty()) {
            com.opensource.svgaplayer.SVGACache svgaCache = com.opensource.svgaplayer.SVGACache.INSTANCE;
            SVGAParser parser = SVGAParser.shareParser();
            for (Gift gift : gifts) {
                if (!TextUtils.isEmpty(gift.getAnimation_url()) && !svgaCache.isCached(gift.getAnimation_url())) {
                    StringBuilder append = new StringBuilder().append("PreSVGA animationUrl :").append(gift.getAnimation_url());
                    try {
                        parser.decodeFromURL(new URL(gift.getAnimation_url()), null, null);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    protected void applyStatusBarStyle() {
        StatusBarHelper.applyStatusBar(this);
    }

    public void applyPageTheme() {
        StatusBarHelper.applyTheme(this, false);
    }

    /**
     * Null disposables are dropped here and never reach the base class.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            super.addDisposable(disposable);
        }
    }

    /**
     * The view with this id must be a ViewGroup, since it is cast before use.
     */
    protected CommonEmptyView showEmptyViewById(int id, int icon, CharSequence tips) {
        View targetView= findViewById(id);
        return showEmptyView((ViewGroup) targetView, icon, tips);
    }

    @Override
    public void onPermissionResult(int request, boolean granted) {
        AppTracker.trackAskPermission(granted, request);
    }

    protected CommonEmptyView showEmptyView(ViewGroup parent, int icon, CharSequence tips) {
        return showEmptyViewWithAction(parent, icon, tips, null, null);
    }


    /**
     * A single CommonEmptyView is reused. It is created on first use, re-added if it has been
     * detached, or moved when it sits under a different parent. Then its icon, tips text, optional
     * action and visibility (0 is View.VISIBLE) are set.
     */
    protected CommonEmptyView showEmptyViewWithAction(ViewGroup parent, int icon, CharSequence tips, String action, View.OnClickListener listener) {
        if (emptyView == null) {
            emptyView = new CommonEmptyView(this);
            addEmptyViewTo(parent);
        } else {
            ViewParent currentParent = emptyView.getParent();
            if (currentParent == null) {
                addEmptyViewTo(parent);
            } else if (currentParent != parent) {
                ((ViewGroup) currentParent).removeView(emptyView);
                addEmptyViewTo(parent);
            }
        }
        emptyView.setIconResource(icon).setTipsText(tips).setActionText(action, listener).setVisibility(0);
        return emptyView;
    }

    /**
     * Appended after the existing children, with width and height of -1 (MATCH_PARENT).
     */
    private void addEmptyViewTo(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        parent.addView(emptyView, parent.getChildCount(), layoutParams);
    }

    public void addEventListener(SlidePanel slidePanel) {
        eventListeners.add(slidePanel);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * When notifications are already allowed, only the tracking call is made. Otherwise the prompt
     * shows only when markDailyOnce(key) returns true. Its OK button opens the system setting.
     */
    public void showTrackPrompt(String key) {
        if (ActivityPolicy.isNotificationEnable()) {
            AppTracker.trackAskPermission(true, 4);
            return;
        }
        if (AppPreferences.markDailyOnce(key)) {
            NotifyBeOpenedDialogBinding binding = NotifyBeOpenedDialogBinding.inflate(getLayoutInflater());
            // Both buttons are wired in onAttached with the dialog passed in, so each click
            // dismisses that dialog. OK also opens the setting through ActivityPolicy.
            new TrackDialog(this).setViewWithListener(binding.getRoot(), new FcCommonDlg.DialogListener() {
                private void onOkClick(Dialog dialog, View v) {
                    dialog.dismiss();
                    ActivityPolicy.selectSetting(UivaActivity.this);
                }

                private void onCancelClick(Dialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void onShown(Dialog dialog) {
                }

                @Override
                public void onAttached(Dialog dialog) {
                    ViewUtils.Companion companion = ViewUtils.Companion;
                    companion.makeBold(binding.title);
                    companion.makeBold(binding.okButton);
                    companion.makeBold(binding.cancelButton);
                    binding.okButton.setOnClickListener(v -> onOkClick(dialog, v));
                    binding.cancelButton.setOnClickListener(v -> onCancelClick(dialog, v));
                }
            }).setPersistent().show();
            // The tracker gets false because notifications were found disabled when this prompt
            // was shown.
            AppTracker.trackAskPermission(Boolean.FALSE, 4);
        }
    }

    /**
     * Without common new pay options, the request type is parked, a loader is shown and the
     * options are fetched. Example: fromType 3 is stored, then a successful fetch posts a prompt
     * carrying 3, whose handler calls back here with the options in place. With options present,
     * it hides the loader and opens a dialog unless one is already showing.
     */
    public void showRechargeDialog(int fromType) {
        if (newPayOptions == null || newPayOptions.getCommon() == null) {
            pendingRechargeType = fromType;
            showLoading();
            updateNewPayOptions();
            return;
        }
        dismissLoading();
        RechargeDialog rechargeDialog = this.payOptionsDialog;
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            return;
        }
        RechargeDialog newDialog = new RechargeDialog(this, newPayOptions.getCommon(), fromType);
        this.payOptionsDialog = newDialog;
        newDialog.show();
    }

    public void showRecommendDialog(User user) {
        new OnlineAnchorsDialog(this, user).show();
    }

    /**
     * The listener lives in one field, so a second call before a result arrives replaces the first
     * listener.
     */
    public void startActivityForResultWithCallback(Intent intent, int requestId, OnActivityResultListener listener) {
        startActivityForResult(intent, requestId);
        this.activityResultListener = listener;
    }

    /**
     * Clears the static parked recharge type, so a later options fetch in another instance does
     * not prompt for it.
     */
    @Override
    public void exitActivity() {
        pendingRechargeType = -1;
        super.exitActivity();
    }

    /**
     * The reference is also dropped, so enableOrientationListener builds a new listener next time.
     */
    public void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }



    /**
     * Runs only when logged in. The request runs on the IO scheduler and its reply is handled on
     * the main thread. On code 0 the cache is replaced, possibly by null, and a cache-update event
     * is posted. A parked type above 0 is posted as a prompt and cleared only when common options
     * came back, so without them the type stays parked.
     */
    public void updateNewPayOptions() {
        if (!UivaApplication.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(UivaApplication.getInstance().getUivaApi().newPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onData(Object data) {
                        handleResponse((CommonRsp) data);
                    }

                    public void handleResponse(CommonRsp rsp) {
                        StringBuilder append = new StringBuilder().append("updatePayOptions resp:").append(GsonUtils.toJson(rsp));
                        if (rsp.getCode() == 0) {
                            newPayOptions = (NewPayOptions) rsp.getData();
                            UivaApplication.getEventBus().post(new UivaEventPayOptionsCacheUpdate());
                            if (pendingRechargeType > 0 && newPayOptions != null && newPayOptions.getCommon() != null) {
                                UivaApplication.getEventBus().post(new UivaEventPromptRecharge(pendingRechargeType));
                                pendingRechargeType = -1;
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                }));
    }

    /**
     * Same pattern as updateNewPayOptions. On code 0 it also clears coinChargeData and replays any
     * parked type above 0 without checking the new options. If those are still missing, the
     * prompt's handler reaches showRechargeDialog, which parks the type again and fetches them. A
     * lottery-change event is posted last.
     */
    public void updateAllPayOptions() {
        if (!UivaApplication.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(UivaApplication.getInstance().getUivaApi().allPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onData(Object data) {
                        handleResponse((CommonRsp) data);
                    }

                    public void handleResponse(CommonRsp rsp) {
                        StringBuilder append = new StringBuilder().append("updatePayOptions resp:").append(GsonUtils.toJson(rsp));
                        if (rsp.getCode() == 0) {
                            allPayOptions = (AllPayOptions) rsp.getData();
                            coinChargeData = null;
                            UivaApplication.getEventBus().post(new UivaEventPayOptionsCacheUpdate());
                            if (pendingRechargeType > 0) {
                                UivaApplication.getEventBus().post(new UivaEventPromptRecharge(pendingRechargeType));
                                pendingRechargeType = -1;
                            }
                            UivaApplication.getEventBus().post(new UivaEventLotteryActivityChange());
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                }));
    }

    @Override
    public void showLoading() {
        showLoadingMessage(getString(R.string.uiva_string_loading));
    }

    /**
     * Keyboard hiding is wrapped so that any error there cannot stop the activity from finishing.
     */
    @Override
    public void finish() {
        pendingRechargeType = -1;
        try {
            AppUtils.hideKeyboard(this, getWindow().getDecorView());
        } catch (Throwable th) {
        }
        super.finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    /**
     * A blocked start returns without doing anything. After a start, the keyboard is hidden and
     * any error from that is ignored.
     */
    @Override
    public void startActivity(Intent intent) {
        if (!isActivityAllowed()) {
            return;
        }
        super.startActivity(intent);
        try {
            AppUtils.hideKeyboard(this, getWindow().getDecorView());
        } catch (Throwable th) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!isActivityAllowed()) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
        try {
            AppUtils.hideKeyboard(this, getWindow().getDecorView());
        } catch (Throwable th) {
        }
    }

    /**
     * Elapsed time is measured from this call. A null or non-zero reply sends "8" and an error
     * sends "9". A good reply can send several: "1" when an available experience card exists (its
     * dialog shows only if showExperienceCard is set), "2" for a chat call experience card, and
     * "0" or "3" when the coupon list is null or empty.
     */
    public void fetchCoupons(int trackSource) {
        if (!UivaApplication.getInstance().isLoggedIn()) {
            return;
        }
        final long start = System.currentTimeMillis();
        addDisposable(UivaApplication.getInstance().getUivaApi().coupons(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onData(Object resp) {
                        handleResponse((CommonRsp) resp);
                    }

                    public void handleResponse(CommonRsp resp) {
                        if (resp == null || resp.getCode() != 0) {
                            AppTracker.INSTANCE.trackRequestCoupon(trackSource, "8", System.currentTimeMillis() - start);
                            return;
                        }
                        Coupon coupon = ((CouponResp) resp.getData()).availableExperienceCard();
                        if (coupon != null) {
                            if (showExperienceCard) {
                                new ExperienceCardDialog(UivaActivity.this, coupon).show();
                            }
                            AppTracker.INSTANCE.trackRequestCoupon(trackSource, "1", System.currentTimeMillis() - start);
                        }
                        if (((CouponResp) resp.getData()).hasChatCallExperienceCard()) {
                            AppTracker.INSTANCE.trackRequestCoupon(trackSource, "2", System.currentTimeMillis() - start);
                        }
                        if (((CouponResp) resp.getData()).getCoupons() == null) {
                            AppTracker.INSTANCE.trackRequestCoupon(trackSource, "0", System.currentTimeMillis() - start);
                        } else if (((CouponResp) resp.getData()).getCoupons().isEmpty()) {
                            AppTracker.INSTANCE.trackRequestCoupon(trackSource, "3", System.currentTimeMillis() - start);
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Once the request ends, onResume will not fetch coupons again until
                        // something sets the flag anew.
                        showExperienceCard = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppTracker.INSTANCE.trackRequestCoupon(trackSource, "9", System.currentTimeMillis() - start);
                    }
                }));
    }

    /**
     * Runs on the UI thread so batchPayInProgress is always read and written on one thread.
     */
    public void scheduleBatchPayCheck() {
        runOnUiThread(() -> {
            requestBatchPayCheck();
        });
    }
    /**
     * Returns early if a check is already running or no orders are saved. Otherwise it turns the
     * saved order values into a JSON array and sends them in one request, whose reply goes to
     * BatchPayObserver.
     */
    private void requestBatchPayCheck() {
        if (this.batchPayInProgress) {
            return;
        }
        PayCheckOrders orders = AppPreferences.getCheckOrders();
        if (orders != null && orders.getOrders() != null && !orders.getOrders().isEmpty()) {
            Collection<PayCheckOrder> values = orders.getOrders().values();
            if (values.isEmpty()) {
                return;
            }
            String json = new Gson().toJson(values);
            // Set before subscribing, so a call made while the request runs returns early.
            this.batchPayInProgress = true;
            addDisposable(UivaApplication.getInstance().getUivaApi().batchPayCheck(json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new BatchPayObserver(this)));
        }
    }


    /**
     * Repeated calls reuse the existing listener and enable it again.
     */
    public void enableOrientationListener() {
        initOrientationListener();
        orientationListener.enable();
    }

    protected void initOrientationListener() {
        if (orientationListener == null) {
            // Readings snap to a right angle only inside narrow windows; outside them the reading
            // is ignored and the last value stands. Examples: 85 gives 90, 185 gives 180, 5 or 355
            // gives 0, 45 or 80 is ignored, and -1 (unknown) returns at once.
            orientationListener = new OrientationEventListener(this, 3) {
                @Override
                public void onOrientationChanged(int oriention) {
                    int deg;
                    if (oriention == -1) {
                        return;
                    }
                    if (oriention <= 350 && oriention >= 10) {
                        if (oriention > 80 && oriention < 100) {
                            deg = 90;
                        } else if (oriention > 170 && oriention < 190) {
                            deg = 180;
                        } else if (oriention > 260 && oriention < 280) {
                            deg = 270;
                        } else {
                            return;
                        }
                    } else {
                        deg = 0;
                    }
                    StringBuilder append = new StringBuilder().append("oriention:").append(deg);
                    // The event carries both the old and new degree and is posted only on a
                    // change. The new value is stored after posting, so the old one is still read
                    // correctly.
                    if (screenDegree != deg) {
                        UivaApplication.getEventBus().post(new UivaEventAppScreenOrientation(UivaEventAppScreenOrientation.Degree.get(screenDegree), UivaEventAppScreenOrientation.Degree.get(deg)));
                        screenDegree = deg;
                    }
                }
            };
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first lets the Subscribe handlers receive events for the activity's whole
        // life. The matching unregister is in onDestroy.
        UivaApplication.getEventBus().register(this);
        applyStatusBarStyle();
        applyPageTheme();
        Window window = getWindow();
        window.addFlags(0x8000000);
        Iterator<Object> taskIt = pendingTasks2.iterator();
        if (taskIt.hasNext()) {
            taskIt.next();
            throw null;
        }


        // The banner adds and removes its view through the content-frame overlay helpers above.
        tipView = new SlidingBanner(this);
        tipView.setShowCallback((view, params) -> addViewOverlay(view, params));
        tipView.setEndCallback(view -> removeViewOverlay(view));
    }


    /**
     * Each releaser is released, but the list itself is not emptied.
     */
    void releaseCleanups() {
        for (ResourceReleaser releaser : pendingCleanups) {
            ResourceReleaser.release(releaser);
        }
    }

    /**
     * Unregisters from the bus, stops orientation updates, releases resources and cancels any
     * relogin or recharge dialog so none outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UivaApplication.getEventBus().unregister(this);
        disableOrientationListener();
        releaseCleanups();
        Dialog dialog = reloginDialog;
        if (dialog != null) {
            dialog.cancel();
            reloginDialog = null;
        }
        Dialog payDialog = payOptionsDialog;
        if (payDialog != null) {
            payDialog.cancel();
            payOptionsDialog = null;
        }
        Iterator<Object> taskIt= pendingTasks2.iterator();
        if (taskIt.hasNext()) {
            taskIt.next();
            throw null;
        }
        pendingTasks2.clear();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventAppOverdueSession event) {
        if (resumed) {
            showReloginDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        recordPageStay();
        AppUtils.hideKeyboard(this, getWindow().getDecorView());

        Iterator<Object> taskIt = pendingTasks2.iterator();
        if (taskIt.hasNext()) {
            taskIt.next();
            throw null;
        }

    }

    /**
     * Each resume restarts the stay timer and then fills whatever is missing: coupons when
     * flagged, either pay options cache when null, and gift types until loaded once. A queued
     * recommendation user is shown and cleared, and a socket connection is scheduled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        markPageResume();

        if (showExperienceCard) {
            fetchCoupons(2);
        }
        if (allPayOptions == null) {
            updateAllPayOptions();
        }
        if (newPayOptions == null) {
            updateNewPayOptions();
        }
        if (!this.giftCallbackRegistered) {
            GiftPanel.Companion.loadGiftTypes(this, loaded -> onGiftLoadingChanged((Boolean) loaded));
        }
        if (pendingRecommendUser != null) {
            OnlineStatus status = new OnlineStatus();
            status.setOn_call(true);
            pendingRecommendUser.setExtend(new UserExtend());
            pendingRecommendUser.setOnlineStatus(status);
            showRecommendDialog(pendingRecommendUser);
            pendingRecommendUser = null;
        }
        SocketConnection.getInstance().scheduleConnect(1);
    }

    /**
     * A null token is ignored. HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    protected void hideSoftKeyboard(IBinder iBinder) {
        if (iBinder != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void removeEventListener(SlidePanel slidePanel) {
        eventListeners.remove(slidePanel);
    }

    protected int dpToPixels(float dp) {
        return DensityUtils.dpToPx(this, dp);
    }

    /**
     * Scales by display density without rounding. For example, 10 dp at density 2.5 gives 25.0.
     */
    public float dpToPixelsFloat(float dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    /**
     * Detaches the empty view but keeps the instance, so showEmptyViewWithAction can reuse it.
     */
    protected void removeEmptyView() {
        if (emptyView != null) {
            ViewParent parent = emptyView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(emptyView);
            }
        }
    }

    /**
     * The listener is cleared before it runs so it fires once, whatever the request code. The
     * result still goes on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityResultListener listener = activityResultListener;
        if (listener != null) {
            activityResultListener = null;
            listener.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventAppBackToMainPage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventShowRecommend event) {
        new StringBuilder().append("UivaActivity event.user:").append(GsonUtils.toJson(event.getUser()))
                .append(" isAcFront:").append(resumed);
        if (resumed) {
            showRecommendDialog(event.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCall call) {
        if (resumed) {
            CallHandler.handleCall(call, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventRestartAc entity) {
        if (resumed) {
            startActivity(new Intent(this, entity.getActivityClass()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCallMatchPSH entity) {
        if (resumed) {
            CallHandler.handleCall(entity.getCall(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TipNotify tipNotifyEntity) {
        if (resumed) {
            tipView.show(tipNotifyEntity.getIcon_url(), tipNotifyEntity.getMsg());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventPromptRecharge event) {
        RechargeDialog rechargeDialog;
        if (!resumed || ((rechargeDialog = payOptionsDialog) != null && rechargeDialog.isShowing())) {
            return;
        }
        showRechargeDialog(event.getFromType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventPaySuccess entity) {
        updateAllPayOptions();
        updateNewPayOptions();
        UivaApplication.getInstance().syncUserInfoSilently();
    }

    /**
     * Only results equal to 1 count. For each with an order, user info is synced with a flag
     * saying whether the account type is 9, and the saved check order is removed. If it was still
     * saved and Adjust is enabled, a revenue event goes out with the base price and currency, plus
     * the order id when above 0. One success toast follows if any result was 1.
     */
    final void reportBatchPayment(List<BatchPayCheckInfo> results) {
        if (results.isEmpty()) {
            return;
        }
        Boolean anyNewTxn = false;
        for (BatchPayCheckInfo info : results) {
            if (info.getResult() != 1) {
                continue;
            }
            anyNewTxn = true;
            PayOrderInfo order = info.getOrder();
            if (order != null) {
                UivaApplication.getApplicationInstance().syncUserInfo(order.getAccount_type() == 9);
                PayCheckOrder checkOrder = AppPreferences.removeCheckOrder(order.getId());
                StringBuilder append = new StringBuilder().append("send Adjust track start ").append(checkOrder);
                if (checkOrder != null && !AppConfigManager.isAdjustDisabled()) {
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                    adjustEvent.setRevenue(order.getBase_total_price(), order.getBase_currency());
                    if (order.getId() > 0) {
                        adjustEvent.setOrderId(String.valueOf(order.getId()));
                    }
                    Adjust.trackEvent(adjustEvent);
                }
            }
        }
        if (anyNewTxn) {
            AppUtils.showResToast(R.string.uiva_string_recharge_success);
        }
    }
    /**
     * onActivityResult ignores the boolean this returns.
     */
    public interface OnActivityResultListener {
        boolean onResult(int requestCode, int resultCode, Intent data);
    }
}
