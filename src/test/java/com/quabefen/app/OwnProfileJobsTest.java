/*
 * Checks that edits on the own profile screen reach the profile, using real screens under
 * Robolectric with native graphics. openEditProfile starts the app and opens the editor from the
 * profile tab. Screens opened for a result are driven, then their result is returned to the editor
 * by deliverResult, because under Robolectric it does not arrive by itself. The checks read back
 * the editor's texts and the current user's gender and avatar address.
 */
package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.ui.profile.UivaEditProfileActivity;
import com.quabefen.app.ui.profile.UivaEditVoiceActivity;
import com.quabefen.app.ui.profile.GenderSectionActivity;
import com.quabefen.app.ui.profile.UivaRegionListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The own profile's edit screen, from the profile tab: the country list offers the regions and
 * the pick becomes the country; the gender screen's pick becomes the gender; a birthday fills the
 * age; a picked photo saved as the first picture becomes the avatar the profile tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnProfileJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void countryBirthdayAndAvatarReachTheProfile() throws Exception {
    UivaEditProfileActivity edit = openEditProfile();

    AppLauncher.tap(edit, R.id.country_layout);
    UivaRegionListActivity regions = AppLauncher.next(UivaRegionListActivity.class, 5_000);
    AppLauncher.settle(1_500);
    // The region list must hold exactly three entries.
    assertEquals(3, ((RecyclerView) regions.findViewById(R.id.region_list)).getAdapter().getItemCount());
    // The tap goes to the parent of the Brazil text, the list row, not the label alone.
    AppLauncher.tap((View) AppLauncher.shownText(regions.getWindow().getDecorView(), "Brazil").getParent());
    deliverResult(edit, regions);
    AppLauncher.settle(1_500);
    assertEquals("Brazil", ((TextView) edit.findViewById(R.id.country_text)).getText().toString());

    AppLauncher.tap(edit, R.id.gender_layout);
    GenderSectionActivity genders = AppLauncher.next(GenderSectionActivity.class, 5_000);
    AppLauncher.tap(genders, R.id.female_group);
    AppLauncher.tap(genders, R.id.confirm_btn);
    deliverResult(edit, genders);
    AppLauncher.settle(1_500);
    // Picking the female option stores gender 2 on the current user.
    assertEquals(2, UivaApplication.getApplicationInstance().getCurrentUser().getGender());

    AppLauncher.tap(edit, R.id.age_layout);
    // Saving the picker's default date is enough to fill the age text.
    AppLauncher.tap(AppLauncher.shownText(edit.getWindow().getDecorView(), edit.getString(R.string.uiva_string_save)));
    AppLauncher.settle(1_500);
    assertFalse(((TextView) edit.findViewById(R.id.age_text)).getText().toString().isEmpty());
    AppLauncher.tap(edit, R.id.voice_layout);
    AppLauncher.next(UivaEditVoiceActivity.class, 5_000);

    // A photo from the library: the picker answers with its path, as MultiImageSelectorActivity does.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    AppLauncher.tap(edit, R.id.head);
    Dialog sheet = ShadowDialog.getLatestDialog();
    AppLauncher.tap(AppLauncher.shownText(sheet.getWindow().getDecorView(), edit.getString(R.string.uiva_string_select_from_library)));
    ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
    // Writes a real 8 by 8 PNG into the cache, so the path handed back points to a readable image.
    File photo = new File(edit.getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ArrayList<String> selected = new ArrayList<>();
    selected.add(photo.getPath());
    // The picker's answer is a list of paths under the select_result extra.
    shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
    AppLauncher.settle(1_500);
    // Going back finishes the editor; the avatar address is only checked after this.
    edit.onBackPressed();
    AppLauncher.settle(2_000);
    assertTrue(edit.isFinishing());
    String avatar = UivaApplication.getApplicationInstance().getCurrentUser().getAvatar_url();
    // The saved avatar's address must contain /files/; the message shows the value, null included.
    assertTrue(String.valueOf(avatar), avatar != null && avatar.contains("/files/"));
  }

  /** Starts the app and opens the edit profile screen from the profile tab. */
  private static UivaEditProfileActivity openEditProfile() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(500);
    AppLauncher.tap(main, R.id.edit_view);
    UivaEditProfileActivity edit = AppLauncher.next(UivaEditProfileActivity.class, 5_000);
    AppLauncher.settle(1_000);
    return edit;
  }

  /** Hands the callee's result to the caller, as the system does when the callee finishes. */
  private static void deliverResult(Activity caller, Activity callee) {
    // The callee must have finished itself before its result is handed on.
    assertTrue(callee.isFinishing());
    ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
    // The request is taken from the caller's started-for-result list, and the callee's code and
    // intent are returned to it.
    shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    // Runs the caller's pending result handling before the next check.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theEarliestBirthdayThePickerOffersFillsTheAge() throws Exception {
    UivaEditProfileActivity edit = openEditProfile();

    // Sixty years back, before 1970.
    AppLauncher.tap(edit, R.id.age_layout);
    // The age picker's DatePicker is found by type in the editor's window.
    DatePicker picker = (DatePicker) AppLauncher.find(edit.getWindow().getDecorView(), v -> v instanceof DatePicker);
    Calendar earliest = Calendar.getInstance();
    earliest.setTimeInMillis(picker.getMinDate());
    // Moves the picker to its minimum date, the earliest birthday it allows.
    picker.updateDate(earliest.get(Calendar.YEAR), earliest.get(Calendar.MONTH), earliest.get(Calendar.DAY_OF_MONTH));
    AppLauncher.tap(AppLauncher.shownText(edit.getWindow().getDecorView(), edit.getString(R.string.uiva_string_save)));
    TextView age = edit.findViewById(R.id.age_text);
    // Accepts 59 or 60, so the check does not depend on how the age is counted on the boundary
    // day.
    AppLauncher.waitUntil("the age of the earliest birthday shows", 5_000, () -> age.getText().toString().matches("59|60"));
  }
}
