/*
 * Binds the ConstraintLayout root of one layout to typed fields for eight child views. These are
 * three LinearLayouts, an ImageView, two SrcLoopScrollFrameLayout instances, a TermsLineView and a
 * TextView. Both inflate overloads route the new tree through bind, and bind can also be called on
 * a tree inflated elsewhere. Every field is resolved and null-checked once in bind, so code
 * holding an instance can use the fields without further checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.ui.login.view.SrcLoopScrollFrameLayout;
import com.quabefen.app.ui.login.view.TermsLineView;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout facebookLoginView;

  @NonNull
  public final LinearLayout googleLoginView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout quickLoginView;

  /**
   * scrollingEnd and scrollingStart share a type, so only the ids scrolling_end and
   * scrolling_start tell them apart; swapping those ids in the layout would swap the fields
   * without any error.
   */
  @NonNull
  public final SrcLoopScrollFrameLayout scrollingEnd;

  @NonNull
  public final SrcLoopScrollFrameLayout scrollingStart;

  /**
   * Taken from the id termsline_layout; the field name does not match the id.
   */
  @NonNull
  public final TermsLineView termsLineView;

  @NonNull
  public final TextView userLogin;

  /**
   * Only bind calls this, so each reference arriving here has passed a null check.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout facebookLoginView, @NonNull LinearLayout googleLoginView,
      @NonNull ImageView imageView, @NonNull LinearLayout quickLoginView,
      @NonNull SrcLoopScrollFrameLayout scrollingEnd,
      @NonNull SrcLoopScrollFrameLayout scrollingStart, @NonNull TermsLineView termsLineView,
      @NonNull TextView userLogin) {
    this.root = root;
    this.facebookLoginView = facebookLoginView;
    this.googleLoginView = googleLoginView;
    this.imageView = imageView;
    this.quickLoginView = quickLoginView;
    this.scrollingEnd = scrollingEnd;
    this.scrollingStart = scrollingStart;
    this.termsLineView = termsLineView;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout root rather than the
    // parent, which bind needs; the optional attach follows.
    View root = inflater.inflate(R.layout.uiva_layout_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and id always holds the id being checked, so the first
    // absent view is reported: quick_login_view, for example, when the views before it exist.
    missingId: {
      id = R.id.facebook_login_view;
      LinearLayout facebookLoginView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginView == null) {
        break missingId;
      }

      id = R.id.google_login_view;
      LinearLayout googleLoginView = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.quick_login_view;
      LinearLayout quickLoginView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginView == null) {
        break missingId;
      }

      id = R.id.scrolling_end;
      SrcLoopScrollFrameLayout scrollingEnd = ViewBindings.findChildViewById(rootView, id);
      if (scrollingEnd == null) {
        break missingId;
      }

      id = R.id.scrolling_start;
      SrcLoopScrollFrameLayout scrollingStart = ViewBindings.findChildViewById(rootView, id);
      if (scrollingStart == null) {
        break missingId;
      }

      id = R.id.termsline_layout;
      TermsLineView termsLineView = ViewBindings.findChildViewById(rootView, id);
      if (termsLineView == null) {
        break missingId;
      }

      id = R.id.user_login;
      TextView userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      // Cast last, after all eight children were found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LoginActivityBinding((ConstraintLayout) rootView, facebookLoginView,
          googleLoginView, imageView, quickLoginView, scrollingEnd, scrollingStart, termsLineView,
          userLogin);
    }
    // Only reached by a break; the resource name makes the message readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
