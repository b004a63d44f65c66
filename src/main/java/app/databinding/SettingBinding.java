/*
 * Binds the settings screen layout: twelve child views found by id, plus the root itself exposed
 * again as mainLayout. Both inflate forms pass the new root to bind. bind checks each lookup in
 * order, and the constructor runs only when none is null. Any absent view ends binding with a
 * NullPointerException naming its id. All fields are final, so a binding always reflects the
 * single view tree it was created from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class SettingBinding implements ViewBinding {
  /**
   * The same object as mainLayout, since bind passes the root for both.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout blackListLayout;

  public final TextView cancelButton;

  public final RelativeLayout disableAccountLayout;

  public final RelativeLayout logOutLayout;

  public final RelativeLayout privacyLayout;

  /**
   * Not found by id: bind takes it straight from the root, so mainLayout, rootView and getRoot all
   * refer to one view.
   */
  public final ConstraintLayout mainLayout;

  public final RelativeLayout safetyStandardsLayout;

  public final ImageView settingBack;

  public final Toolbar settingToolbar;

  public final RelativeLayout termsLayout;

  public final TextView titleView;

  public final RelativeLayout versionLayout;

  public final TextView versionValue;

  private SettingBinding(ConstraintLayout rootView, RelativeLayout blackListLayout,
      TextView cancelButton, RelativeLayout disableAccountLayout, RelativeLayout logOutLayout,
      RelativeLayout privacyLayout, ConstraintLayout mainLayout,
      RelativeLayout safetyStandardsLayout, ImageView settingBack, Toolbar settingToolbar,
      RelativeLayout termsLayout, TextView titleView, RelativeLayout versionLayout,
      TextView versionValue) {
    this.rootView = rootView;
    this.blackListLayout = blackListLayout;
    this.cancelButton = cancelButton;
    this.disableAccountLayout = disableAccountLayout;
    this.logOutLayout = logOutLayout;
    this.privacyLayout = privacyLayout;
    this.mainLayout = mainLayout;
    this.safetyStandardsLayout = safetyStandardsLayout;
    this.settingBack = settingBack;
    this.settingToolbar = settingToolbar;
    this.termsLayout = termsLayout;
    this.titleView = titleView;
    this.versionLayout = versionLayout;
    this.versionValue = versionValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root gets no parent-derived layout params and is not attached.
   */
  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind is handed the layout's own root, which it also reuses as
    // mainLayout.
    View root = inflater.inflate(R.layout.uiva_layout_activity_setting, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order shown and break at the first null, leaving id set to that view. For
    // example, if terms_layout is absent, the nine lookups before it succeed, and title,
    // version_layout and version_value are never searched.
    missingId: {
      id = R.id.black_list_layout;
      RelativeLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      // The layout id is cancle; it fills the field cancelButton.
      id = R.id.cancle;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.disable_account_layout;
      RelativeLayout disableAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableAccountLayout == null) {
        break missingId;
      }

      id = R.id.log_out_layout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // No lookup and no id update: this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException here before the later lookups run, so such a
      // layout never reaches the NullPointerException below.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.safety_standards_layout;
      RelativeLayout safetyStandardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyStandardsLayout == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_value;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      // The root was already cast successfully for mainLayout, so this second cast cannot fail.
      return new SettingBinding((ConstraintLayout) rootView, blackListLayout, cancelButton,
          disableAccountLayout, logOutLayout, privacyLayout, mainLayout, safetyStandardsLayout,
          settingBack, settingToolbar, termsLayout, titleView, versionLayout, versionValue);
    }
    // id names the first view not found; getResourceName renders it as a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
