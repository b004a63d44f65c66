/*
 * Bootstraps the app's main process and holds the session state that the rest of the app reads:
 * the stored user, uid and token, the API clients, the IM socket, the RTC engine and the SDKs.
 * onCreate runs the setup in a fixed order: event bus, socket host, user load, SDKs and then
 * Retrofit. Every other process returns right after the instance is set. The user, uid and token
 * are loaded from AppPreferences and drive isLoggedIn, which gates socket connects, attribution
 * upload, the heartbeat and per-user preferences. Foreground and background callbacks, login
 * through onSessionCheck, and logout move credentials into the API client and connect or
 * disconnect the socket with a reason code. The class also caches the pending incoming call, other
 * users' online statuses and attribution data.
 */
package com.quabefen.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnDeviceIdsRead;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickEvent;
import com.opensource.svgaplayer.SVGAParser;
import com.quabefen.app.base.NotificationHelper;
import com.quabefen.app.data.AdjustUploadData;
import com.quabefen.app.data.ChatCall;
import com.quabefen.app.data.ConfigRsp;
import com.quabefen.app.data.OnlineStatus;
import com.quabefen.app.data.User;
import com.quabefen.app.data.event.UivaEventAppOverdueSession;
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged;
import com.quabefen.app.data.event.UivaEventVIPSuccess;
import com.quabefen.app.http.UivaApi;
import com.quabefen.app.ui.call.CallHandler;
import com.quabefen.app.ui.call.UivaPhoneCallActivity;
import com.quabefen.app.ui.media.video.VideoCacheManager;
import com.quabefen.base.BaseApplication;
import com.quabefen.base.model.ClientInfo;
import com.quabefen.http.BaseApi;
import com.quabefen.http.model.CommonLoginData;
import com.quabefen.http.rsp.CommonRsp;

import app.message.SocketConnection;
import app.message.PushMessageHandler;
import app.message.SyncManager;
import com.auvchat.proto.base.AuvMessage;
import com.quabefen.app.socket.tcp.ServerEndpoint;
import com.quabefen.http.model.SocketUrl;
import java.util.ArrayList;
import app.message.OnlineStatusManager;

import io.agora.rtc.RtcEngine;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rtc.VideoConfig;
import rtc.QualityConfig;
import rtc.EngineConfig;
import rtc.RtcEventDispatcher;
import rtc.RtcEventListener;

import util.LogConfig;
import util.GsonUtils;

import app.chat.NotifyApi;

import net.aihelp.init.AIHelpSupport;

import org.json.JSONException;

import app.coupon.ExperienceCardFragment;

import network.BaseObserver;
import network.ApiClient;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

import retrofit2.converter.gson.GsonConverterFactory;

import app.timer.Heartbeat;
import app.anr.AnrReporter;
import app.call.AppConfigManager;
import app.call.AppPreferences;
import app.call.CallEventHandler;
import app.call.CrashHandler;
import core.SdkInitializer;
import app.call.StartupHelper;

import org.greenrobot.eventbus.EventBus;
import logging.LogConfigurator;
import debug.DebugFlags;
import helper.ProcessUtils;
import app.view.ThreadHelper;
import json.UserTypeAdapter;
import util.FileUtils;
import config.HttpConfig;
import setup.SetupManager;
import options.SetupOptions;
import tracking.AppTracker;
import push.NotificationHandler;

import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Single Application object, reachable statically through getInstance or getApplicationInstance
 * once onCreate has assigned it; both return null before that.
 */
public class UivaApplication extends BaseApplication {
    static {
        // Runs at class load in every process, before onCreate's process check, so logging and
        // debug flags are fixed even where the rest of the setup is skipped.
        LogConfigurator.configure(false, AppConfigManager.getApiKey(), AppConfigManager.getApiSecret());
        LogConfig.setLogEnabled(false);
        DebugFlags.enabled = false;
        // The refresh layouts clear their refreshing and loading states only through a header and a footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Assigned in onCreate before the process check, so secondary processes also have an instance
     * whose other fields stay unset.
     */
    private static UivaApplication instance;
    /**
     * Assigned only by the main process's onCreate; stays null in any other process.
     */
    private static SocketConnection serviceManager;
    
    /**
     * In-memory copy of the stored user, replaced by loadUserInfo, setUser and a successful
     * syncUserInfo.
     */
    private User user;

    public static Long loginUid;
    public static long currentOrderId;

    private ConfigRsp config;

    /**
     * Latest statuses of other users keyed by their uid; replaced as a whole by each non-empty
     * updateOnlineStatuses call.
     */
    private final HashMap onlineStatusMap = new HashMap();

    /**
     * Read from the stored user and session by loadUserInfo; hasValidUser treats a uid of -1 or an
     * empty token as no session.
     */
    private long userId;
    private String accessToken;

    private EventBus eventBus;
    private ApiClient apiFactory;
    private UivaApi uivaApi;
    private NotifyApi serviceApi;
    private BaseApi baseApi;
    private RtcEngine rtcEngine;
    private final VideoConfig rtcSettings = new VideoConfig();
    private final RtcEventDispatcher eventDispatcher = new RtcEventDispatcher();
    private final EngineConfig engineConfig = new EngineConfig();

    /**
     * Kept in a field so the asynchronous setup listener can read the referrer and close the same
     * connection.
     */
    private InstallReferrerClient referrerClient;
    /**
     * Attribution snapshot, filled lazily by getAdjustData or replaced by
     * onAdjustAttributionChanged.
     */
    private AdjustUploadData adjustData;

    /**
     * Per-user preferences cached for the current login; logout nulls it so the next user opens
     * their own file.
     */
    private SharedPreferences userPrefs;

    /**
     * Incoming call waiting to be posted on the event bus; maintained by updateChatCall and
     * flushed when the app comes to the foreground.
     */
    private ChatCall currentChatCall = null;
    /**
     * -1 until setPageType is called; isInCall treats the value 2 as being in a call.
     */
    private int pageType = -1;

    /**
     * False until the first foreground, so trackAppLaunch can tell a cold launch from a return to
     * the app.
     */
    private boolean resumedOnce = false;
    private String topActivityName = null;

    public static UivaApplication getInstance() {
        return instance;
    }

    /**
     * Sends the attribution data to the server at most once while the uploaded flag stays set. It
     * skips when no one is logged in, the flag is already set, or no attribution is known yet. The
     * flag is set only on a response code of 0, so any failure leaves it false and the upload is
     * retried on the next activity resume or attribution change.
     */
    private void uploadAdjustInfo() {
        if (!isLoggedIn()) {
            return;
        }

        if (AppPreferences.isUploadedAdjustInfo()) {
            return;
        }
        // getAdjustData also fills the adjustData field as a side effect, which the request below
        // serializes directly.
        if (getAdjustData() == null) {
            return;
        }

        getUivaApi().uploadAdjustInfo(GsonUtils.toJson(adjustData)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObserver<CommonRsp>() {
            @Override
            public void onFailure(String str) {

            }

            @Override
            public void onData(CommonRsp commonRsp) {
                // A non-zero code leaves the flag false, so the upload is tried again later.
                if (commonRsp.getCode() == 0) {
                    AppPreferences.saveUploadedAdjustInfo(true);
                }
            }
        });
    }

    /**
     * Goes through the instance, so it returns null until onCreate creates the bus, and always in
     * secondary processes.
     */
    public static EventBus getEventBus() {
        return getInstance().eventBus;
    }

    public static SocketConnection getServiceManager() {
        return serviceManager;
    }

    private void initAIHelp(String appId, String appKey, String domain) {
        // The SDK takes the key, domain and id in a different order than this method's parameters;
        // keep the mapping when changing either side.
        AIHelpSupport.init(this, appKey, domain, appId);
        AIHelpSupport.setOnAIHelpInitializedCallback(UivaApplication::onAIHelpInitialized);

    }

    private static void onAIHelpInitialized() {

    }

    /**
     * Builds the one Gson used app-wide and the API services. HTML escaping is off, so characters
     * such as < and = are written raw. The User adapter is registered for the whole User
     * hierarchy. Credentials are taken from the stored user and session at this moment; logout and
     * enterLoggedInState later replace them through setCredentials.
     */
    private void initRetrofit() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeHierarchyAdapter(User.class, new UserTypeAdapter());
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        // After this, GsonUtils.toJson everywhere uses this configuration.
        GsonUtils.setGson(gson);
        apiFactory = ApiClient.getInstance(AppPreferences.getMyUserInfo().getUid(), AppPreferences.getSession(), AppConfigManager.getBaseUrl(), GsonConverterFactory.create(gson));
        baseApi = apiFactory.getApi();
        uivaApi = apiFactory.getService(UivaApi.class);
        serviceApi = apiFactory.getService(NotifyApi.class);
        
    }

    /**
     * Asks the install referrer service once, asynchronously, and stores its four values in
     * AppPreferences, where buildClientInfo reads them.
     */
    private void initInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(this).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        // A RemoteException here leaves the previously stored referrer values in
                        // place.
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        AppPreferences.saveInstallReferrer(response.getInstallReferrer());
                        AppPreferences.saveReferrerClickTimestamp(response.getReferrerClickTimestampSeconds());
                        AppPreferences.saveInstallBeginTimestamp(response.getInstallBeginTimestampSeconds());
                        AppPreferences.setInstantExperienceLaunched(response.getGooglePlayInstantParam());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for every setup result, including failures, so the connection is used
                // only once per process start.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }
    /**
     * Creates the RTC engine with eventDispatcher as its handler, so listeners registered through
     * addListener receive the engine's callbacks. Any exception is printed and swallowed, which
     * can leave rtcEngine null.
     */
    private void initRtcEngine(String appId) {
        try {
            rtcEngine = RtcEngine.create(getApplicationContext(), appId, eventDispatcher);
            rtcEngine.setChannelProfile(0);
            // Volume reports every 200 ms with a smoothing factor of 3 and no voice activity
            // detection.
            rtcEngine.enableAudioVolumeIndication(200, 3, false);
            rtcEngine.enableVideo();
            rtcEngine.enableAudio();
            rtcEngine.setLogFile(FileUtils.getRtcLogPath(this));

            // Inside the try block, so the frame rate and enabled flag are set only if every
            // engine step above succeeded.
            rtcSettings.setFrameRate(5);
            rtcSettings.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Runs even when creation failed, in which case it receives a null engine.
		new QualityConfig(rtcEngine);
    }

    /**
     * Registers the click handler and suppresses notification display while the app is in the
     * foreground. It links the push identity to the uid only when the uid is positive, which
     * relies on loadUserInfo having run first, as it does in onCreate.
     */
    private void initOneSignal() {

        OneSignal.getDebug().setLogLevel(LogLevel.DEBUG);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        OneSignal.getNotifications().addClickListener(UivaApplication::onNotificationClicked);
        
        OneSignal.getNotifications().addForegroundLifecycleListener(
            event -> event.preventDefault()
        );
        
        if (userId > 0) {
            OneSignal.login(String.valueOf(userId));
        }
    }

    /**
     * Installs the platform HTTP response cache at 128 * 1024 * 1024 = 134,217,728 bytes under
     * cacheDir/http. A failure is printed so that the SVGA parser setup below still runs.
     */
    private void initHttpCache() {
        try {
            HttpResponseCache.install(new File(getCacheDir(), "http"), 128 * 1024 * 1024);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        SVGAParser svgaParser = SVGAParser.shareParser();
		svgaParser.init(this);

        SVGALogger.INSTANCE.setLogEnabled(true);
    }

    /**
     * Order matters only partly: the Rx error handler is installed here, so Rx errors raised
     * earlier in onCreate reach RxJava's default handling. The user must already be loaded,
     * because initOneSignal and initAnalytics read userId.
     */
    private void initSdks() {

        initAgoraAndAIHelp();

        initHttpCache();
        initRxErrorHandler();

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setIsDebugEnabled(false);

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        SdkInitializer.init();

        initAdjust("YOUR_ADJUST_APP_TOKEN");
        initOneSignal();
        initAnalytics();
    }

    public static HttpProxyCacheServer getProxy() {
        return BaseApplication.getProxy();
    }

    /**
     * Replaces the cached attribution with the new one and resets the uploaded flag, so a changed
     * attribution is uploaded even if an earlier one was. A null attribution changes nothing.
     */
    private void onAdjustAttributionChanged(AdjustAttribution attribution) {
        if (attribution != null) {
            adjustData = new AdjustUploadData(
                    attribution.trackerToken,
                    attribution.trackerName,
                    attribution.network,
                    attribution.campaign,
                    attribution.adgroup,
                    attribution.creative,
                    attribution.clickLabel,
                    attribution.adid,
                    attribution.costType,
                    String.valueOf(attribution.costAmount),
                    attribution.costCurrency
            );
            new StringBuilder().append("attribution  ").append(GsonUtils.toJson(adjustData));
            AppPreferences.saveUploadedAdjustInfo(false);
            uploadAdjustInfo();
        }
    }

    /**
     * Stores the url and title from the notification's extra data as the open target and reports
     * the click. A missing key makes getString throw JSONException, and then nothing is saved,
     * reported or cleared.
     */
    private static void onNotificationClicked(INotificationClickEvent event) {
        INotification notification = event.getNotification();
        if (notification.getAdditionalData() == null) {
            return;
        }
        try {
            String url = Objects.requireNonNull(notification.getAdditionalData()).getString("url");
            String title = notification.getAdditionalData().getString("title");
            NotificationHandler.Companion.saveTarget(url, title);
            NotificationHandler.Companion.reportClick(notification);

            OneSignal.getNotifications().clearAllNotifications();
        } catch (JSONException ignored) {

        }
    }

    /**
     * Posts the pending call once and clears it, so a later foregrounding does not post the same
     * call again.
     */
    private void flushPendingCall() {
        if (currentChatCall != null) {
            getEventBus().post(currentChatCall);
            currentChatCall = null;
        }
    }

    /**
     * Global RxJava error sink. It unwraps an UndeliverableException one level and then drops I/O,
     * interrupt, null-pointer, illegal-argument and illegal-state errors. Anything else also ends
     * here without being rethrown, so none of these errors crash the app through RxJava. For
     * example, an UndeliverableException wrapping a SocketTimeoutException unwraps to an
     * IOException and returns early.
     */
    private static void handleRxError(Throwable e) {
        if (e instanceof UndeliverableException) {
            e = e.getCause();
        }
        if ((e instanceof IOException) || (e instanceof SocketException)) {
            return;
        }
        if (e instanceof InterruptedException) {
            return;
        }
        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            return;
        }
        if (e instanceof IllegalStateException) {
            return;
        }
        new StringBuilder().append("Undeliverable exception received, not sure what to do").append(e);
    }

    /**
     * Watches for networks with internet capability. Each time one becomes available it waits 1.5
     * s on the main thread and then, only while the app is in the foreground, reconnects the
     * socket with reason 4. reportServiceState still applies its own login and process checks.
     */
    private void registerNetworkCallback(){
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    ThreadHelper.runDelayed(this::onNetworkReady, AndroidSchedulers.mainThread(), 1500L);
                }

                private void onNetworkReady() {
                    if (!BaseApplication.isForeground()) {
                        return;
                    }
                    reportServiceState(4);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }
            };
            connectivityManager.requestNetwork(request, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRxErrorHandler() {
        // Leaves any handler that is already set, and skips setting one once RxJava is locked
        // down, where setErrorHandler would throw.
        if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
            RxJavaPlugins.setErrorHandler(UivaApplication::handleRxError);
        }
    }

    public static UivaApplication getApplicationInstance() {
        return instance;
    }

    public VideoConfig getRtcSettings() {
        return rtcSettings;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns the cached attribution if there is one; otherwise it asks the SDK for the current
     * attribution and caches it. It returns null while the SDK has none. Once cached, later SDK
     * changes reach this value only through onAdjustAttributionChanged.
     */
    public AdjustUploadData getAdjustData() {
        if (adjustData != null) {
            return adjustData;
        }

        AdjustAttribution adjustAttribution = Adjust.getAttribution();
        if (adjustAttribution != null) {
            adjustData = new AdjustUploadData(
                    adjustAttribution.trackerToken,
                    adjustAttribution.trackerName,
                    adjustAttribution.network,
                    adjustAttribution.campaign,
                    adjustAttribution.adgroup,
                    adjustAttribution.creative,
                    adjustAttribution.clickLabel,
                    adjustAttribution.adid,
                    adjustAttribution.costType,
                    String.valueOf(adjustAttribution.costAmount),
                    adjustAttribution.costCurrency
            );
        }
        return adjustData;
    }

    /**
     * Reloads the session from preferences. It enters the logged-in state when the reload yields a
     * logged-in user, and logs out only when the session went from a user to none. For example,
     * with a previous uid of 123 and cleared preferences, logout runs; with no earlier user,
     * nothing happens.
     */
    public void onSessionCheck() {
        long uidOld = userId;
        loadUserInfo();
        
        new StringBuilder().append("isunserlogin:").append(isLoggedIn());

        if (isLoggedIn()) {
            enterLoggedInState();
        } else if (uidOld > 0) {
            logout();
        }
    }

    public void onSessionReady() {

    }

    public BaseApi getBaseApi() {
        return baseApi;
    }

    /**
     * Passes false, so a successful refresh never posts the VIP success event.
     */
    public void syncUserInfoSilently() {
        syncUserInfo(false);
    }

    /**
     * Builds the client description sent with requests. The device id gets the package name
     * prepended with no separator, so "abc" becomes "com.quabefen.appabc". The referrer fields
     * hold whatever initInstallReferrer has saved so far. ad_info is set only once attribution is
     * known.
     */
    public ClientInfo buildClientInfo() {
        ClientInfo clientInfo = ClientInfo.getClientInfo("googleplay");
        clientInfo.setDevice_id("com.quabefen.app" + clientInfo.getDevice_id());
        clientInfo.setInstallReferrer(AppPreferences.getInstallReferrer());
        clientInfo.setReferrerClickTimestampSeconds(AppPreferences.getReferrerClickTimestamp());
        clientInfo.setInstallBeginTimestampSeconds(AppPreferences.getInstallBeginTimestamp());
        clientInfo.setInstantExperienceLaunched(AppPreferences.isInstantExperienceLaunched());

        AdjustUploadData adjustUploadData = getAdjustData();
        if (adjustUploadData != null) {
            clientInfo.setAd_info(GsonUtils.toJson(adjustUploadData));
        }
        return clientInfo;
    }

    /**
     * Persists the user before posting the change event, so subscribers that read AppPreferences
     * already see the new user.
     */
    public void setUser(User user) {
        this.user = user;
        AppPreferences.saveMyUserInfo(this.user);
        eventBus.post(new UivaEventProfileUserInfoChanged());
    }

    public ConfigRsp getConfig() {
        return config;
    }

    public ApiClient getApiFactory() {
        return apiFactory;
    }

    /**
     * 0 when no user is loaded.
     */
    public int getUcode() {
        return user == null ? 0 : user.getUcodeInt();
    }

    public User getCurrentUser() {
        return user;
    }

    public String getAvatarUrl() {
        return user != null ? user.getAvatar_url() : "";
    }

    /**
     * Null for any uid not included in the last non-empty status update.
     */
    public OnlineStatus getOnlineStatus(long userId) {
        return (OnlineStatus) onlineStatusMap.get(userId);
    }

    /**
     * A logged-in user gets a private file named after the uid, for example "user.data_42" for uid
     * 42, opened once and cached. Otherwise the default preferences are returned. The cache is not
     * keyed by uid, so logout clears it.
     */
    public SharedPreferences getUserPreferences() {
        if (this.isLoggedIn()) {
            if (userPrefs == null) {
                userPrefs = getSharedPreferences("user.data_" + this.userId, Context.MODE_PRIVATE);
            }
            return userPrefs;
        }

        return getDefaultPreferences();
    }

    public UivaApi getUivaApi() {
        return uivaApi;
    }

    /**
     * Starts the attribution SDK in production mode with the China URL strategy. It uses the
     * client-info device id as the external id and routes attribution changes to
     * onAdjustAttributionChanged. The lifecycle callbacks forward resume and pause to the SDK for
     * session tracking, and each resume retries the upload while the uploaded flag is false.
     */
    public void initAdjust(String appToken) {
        new StringBuilder().append("initAdjust").append(appToken);
        AdjustConfig adjustConfig = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        adjustConfig.setUrlStrategy(AdjustConfig.URL_STRATEGY_CHINA);
        adjustConfig.setExternalDeviceId(this.buildClientInfo().getDevice_id());
        adjustConfig.setOnAttributionChangedListener((AdjustAttribution attribution) -> {
            this.onAdjustAttributionChanged(attribution);
        });
        adjustConfig.setLogLevel(com.adjust.sdk.LogLevel.VERBOSE);
        Adjust.onCreate(adjustConfig);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                Adjust.onResume();

                if (!AppPreferences.isUploadedAdjustInfo()){
                    new StringBuilder().append("Application registerActivityLifecycleCallbackson  ActivityResumed attribution  ").append(Adjust.getAttribution());
                    uploadAdjustInfo();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        Adjust.getGoogleAdId(this, new OnDeviceIdsRead() {

            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                new StringBuilder().append("UivaApplication getGoogleAdId ->").append(googleAdId);
            }
        });
    }

    /**
     * The analytics user id is set only if someone is logged in at this point; a later login does
     * not set it here.
     */
    public void initAnalytics() {
        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_ANALYTICS_API_KEY");

        if (isLoggedIn()) {
            FlurryAgent.setUserId(String.valueOf(this.userId));
        }
    }

    /**
     * Both schemes are set before apply() and before SetupManager.install, which runs first in
     * onCreate.
     */
    void initStatistics() {
        HttpConfig.setApiScheme("https");

        HttpConfig.setResourceScheme("https");

        HttpConfig.apply();
        SetupManager.install(SetupOptions.fromContext(this));
    }

    public void initAgoraAndAIHelp() {
        this.initRtcEngine(this.getString(R.string.uiva_string_agora_app_id));
        this.initAIHelp(this.getString(R.string.uiva_string_ai_help_app_id), this.getString(R.string.uiva_string_ai_help_app_key), this.getString(R.string.uiva_string_ai_help_domain));
    }

    /**
     * False until setConfigRsp has stored a config.
     */
    public boolean isAppAudit() {
        return config != null && config.isAppAudit();
    }

    public boolean isCurrentUser(long uid) {
        return uid == userId;
    }

    /**
     * Class name of the activity created or resumed last, or null before the first one.
     */
    public String getPagePath() {
        return topActivityName;
    }

    public boolean isNotificationOnTop() {
        return NotificationHelper.Companion.isNotificationActivity(topActivityName);
    }

    public boolean isInCall() {
        return pageType == 2;
    }

    /**
     * Needs a session according to hasValidUser and a stored user status above 0; a user with a
     * token but status 0 counts as logged out.
     */
    public boolean isLoggedIn() {
        return hasValidUser() && user.getStatus() > 0;
    }

    /**
     * Any uid other than -1 passes, including 0, while other checks in this class require a uid
     * above 0.
     */
    public boolean hasValidUser() {
        return userId != -1 && !TextUtils.isEmpty(accessToken);
    }

    public long getUid() {
        return userId;
    }

    /**
     * Keeps the socket connected while a call screen or call notification is up, so call
     * signalling continues in the background. Online-status polling and the heartbeat always stop.
     */
    @Override
    public void onAppBackgrounded() {
        AppTracker.trackHomeEnd();

        if (!UivaPhoneCallActivity.Companion.isInCall() && !CallHandler.isCallNotifyShowing()) {
            stopServiceState(2);
        }
        UivaMainActivity.Companion.setForeground(false);

        OnlineStatusManager.Companion.getInstance().stopPolling();
        Heartbeat.getInstance().stop();
    }

    /**
     * trackAppLaunch receives false on the first foreground and true afterwards. The user is
     * refreshed without the VIP event, and a logged-in user's socket is reconnected with reason 2
     * if it is down. The pending call is posted after 500 ms, and the heartbeat restarts for a
     * logged-in user.
     */
    @Override
    public void onAppForegrounded() {

        AppTracker.trackAppLaunch(resumedOnce);
        resumedOnce = true;
        syncUserInfoSilently();
        
        if (this.isLoggedIn() && !getServiceManager().isConnected()) {
            reportServiceState(2);
        }

        ThreadHelper.runDelayed(this::flushPendingCall, AndroidSchedulers.mainThread(), 500L);

        if (this.isLoggedIn()) {
            Heartbeat.getInstance().start();
        }
    }

    /**
     * Clears the stored session and user, then reloads them so that the in-memory user, uid and
     * token match the cleared state. The API client gets the cleared credentials, the socket
     * disconnects with reason 1, the heartbeat stops, and the app returns to the main activity.
     * Requires initRetrofit to have run, since apiFactory is used.
     */
    public void logout() {
        AppPreferences.saveSession("");
        AppPreferences.clearMyUserInfo();
        loadUserInfo();

        apiFactory.setCredentials(AppPreferences.getMyUserInfo().getUid(), AppPreferences.getSession());

        stopServiceState(1);
        Heartbeat.getInstance().stop();

        userPrefs = null;

        UivaPageRouter.startMainActivity(this);
    }

    @Override
    public void onSessionOverdue() {
        super.onSessionOverdue();
        getEventBus().post(new UivaEventAppOverdueSession());
    }

    /**
     * Copies the stored user, uid and session into memory and posts a change event. The bus must
     * already exist, which is why onCreate creates it before calling this. The attribution session
     * parameter is added only for a positive uid.
     */
    public void loadUserInfo() {
        this.user = AppPreferences.getMyUserInfo();

        this.userId = this.user.getUid();
        if (this.userId > 0) {
            Adjust.addSessionCallbackParameter("user_id", String.valueOf(this.userId));
        }
        this.accessToken = AppPreferences.getSession();
        getEventBus().post(new UivaEventProfileUserInfoChanged());
    }

    public void addListener(RtcEventListener listener) {
        eventDispatcher.addListener(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        topActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        topActivityName = activity.getClass().getName();
        new StringBuilder().append("onActivityResumed:").append(topActivityName).append(" isNotificationOnTop:").append(isNotificationOnTop());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // initialized is not declared in this class.
        initialized = true;
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        new StringBuilder().append("onCreate processName:").append(processName);
        // Only the main process initializes the app
        if (processName != null && !processName.toLowerCase().equals(getPackageName())) {
            return;
        }

        // Created before the socket host and loadUserInfo, both of which use the bus.
        eventBus = new EventBus();

        serviceManager = SocketConnection.getInstance();
        serviceManager.setHost(new SocketHost());

        initStatistics();
        // Must precede initSdks, whose push and analytics setup read userId.
        loadUserInfo();
        initInstallReferrer();
        initSdks();
        CrashHandler.Companion.getInstance().install(this);
        AnrReporter.start();
        // Runs after the SDKs, so API services are null until this line.
        initRetrofit();

        new CallEventHandler();
        this.registerNetworkCallback();
        com.quabefen.app.ui.pay.GooglePayManager.setup(this);
        
        VideoCacheManager.Companion.getInstance().init(this, getPackageName());
        
        // Initialize startup helper only if not already executed
        if (AppPreferences.getStartupId() == 0L && !StartupHelper.Companion.isStarted()) {
            StartupHelper.Companion.requestAppStartup();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        RtcEngine.destroy();
    }

    public void removeListener(RtcEventListener listener) {
        eventDispatcher.removeListener(listener);
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public EngineConfig engineConfig() {
        return engineConfig;
    }

    /**
     * Logs an analytics event carrying the name and the type as a string; for example
     * ("call_start", 3) sends {value: "3", name: "call_start"}. A null or empty name sends
     * nothing.
     */
    public void reportEvent(String eventName, int type) {
        if(!TextUtils.isEmpty(eventName)){
            Map map = new HashMap();
            map.put("value", "" + type);
            map.put("name", eventName);
            FlurryAgent.logEvent(eventName, map);
        }
    }

    public void reportEventWithParams(String eventName, Map params) {
            if(!TextUtils.isEmpty(eventName)){
                // A null map is replaced with an empty one, so the event is still logged without
                // parameters.
                if (params == null){
                    params = new HashMap();
                }

                new StringBuilder().append("eventName").append(eventName).append(",params=").append(params);
                FlurryAgent.logEvent(eventName, params);
            }
    }

    /**
     * Keeps at most one pending incoming call and shows or hides the call notification with it;
     * synchronized because calls can arrive from several threads. Null clears the call without
     * hiding the notification. With no current call, only a status-0 call is adopted. With a
     * current call, the same id that has ended clears it and hides the notification. Any other
     * status-0 call replaces it, so with current id 5 a status-0 call with id 7 replaces it, while
     * an ended call with id 7 is ignored.
     */
    public synchronized void updateChatCall(ChatCall call) {
        if (call == null) {
            this.currentChatCall = null;
        } else {
            if (this.currentChatCall == null) {
                if (call.getStatus() == 0) {
                    this.currentChatCall = call;
                    NotificationHelper.showCallNotification(this);
                }
            } else {
                boolean isSameCall = this.currentChatCall.getId() == call.getId();
                boolean isEnd = call.isEnd();
                if (isSameCall && isEnd) {
                    this.currentChatCall = null;
                    NotificationHelper.hideCallNotification(this, NotificationHelper.CALL_NOTIFICATION_ID);
                } else if (call.getStatus() == 0) {
                    this.currentChatCall = call;
                    NotificationHelper.showCallNotification(this);
                }
            }
        }
    }

    public void setConfigRsp(ConfigRsp configRsp) {
        this.config = configRsp;
        new StringBuilder().append("setConfigRsp:").append(GsonUtils.toJson(configRsp));
    }

    /**
     * A null or empty list leaves the previous statuses untouched. Otherwise the map is rebuilt
     * from the list, and a repeated uid keeps its last entry.
     */
    public void updateOnlineStatuses(List onlineStatuses) {
        if (onlineStatuses != null && !onlineStatuses.isEmpty()) {
            this.onlineStatusMap.clear();

            for (OnlineStatus onlineStatusItem : (List<OnlineStatus>) onlineStatuses) {
                this.onlineStatusMap.put(onlineStatusItem.getUid(), onlineStatusItem);
            }
        }
    }

    /**
     * Connects the socket with a reason code only for a logged-in user in the main process. This
     * class passes 2 on foreground, 3 on login and 4 when a network comes back.
     */
    public void reportServiceState(int type) {
        if (!isLoggedIn()) {
            return;
        }

        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        new StringBuilder().append("processName:").append(processName);
        if (processName != null && !processName.toLowerCase().equals(getPackageName())) {
            return;
        }

        getServiceManager().connect(type);
    }

    public boolean canShowChatPrice(int type) {
        return (this.config != null && this.config.showUserChatPrice(type));
    }

    /**
     * Unlike reportServiceState, this has no login or process check.
     */
    public void stopServiceState(int type) {
        getServiceManager().disconnect(type);
    }

    /**
     * Refreshes the user from the server. On code 0 it replaces, persists and announces the new
     * user. In onEnd it posts the VIP event only when loggedIn is true and the user held at that
     * moment is VIP.
     */
    public void syncUserInfo(final boolean loggedIn) {
        new StringBuilder().append("Application  syncUserInfo -- ").append(loggedIn);

        if (!isLoggedIn()) {
            return;
        }

        getBaseApi().userInfo().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObserver<CommonRsp>() {
            @Override
            public void onData(CommonRsp rsp) {
                if (rsp.getCode() == 0) {
                    User userInfo = new User(((CommonLoginData) rsp.getData()).getUser());

                    user = userInfo;

                    AppPreferences.saveMyUserInfo(user);

                    getEventBus().post(new UivaEventProfileUserInfoChanged());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            
                if (loggedIn && user.isVip()) {
                    getEventBus().post(new UivaEventVIPSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Clears the coupon cached for the previous user, then loads the stored credentials into the
     * API client before the socket connects with reason 3. The heartbeat starts directly because
     * onAppForegrounded has already run for this foreground.
     */
    public void enterLoggedInState() {

        ExperienceCardFragment.Companion.setCachedCoupon(null);
        apiFactory.setCredentials(AppPreferences.getMyUserInfo().getUid(), AppPreferences.getSession());

        onSessionReady();

        reportServiceState(3);

        // A login made while in the foreground: the heartbeat onAppForegrounded starts for a
        // logged-in user starts now.
        if (this.isLoggedIn()) {
            Heartbeat.getInstance().start();
        }
    }

    public NotifyApi getServiceApi() {
        return serviceApi;
    }

    /**
     * What the IM socket takes from the app: the addresses of the config answer, the session, the
     * event bus, and where the server's pushes and syncs go.
     */
    private class SocketHost implements SocketConnection.Host {

        @Override
        public List<ServerEndpoint> endpoints() {
            List<ServerEndpoint> endpoints = new ArrayList<>();
            // blockingFirst blocks the calling thread until the config request emits, and a
            // request error surfaces as an exception here. All URL lists under every key are
            // flattened into one list, which is empty when the answer has no data.
            CommonRsp<Map<String, List<SocketUrl>>> rsp = getBaseApi().config().blockingFirst();
            if (rsp.getData() != null) {
                for (List<SocketUrl> urls : rsp.getData().values()) {
                    for (SocketUrl url : urls) {
                        endpoints.add(new ServerEndpoint(url.getHost(), url.getPort()));
                    }
                }
            }
            return endpoints;
        }

        @Override
        public long uid() {
            return userId;
        }

        @Override
        public String token() {
            return accessToken;
        }

        @Override
        public EventBus eventBus() {
            return eventBus;
        }

        @Override
        public Context context() {
            return UivaApplication.this;
        }

        @Override
        public void onMessage(AuvMessage.Message message) {
            // Message types 700 and 701 go to the sync manager; every other type goes to the push
            // handler.
            if (message.getMessageType() == 700 || message.getMessageType() == 701) {
                SyncManager.getInstance().onMessage(message);
            } else {
                PushMessageHandler.getInstance().onMessage(message);
            }
        }
    }
}
