/*
 * Binds the user-login layout. It holds two EditText fields, a back image, an inner
 * ConstraintLayout, a logo image, a title and a Toolbar. inflate creates the tree from a layout
 * resource, either with no parent or for a given parent, and always ends in bind. bind looks up
 * seven required views by id and builds the holder around the root, or throws naming the first one
 * absent. getRoot gives the top ConstraintLayout for the screen to install.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class UserLoginActivityBinding implements ViewBinding {
  /**
   * Top of the tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two EditText fields; the holder exposes them but stores no text, so values are read
   * from the views.
   */
  @NonNull
  public final EditText accountView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ConstraintLayout loginLay;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private UserLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountView, @NonNull ImageView loginBack,
      @NonNull ConstraintLayout loginLay, @NonNull ImageView logoView,
      @NonNull EditText passwordView, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.loginBack = loginBack;
    this.loginLay = loginLay;
    this.logoView = logoView;
    this.passwordView = passwordView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received.
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets only the layout params from its own XML and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the value returned and lets the parent supply
    // layout params. A true flag calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Seven lookups run in field order, from account_view to toolbar. If password_view is absent,
    // the first four succeed and the block exits with id equal to R.id.password_view, so title and
    // toolbar are never searched.
    missingId: {
      id = R.id.account_view;
      EditText accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_lay;
      ConstraintLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new UserLoginActivityBinding((ConstraintLayout) rootView, accountView, loginBack,
          loginLay, logoView, passwordView, title, toolbar);
    }
    // Looks up the resource entry name for the id that failed, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
