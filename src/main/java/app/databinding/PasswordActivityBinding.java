/*
 * Binds the password-change activity layout. It collects two password EditTexts with two image
 * views, a LinearLayout content area, back and next controls, and a toolbar with its title text.
 * bind searches below the ConstraintLayout root for nine IDs in order and throws naming the first
 * one absent. The root field is the root itself. Only bind creates instances, so every public
 * field is non-null on any binding obtained.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class PasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNewPassword;

  @NonNull
  public final ImageView btnNewPasswordAgain;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final ImageView passwordBack;

  @NonNull
  public final TextView passwordBtnNext;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final Toolbar verifyToolbar;

  private PasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNewPassword, @NonNull ImageView btnNewPasswordAgain,
      @NonNull LinearLayout contentLay, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull ImageView passwordBack,
      @NonNull TextView passwordBtnNext, @NonNull ConstraintLayout root,
      @NonNull TextView verifyTitle, @NonNull Toolbar verifyToolbar) {
    this.rootView = rootView;
    this.btnNewPassword = btnNewPassword;
    this.btnNewPasswordAgain = btnNewPasswordAgain;
    this.contentLay = contentLay;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.passwordBack = passwordBack;
    this.passwordBtnNext = passwordBtnNext;
    this.root = root;
    this.verifyTitle = verifyTitle;
    this.verifyToolbar = verifyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root; attaching, when asked, happens
    // below.
    View root = inflater.inflate(R.layout.uiva_layout_activity_password, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_new_password;
      ImageView btnNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPassword == null) {
        break missingId;
      }

      id = R.id.btn_new_password_again;
      ImageView btnNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      // The EditText lookups come after the two image lookups, so if all four are missing,
      // btn_new_password is the one reported.
      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_again;
      EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.password_back;
      ImageView passwordBack = ViewBindings.findChildViewById(rootView, id);
      if (passwordBack == null) {
        break missingId;
      }

      id = R.id.password_btn_next;
      TextView passwordBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (passwordBtnNext == null) {
        break missingId;
      }

      // No lookup, so no missing-view path. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the seven lookups above have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_toolbar;
      Toolbar verifyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyToolbar == null) {
        break missingId;
      }

      // The root cast here repeats the one above, and both yield the same object.
      return new PasswordActivityBinding((ConstraintLayout) rootView, btnNewPassword,
          btnNewPasswordAgain, contentLay, editNewPassword, editNewPasswordAgain, passwordBack,
          passwordBtnNext, root, verifyTitle, verifyToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
