package com.quabefen.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.base.UivaActivity;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gif.GifEncoder;

import me.nereo.multi_image_selector.MISImageBrowserActivity;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The chat's gallery: it asks the media-read permissions, the picker's grid shows the device's
 * pictures over a placeholder, a picture opens the image browser, whose selection comes back
 * through the picker to the chat (ConversationJobsTest sends what is picked).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void galleryAsksMediaReadPicksThroughTheBrowserAndSends() throws Exception {
    // The provider is registered before the app starts, so the picker's later media-store query
    // already reaches it; index 1 of the returned list is the GIF.
    List<String> pictures = devicePictures();
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    // The chat's floating hearts animate for ever: frames run only as the clock moves (settle).
    ShadowChoreographer.setPaused(true);
    // The chat is opened with user 1001 from the last activity the launch reached.
    UivaPageRouter.openChat((UivaActivity) reached.get(reached.size() - 1), 1001);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 10_000);
    AppLauncher.settle(500);

    AppLauncher.tap(chat, R.id.chat_tool_gallery);
    String[] asked = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    // The assertion checks both the set and the order of the requested permissions, so asking for
    // them in another order fails it.
    assertArrayEquals(asked, shadowOf(chat).getLastRequestedPermission().requestedPermissions);
    // Robolectric does not call back on a permission request, so besides granting on the shadow
    // application the test calls `onRequestPermissionsResult` itself with the recorded request
    // code; only then does the chat go on to the picker.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, asked,
        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    MultiImageSelectorActivity picker = AppLauncher.next(MultiImageSelectorActivity.class, 5_000);
    AppLauncher.settle(500);
    assertTrue(picker.getSupportActionBar().isShowing());
    // The picker's content root is cast to a `RecyclerView`, so a layout that wraps the grid in
    // another view would fail here with a `ClassCastException`.
    RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(2, grid.getAdapter().getItemCount());
    // Position 1 matches `paths.get(1)`, the GIF.
    ImageView tile = grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.image);
    // The second picture is a GIF: its tile is labelled so once it shows, and the browser's page plays it.
    AppLauncher.waitUntil("the GIF tile is labelled", 5_000,
        () -> AppLauncher.shownText(grid.getLayoutManager().findViewByPosition(1), "GIF") != null);

    // The second picture opens the browser on it; selecting it and "next" returns it.
    AppLauncher.tap(tile);
    MISImageBrowserActivity browser = AppLauncher.next(MISImageBrowserActivity.class, 5_000);
    AppLauncher.settle(500);
    assertEquals(View.GONE, browser.findViewById(R.id.btm_btn).getVisibility());
    // The search looks for a shown `ImageView` whose drawable is an `Animatable` that is running,
    // which only a decoded animation of more than one frame gives.
    assertNotNull(AppLauncher.find(browser.getWindow().getDecorView(), v -> v.isShown() && v instanceof ImageView
        && ((ImageView) v).getDrawable() instanceof Animatable && ((Animatable) ((ImageView) v).getDrawable()).isRunning()));
    AppLauncher.tap(browser, R.id.mis_select);
    AppLauncher.tap(browser, R.id.mis_select_count);
    Intent browsed = shadowOf(browser).getResultIntent();
    // `subList(1, 2)` is the one-element list holding only the GIF's path.
    assertEquals(pictures.subList(1, 2), browsed.getStringArrayListExtra("M_LIST"));
    // Robolectric does not route an activity result from one activity to another, so the browser's
    // result intent is handed to the picker with the browser's own starting intent.
    shadowOf(picker).receiveResult(browser.getIntent(), Activity.RESULT_OK, browsed);
    AppLauncher.settle(200);
    assertTrue(picker.isFinishing());
    Intent picked = shadowOf(picker).getResultIntent();
    assertEquals(pictures.subList(1, 2), picked.getStringArrayListExtra("select_result"));
  }

  /** Two pictures on the device, listed by its media store; the second is a GIF of two frames. */
  private static List<String> devicePictures() throws Exception {
    // The return value of `mkdirs` is ignored; if the directory cannot be made, the file stream
    // below throws instead.
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
    dir.mkdirs();
    List<String> paths = new ArrayList<>();
    int[] colors = {Color.RED, Color.BLUE};
    for (int i = 0; i < colors.length; i++) {
      Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(colors[i]);
      // The files are named `photo0.png` and `photo1.gif`; the extension follows the same `i == 1`
      // test as the encoder branch.
      File file = new File(dir, "photo" + i + (i == 1 ? ".gif" : ".png"));
      try (FileOutputStream out = new FileOutputStream(file)) {
        if (i == 1) {
          // The frames are first blue (`colors[1]`) and then green, so the two frames differ and
          // the decoded GIF animates.
          GifEncoder gif = new GifEncoder();
          gif.start(out);
          gif.addFrame(bitmap);
          bitmap.eraseColor(Color.GREEN);
          gif.addFrame(bitmap);
          gif.finish();
        } else {
          // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
      }
      paths.add(file.getPath());
    }
    // Registering under `MediaStore.AUTHORITY` makes every resolver query on media-store URIs
    // reach this provider for the rest of the test.
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
      @Override
      public boolean onCreate() {
        return true;
      }

      @Override
      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only the `DATA` column is offered, and projection, selection, arguments and sort order
        // are all ignored.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // Any other URI, such as a video collection, gets an empty cursor rather than null.
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
          for (String path : paths) {
            cursor.addRow(new Object[]{path});
          }
        }
        return cursor;
      }

      @Override
      public String getType(Uri uri) {
        // Beyond `query`, the provider is inert: no type, no inserts, and zero rows changed.
        return null;
      }

      @Override
      public Uri insert(Uri uri, ContentValues values) {
        return null;
      }

      @Override
      public int delete(Uri uri, String selection, String[] args) {
        return 0;
      }

      @Override
      public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
      }
    });
    return paths;
  }
}
