package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.call.AppConfigManager;
import app.call.AppPreferences;

import chatbox.store.ChatBoxManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabefen.app.data.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import stubs.StandIns;

/**
 * Starts the app under Robolectric as a device would: Robolectric has created the Application named
 * in the manifest; this starts the manifest's LAUNCHER activity, lets the flow run (the main looper
 * and the app's own background threads), starts each activity the app starts, and prints each screen
 * it reaches: the activity, its fragments and the texts it shows, with a PNG in target/screens.
 */
public final class AppLauncher {
  private AppLauncher() {}

  /** The test classes that start the app extend this: the stand-ins run for the class's tests. */
  public abstract static class WithStandIns {
    static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
      standIns = StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
      standIns.stop();
      // Robolectric keeps this flag for the JVM: a later class's exit animations would never end.
      ShadowView.setUseRealViewAnimations(false);
    }
  }

  /** From the start command to the main screen, with 1300 coins bought in the wallet. */
  static Activity startAndBuyCoins() throws Exception {
    List<Activity> reached = run(UivaMainActivity.class, 60_000, 3_000);
    long orderId = post("pay/order", "option_id=102", null).getAsJsonObject("order").get("order_id").getAsLong();
    WithStandIns.standIns.backend.markOrderPaid(orderId);
    post("pay/check", "order_id=" + orderId, null);
    return reached.get(reached.size() - 1);
  }

  /**
   * A form POST to the backend stand-in as the session's user (a login's data), or else as the
   * app's signed-in user; the answer's data, which must come with code 0.
   */
  static JsonObject post(String path, String form, JsonObject session) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(AppConfigManager.getBaseUrl() + path).openConnection();
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    http.setRequestProperty("uid", session != null ? session.getAsJsonObject("user").get("uid").getAsString()
        : String.valueOf(UivaApplication.getApplicationInstance().getUid()));
    http.setRequestProperty("session", session != null ? session.get("session").getAsString() : String.valueOf(AppPreferences.getSession()));
    try (OutputStream out = http.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = http.getInputStream()) {
      JsonObject rsp = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      assertEquals(rsp.toString(), 0, rsp.get("code").getAsInt());
      return rsp.has("data") && rsp.get("data").isJsonObject() ? rsp.getAsJsonObject("data") : null;
    }
  }

  /** Stores a signed-in user, as a device that logged in before would hold it. */
  static void signInReturningUser() {
    User me = new User();
    me.setUid(7);
    AppPreferences.saveMyUserInfo(me);
    AppPreferences.saveSession("session-of-7");
    AppPreferences.setAesAuthorized();
    UivaApplication.getApplicationInstance().loadUserInfo();
  }

  /** Follows the flow until an activity of class {@code until} has run for settleMs, or timeoutMs. */
  static List<Activity> run(Class<? extends Activity> until, long timeoutMs, long settleMs) throws Exception {
    // A device starts the app in a new process, which opens the chat database anew: the app holds
    // it in a static that would otherwise keep an earlier test's database open here.
    ReflectionHelpers.setStaticField(ChatBoxManager.class, "instance", null);
    Application app = RuntimeEnvironment.getApplication();
    List<Activity> reached = new ArrayList<>();
    Activity current = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), reached);
    long end = System.currentTimeMillis() + timeoutMs;
    long settled = Long.MAX_VALUE;
    while (System.currentTimeMillis() < Math.min(end, settled)) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        current = start(next, reached);
        if (until.isInstance(current)) {
          settled = System.currentTimeMillis() + settleMs;
        }
      } else {
        Thread.sleep(20);
      }
    }
    print(current, "settled");
    return reached;
  }

  /**
   * Taps a view as a user would: it must be shown on screen with a size, else the test fails.
   * Then lets the main looper run what the tap posted.
   */
  static void tap(View view) {
    assertNotNull("no such view", view);
    String name = view.toString();
    assertTrue(name + " is not shown", view.isShown());
    assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
    assertTrue(name + " does not take taps", view.isEnabled());
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void tap(Activity activity, int id) {
    tap(activity.findViewById(id));
  }

  /** The first view under root, root included, in tree order, that matches; null if none. */
  static View find(View root, Predicate<View> match) {
    if (match.test(root)) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The list item (a direct child of a RecyclerView) that shows the text. */
  static View card(View root, String text) {
    View item = shownText(root, text);
    while (!(item.getParent() instanceof RecyclerView)) {
      item = (View) item.getParent();
    }
    return item;
  }

  /**
   * Shows the ViewPager's page at item, at rest, and returns it; the pager is set to it again while it moves on
   * by itself (banners advance on a timer).
   */
  static View showPage(ViewPager pager, int item) throws Exception {
    View[] shown = new View[1];
    waitUntil("page " + item + " shows", 10_000, () -> {
      if (pager.getCurrentItem() != item) {
        pager.setCurrentItem(item, false);
      }
      shown[0] = find(pager, v -> v.getParent() == pager && v.getWidth() > 0 && v.getLeft() == pager.getScrollX());
      return shown[0] != null;
    });
    return shown[0];
  }

  /** The first TextView under root that is shown and shows text; null if none. */
  static TextView shownText(View root, String text) {
    return (TextView) find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
  }

  /**
   * Waits up to timeoutMs (running the main looper and the app's threads) for the app to start an
   * activity of class {@code type}, starts it as the system would, prints it and returns it.
   */
  static <T extends Activity> T next(Class<T> type, long timeoutMs) throws Exception {
    return nextController(type, timeoutMs).get();
  }

  /** As next, but keeps the controller to pause and resume the screen. */
  static <T extends Activity> ActivityController<T> nextController(Class<T> type, long timeoutMs) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null
          && type.getName().equals(next.getComponent().getClassName())) {
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        print(controller.get(), "started");
        return controller;
      }
      if (next == null) {
        Thread.sleep(20);
      }
    }
    throw new AssertionError("the app did not start " + type.getSimpleName());
  }

  /** Runs the main looper and the app's threads for ms. */
  static void settle(long ms) throws Exception {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
  }

  /** Runs the main looper and the app's threads until the condition holds; fails after timeoutMs. */
  public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) throws Exception {
    for (long end = System.currentTimeMillis() + timeoutMs; !condition.getAsBoolean(); settle(100)) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out: " + what);
      }
    }
  }

  private static Activity start(Intent intent, List<Activity> reached) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    reached.add(activity);
    print(activity, "started");
    return activity;
  }

  static void print(Activity activity, String when) {
    StringBuilder out = new StringBuilder("== screen ").append(activity.getClass().getName()).append(" (").append(when).append(")\n");
    if (activity instanceof FragmentActivity) {
      for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        appendFragment(out, fragment, "   ");
      }
    }
    for (String text : texts(activity)) {
      out.append("   text: ").append(text).append('\n');
    }
    System.out.print(out.append(png(activity)).append('\n'));
  }

  private static void appendFragment(StringBuilder out, Fragment fragment, String indent) {
    out.append(indent).append("fragment ").append(fragment.getClass().getName())
        .append(fragment.isVisible() ? "" : " (hidden)").append('\n');
    if (fragment.isAdded()) {
      for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
        appendFragment(out, child, indent + "  ");
      }
    }
  }

  /** The texts of the views shown on the activity's window. */
  static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The texts of the views shown under root (a dialog's decor view, say). */
  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  private static String png(Activity activity) {
    View root = activity.getWindow().getDecorView();
    if (root.getWidth() <= 0 || root.getHeight() <= 0) {
      return "   (no PNG: the window has no size)";
    }
    File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
    try {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      file.getParentFile().mkdirs();
      try (FileOutputStream stream = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      return "   png: " + file;
    } catch (Throwable e) {
      return "   (no PNG: " + e + ")";
    }
  }
}
