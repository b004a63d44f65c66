package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.ui.profile.UivaSettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile tab's customer service offers the contact number (a WhatsApp chat to it) and the
 * FAQ from the config; a confirm dialog's cancel button reads as cancel and cancels; in audit mode
 * the settings' safety standards row opens the served about page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void customerServiceOffersContactAndFaqAndConfirmCancels() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(500);

    AppLauncher.tap(main, R.id.whatsapp_layout);
    Dialog service = ShadowDialog.getLatestDialog();
    AppLauncher.tap(service.findViewById(R.id.contact_us));
    Intent whatsApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
    assertTrue(whatsApp.getDataString(), whatsApp.getDataString().contains("phone=15555550123"));
    assertFalse(service.isShowing());

    AppLauncher.tap(main, R.id.whatsapp_layout);
    service = ShadowDialog.getLatestDialog();
    AppLauncher.tap(service.findViewById(R.id.faq_view));
    assertFalse(service.isShowing());

    // Turning do-not-disturb on asks first; cancel leaves it off.
    AppLauncher.tap(main, R.id.disturb_switch);
    Dialog confirm = ShadowDialog.getLatestDialog();
    TextView cancel = confirm.findViewById(R.id.cancel_btn);
    assertEquals(main.getString(R.string.uiva_string_cancel), cancel.getText().toString());
    AppLauncher.tap(cancel);
    assertFalse(confirm.isShowing());
    assertFalse(UivaApplication.getApplicationInstance().getCurrentUser().isNoDisturb());

    // In audit mode the settings' safety standards row opens the served about page.
    UivaApplication.getApplicationInstance().getConfig().setApp_audit(1);
    AppLauncher.tap(main, R.id.setting_layout);
    AppLauncher.tap(AppLauncher.next(UivaSettingActivity.class, 5_000), R.id.safety_standards_layout);
    String about = AppLauncher.next(H5PageAc.class, 5_000).getIntent().getStringExtra("webview_url_common_key");
    assertTrue(about, about.endsWith("/h5/about"));
  }
}
