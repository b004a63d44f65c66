package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.base.UivaActivity;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.media.UivaMediaCaptureActivity;
import com.quabefen.app.ui.media.video.VideoPreViewActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Capture from the chat: the camera tool opens capture in photo-and-video mode; a tap takes a
 * photo and a hold records a video (the camera stand-in writes an MP4), each confirmed back to the
 * chat's 3012 handler; the sent video's row opens VideoPreViewActivity on the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void chatCameraTakesAPhotoAndRecordsAVideoThatPreviews() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    // The chat's floating hearts animate for ever: frames run only as the clock moves (settle).
    ShadowChoreographer.setPaused(true);
    UivaPageRouter.openChat((UivaActivity) reached.get(reached.size() - 1), 1001);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 10_000);
    AppLauncher.settle(500);

    // A tap on the shutter takes a photo.
    AppLauncher.tap(chat, R.id.chat_tool_camera);
    UivaMediaCaptureActivity capture = AppLauncher.next(UivaMediaCaptureActivity.class, 5_000);
    AppLauncher.settle(300);
    assertEquals(3, capture.getIntent().getIntExtra("SELECTED_TYPE_PARAM", 0));
    View shutter = capture.findViewById(R.id.start_btn);
    press(shutter, 100);
    AppLauncher.tap(capture, R.id.confirm);
    AppLauncher.settle(500);
    Intent photo = returnTo(chat, capture);
    assertEquals(1, photo.getIntExtra("SELECTED_TYPE_PARAM", 0));

    // Holding the shutter records until it is let go; the file is a video.
    AppLauncher.tap(chat, R.id.chat_tool_camera);
    capture = AppLauncher.next(UivaMediaCaptureActivity.class, 5_000);
    AppLauncher.settle(300);
    press(capture.findViewById(R.id.start_btn), 3_000);
    AppLauncher.tap(capture, R.id.confirm);
    Intent video = returnTo(chat, capture);
    assertEquals(2, video.getIntExtra("SELECTED_TYPE_PARAM", 0));
    File file = new File(video.getStringExtra("SELECTED_FILE_PATH_PARAM"));

    // The video's row in the chat opens the preview on the file.
    AppLauncher.settle(1_000);
    RecyclerView list = chat.findViewById(R.id.recycler_view);
    View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    AppLauncher.tap(row.findViewById(R.id.item_frame));
    VideoPreViewActivity preview = AppLauncher.next(VideoPreViewActivity.class, 5_000);
    assertEquals(file.getPath(), preview.getIntent().getStringExtra("video_path"));
    assertTrue(!preview.isFinishing());
  }

  /** Presses the view for ms as a finger would: down, the time passing (the app's clock), up. */
  private static void press(View view, long ms) throws Exception {
    assertTrue(view + " is not shown with a size", view.isShown() && view.getWidth() > 0);
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
    if (ms >= 1_000) {
      AppLauncher.settle(ms);
    }
    view.dispatchTouchEvent(MotionEvent.obtain(down, Math.max(down + ms, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, 10, 10, 0));
    AppLauncher.settle(500);
  }

  /** Hands the finished capture screen's result back to the chat, as the system does. */
  private static Intent returnTo(Activity chat, Activity capture) throws Exception {
    assertTrue(capture.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    Intent result = shadowOf(capture).getResultIntent();
    shadowOf(chat).receiveResult(capture.getIntent(), Activity.RESULT_OK, result);
    AppLauncher.settle(500);
    return result;
  }
}
