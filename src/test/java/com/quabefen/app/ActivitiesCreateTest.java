package com.quabefen.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.auvchat.proto.base.AuvObject;
import com.auvchat.proto.club9.Club9Object;
import com.quabefen.app.data.ChatCall;
import com.quabefen.app.data.CollectAnchorData;
import com.quabefen.app.data.User;
import com.quabefen.app.ui.call.UivaPhoneCallActivity;
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity;
import com.quabefen.app.ui.home.UivaAnchorSpecialityCollectActivity;
import com.quabefen.app.ui.media.video.VideoPreViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.nereo.multi_image_selector.MISImageBrowserActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandIns;

/**
 * Every activity of the manifest is created and resumed, with the extras its starter passes. The
 * windows are not made visible: Robolectric would run the screens' endless animations forever.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCreateTest {
  private static StandIns standIns;

  @BeforeClass
  public static void startStandIns() throws Exception {
    standIns = StandIns.start();
  }

  @AfterClass
  public static void stopStandIns() {
    standIns.stop();
  }

  @Test
  public void everyActivityOfTheManifestIsCreated() throws Exception {
    AppLauncher.signInReturningUser();

    // The extras each starter passes; activities nothing starts get the extras they read.
    User host = new User();
    host.setUid(1003);
    host.setNick_name("Kate");
    ChatCall call = new ChatCall(Club9Object.ChatCall.newBuilder().setId(5).setChatId(6).setChatPrice(60)
        .setFrom(AuvObject.User.newBuilder().setUid(1003)).setSubscriberId(7).build());
    Map<String, Consumer<Intent>> extras = new HashMap<>();
    extras.put(UivaPhoneCallActivity.class.getName(),
        i -> i.putExtra("user", host).putExtra("isMeCalling", true).putExtra("timeOut", 47));
    extras.put(UivaPhoneCallNotifyActivity.class.getName(), i -> i.putExtra("chatCall", call).putExtra("user", host));
    extras.put(UivaAnchorSpecialityCollectActivity.class.getName(), i -> i.putExtra(
        UivaAnchorSpecialityCollectActivity.EXTRA_FILTER_DATA, new CollectAnchorData(1, "Speciality")));
    extras.put(VideoPreViewActivity.class.getName(), i -> i.putExtra("video_path", "/sdcard/video.mp4"));
    extras.put(MISImageBrowserActivity.class.getName(),
        i -> i.putExtra("from_inner_image_selector", true).putExtra("position", 0).putExtra("max_select_count", 1));
    Application app = RuntimeEnvironment.getApplication();
    ActivityInfo[] activities = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    List<String> failed = new ArrayList<>();
    for (ActivityInfo info : activities) {
      Intent intent = new Intent().setClassName(app, info.name);
      extras.getOrDefault(info.name, i -> {}).accept(intent);
      try {
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
            .create().start().postCreate(null).resume().get();
        assertTrue(info.name, activity.getWindow() != null);
      } catch (Throwable e) {
        failed.add(info.name + ": " + e);
        e.printStackTrace();
      }
    }
    assertTrue(String.join("\n", failed), failed.isEmpty());
  }
}
