/*
 * Inflates R.layout.uiva_layout_dialog_app_update and keeps typed references to six of its
 * descendant views alongside the FrameLayout root. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance exists only once every lookup has succeeded.
 * bind checks the views in a fixed order and stops at the first absent one, turning its ID into a
 * readable name for the thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appMarket;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView downLoad;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private AppUpdateDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView appMarket,
      @NonNull ImageView cancelBtn, @NonNull TextView desc, @NonNull TextView downLoad,
      @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.appMarket = appMarket;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.downLoad = downLoad;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes layout params and attaching
    // happens below, so a true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.uiva_layout_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view; if
    // app_market is found but cancel_btn is not, the message reports cancel_btn even when later
    // views are missing too.
    int id;
    missingId: {
      id = R.id.app_market;
      TextView appMarket = ViewBindings.findChildViewById(rootView, id);
      if (appMarket == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.down_load;
      TextView downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AppUpdateDialogBinding((FrameLayout) rootView, appMarket, cancelBtn, desc,
          downLoad, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
