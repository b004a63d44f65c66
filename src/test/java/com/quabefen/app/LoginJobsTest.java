/*
 * Drives the login flows through the real screens under Robolectric, with the backend answering
 * over HTTP. The flows covered are a session the backend drops, the terms box that gates every
 * login, Google and Facebook sign-in, account-and-password login, and the captcha check in front
 * of the login password screen. Most tests start the app to the main screen and log out with
 * toLoginScreen before tapping through. Each step waits on AppLauncher.next or settle before
 * asserting, because the app answers asynchronously.
 */
package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.gson.JsonObject;
import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.ui.login.UivaFillProfileActivity;
import com.quabefen.app.ui.login.UivaLoginActivity;
import com.quabefen.app.ui.login.UivaUserLoginPageActivity;
import com.quabefen.app.ui.login.view.TermsLineView;
import com.quabefen.app.ui.profile.UivaLoginPasswordActivity;
import com.quabefen.app.ui.profile.UivaSettingActivity;

import app.call.AppPreferences;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's ways in, the profile fill after a login, and the login password from settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void anExpiredSessionOnTheHttpSideAsksToLogInAgain() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 1_000);
    // The last activity run reports reaching is the main screen, which the later string lookup
    // needs.
    UivaMainActivity main = (UivaMainActivity) reached.get(reached.size() - 1);
    // The backend removes the session the app holds (as a logout elsewhere with it would).
    AppLauncher.post("logout", "", null);
    // No relogin dialog may show before the sync, so the dialog found later can only come from the
    // 401 answer.
    String relogin = main.getString(R.string.uiva_string_relogin);
    assertNull(reloginDialog(relogin));

    // The user sync the app runs on coming to the foreground: the backend answers 401.
    UivaApplication.getApplicationInstance().syncUserInfoSilently();
    // Gives the sync's HTTP answer time to arrive and the dialog time to show.
    AppLauncher.settle(2_000);
    Dialog dialog = reloginDialog(relogin);
    assertNotNull("no relogin dialog", dialog);
    AppLauncher.tap(dialog.findViewById(R.id.ok_btn));
    AppLauncher.next(UivaLoginActivity.class, 10_000);
    // After OK the app holds no valid user, so the login screen is a real logout and not just a
    // new screen.
    assertFalse(UivaApplication.getApplicationInstance().hasValidUser());
  }

  @Test
  public void termsBoxGatesTheLoginsAndItsLinksOpenTheServedPages() throws Exception {
    UivaLoginActivity login = toLoginScreen();
    // With the terms box unchecked, quick login only shows the tips toast.
    AppLauncher.tap(login, R.id.quick_login_view);
    assertEquals(login.getString(R.string.uiva_string_login_tips), ShadowToast.getTextOfLatestToast());
    // Waits so that a late activity start would be caught by the null check below.
    AppLauncher.settle(500);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    TermsLineView terms = login.findViewById(R.id.termsline_layout);
    assertFalse(terms.isChecked());
    // Each tap on the line toggles the box, so two taps bring it back to unchecked for the gate
    // above.
    AppLauncher.tap(login, R.id.termsline_view);
    assertTrue(terms.isChecked());
    AppLauncher.tap(login, R.id.termsline_view);
    assertFalse(terms.isChecked());

    TextView line = login.findViewById(R.id.termsline_text);
    // The spans are taken in text order: the first must open the privacy page and the second the
    // EULA, so the line must hold at least two spans in that order.
    ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.getText().length(), ClickableSpan.class);
    String[] pages = {"/h5/privacy", "/h5/eula"};
    for (int i = 0; i < pages.length; i++) {
      links[i].onClick(line);
      // The opened page's address travels in the webview_url_common_key extra and must end with
      // the expected path.
      String url = AppLauncher.next(H5PageAc.class, 5_000).getIntent().getStringExtra("webview_url_common_key");
      assertTrue(url, url.endsWith(pages[i]));
    }

    // Accepted, the quick login goes through; the device's account has no nickname yet.
    AppLauncher.tap(login, R.id.termsline_view);
    // The box was checked just above, so this same tap now logs in instead of toasting.
    AppLauncher.tap(login, R.id.quick_login_view);
    AppLauncher.next(UivaFillProfileActivity.class, 10_000);
  }

  @Test
  public void googleAndFacebookLogInANewUserWhoThenFillsTheProfile() throws Exception {
    UivaLoginActivity login = toLoginScreen();
    // The uid held before this login belongs to the device's account, the baseline for the uid
    // checks below.
    long deviceUid = UivaApplication.getApplicationInstance().getUid();
    AppLauncher.tap(login, R.id.termsline_view);
    AppLauncher.tap(login, R.id.google_login_view);
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    // The login screen must start the sign-in for a result under this request code, and some
    // installed activity must resolve the intent.
    assertEquals(10001, signIn.requestCode);
    assertNotNull(signIn.intent.resolveActivity(login.getPackageManager()));
    // The config bundle carries a SignInConfiguration whose server client id must match the app's
    // own resource.
    Bundle config = signIn.intent.getBundleExtra("config");
    assertEquals(login.getString(R.string.google_server_client_id),
        ((SignInConfiguration) config.getParcelable("config")).zba().getServerClientId());
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "a@example.com", "A", "A", "B",
        null, Long.MAX_VALUE / 2000, "g-1", Collections.emptySet());
    // Returns the built account to the login screen under the googleSignInAccount extra with
    // RESULT_OK, as the sign-in screen would.
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    AppLauncher.next(UivaFillProfileActivity.class, 10_000);
    long googleUid = UivaApplication.getApplicationInstance().getUid();
    // A Google login switches to a new uid rather than reusing the device account's.
    assertNotEquals(deviceUid, googleUid);

    // Logging out lands on the login screen again, ready for the Facebook path.
    UivaApplication.getApplicationInstance().logout();
    login = AppLauncher.next(UivaLoginActivity.class, 10_000);
    AppLauncher.tap(login, R.id.termsline_view);
    AppLauncher.tap(login, R.id.facebook_login_view);
    // With no current token, the first tap only starts FacebookActivity.
    assertEquals(FacebookActivity.class.getName(),
        shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    // With a current access token set for this app id, the second tap goes on to the profile fill.
    AccessToken.setCurrentAccessToken(new AccessToken("facebook-token", login.getString(R.string.facebook_app_id),
        "fb-1", null, null, null, null, null, null, null));
    AppLauncher.tap(login, R.id.facebook_login_view);
    AppLauncher.next(UivaFillProfileActivity.class, 10_000);
    // The Facebook user gets a positive uid distinct from both the device and the Google uids.
    assertTrue(UivaApplication.getApplicationInstance().getUid() > 0);
    assertNotEquals(googleUid, UivaApplication.getApplicationInstance().getUid());
    assertNotEquals(deviceUid, UivaApplication.getApplicationInstance().getUid());
  }

  @Test
  public void accountAndPasswordLogInAUserWithAProfileToTheMainScreen() throws Exception {
    UivaLoginActivity login = toLoginScreen();
    AppLauncher.tap(login, R.id.termsline_view);
    AppLauncher.tap(login, R.id.user_login);
    UivaUserLoginPageActivity page = AppLauncher.next(UivaUserLoginPageActivity.class, 5_000);
    EditText account = page.findViewById(R.id.account_view);
    EditText password = page.findViewById(R.id.password_view);
    // With the account empty, the account-missing toast shows first; the password is checked only
    // after an account is typed.
    AppLauncher.tap(page, R.id.login_lay);
    assertEquals(page.getString(R.string.uiva_string_login_other_id), ShadowToast.getTextOfLatestToast());
    account.setText("15550001");
    AppLauncher.tap(page, R.id.login_lay);
    assertEquals(page.getString(R.string.uiva_string_login_other_pwd), ShadowToast.getTextOfLatestToast());
    password.setText("wrong");
    AppLauncher.tap(page, R.id.login_lay);
    // A wrong password reaches the backend; its refusal is toasted and the page stays open for
    // another try.
    AppLauncher.settle(1_500);
    assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
    assertFalse(page.isFinishing());
    password.setText("secret1");
    AppLauncher.tap(page, R.id.login_lay);
    AppLauncher.next(UivaMainActivity.class, 10_000);
    // The stored mobile carries a leading plus that the typed account lacks.
    assertEquals("+15550001", UivaApplication.getInstance().getCurrentUser().getMobile());
  }

  @Test
  public void settingsSendAndCheckTheCaptchaOfTheMobileBeforeTheLoginPasswordScreen() throws Exception {
    // Logs in over HTTP with the form body, where %2B is the URL-encoded plus, to get a real uid
    // and session.
    JsonObject registered = AppLauncher.post("login", "mobile=%2B15550001&password=secret1", null);
    com.quabefen.app.data.User me = new com.quabefen.app.data.User();
    me.setUid(registered.getAsJsonObject("user").get("uid").getAsLong());
    me.setMobile("+15550001");
    // Writes the user and session into the preferences, then loads them and enters the logged-in
    // state, so settings opens without going through the login screen.
    AppPreferences.saveMyUserInfo(me);
    AppPreferences.saveSession(registered.get("session").getAsString());
    AppPreferences.setAesAuthorized();
    UivaApplication.getApplicationInstance().loadUserInfo();
    UivaApplication.getApplicationInstance().enterLoggedInState();
    UivaSettingActivity settings = Robolectric.buildActivity(UivaSettingActivity.class).setup().get();

    AppLauncher.tap(settings, R.id.login_password_layout);
    AppLauncher.settle(1_500);
    // The login password label appears exactly once among the settings screen's texts.
    assertEquals(1, Collections.frequency(AppLauncher.texts(settings), settings.getString(R.string.uiva_string_login_password)));
    TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.input);
    // The captcha input shows in the b1 color.
    assertEquals(settings.getColor(R.color.b1), input.getCurrentTextColor());
    // Always types a code different from the one sent: if the sent code is 000000 it types 111111,
    // otherwise 000000.
    input.setText("000000".equals(standIns.backend.sentCaptcha("+15550001")) ? "111111" : "000000");
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
    AppLauncher.settle(1_500);
    assertEquals("wrong captcha", ShadowToast.getTextOfLatestToast());
    // A wrong captcha leaves the user on settings, with no screen started.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // A second tap sends a new captcha, so the code is read again after it rather than reused.
    AppLauncher.tap(settings, R.id.login_password_layout);
    AppLauncher.settle(1_500);
    String captcha = standIns.backend.sentCaptcha("+15550001");
    input = ShadowDialog.getLatestDialog().findViewById(R.id.input);
    input.setText(captcha);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
    UivaLoginPasswordActivity password = AppLauncher.next(UivaLoginPasswordActivity.class, 5_000);
    // The checked captcha is handed to the login password screen in the captcha extra.
    assertEquals(captcha, password.getIntent().getStringExtra("captcha"));
  }

  /**
   * Scans every dialog shown so far and returns the first one still showing whose OK button reads
   * the relogin text, or null if none does; contentEquals lets styled button text match.
   */
  private static Dialog reloginDialog(String relogin) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      TextView ok = dialog.findViewById(R.id.ok_btn);
      if (dialog.isShowing() && ok != null && relogin.contentEquals(ok.getText())) {
        return dialog;
      }
    }
    return null;
  }

  /** From the start command to the main screen, then logged out: the login screen. */
  private static UivaLoginActivity toLoginScreen() throws Exception {
    // Logging out from the main screen must lead to the login screen within the wait.
    AppLauncher.run(UivaMainActivity.class, 60_000, 1_000);
    UivaApplication.getApplicationInstance().logout();
    return AppLauncher.next(UivaLoginActivity.class, 10_000);
  }
}
