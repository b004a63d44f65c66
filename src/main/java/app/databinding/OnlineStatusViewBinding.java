/*
 * Binds the online-status layout. bind resolves a LinearLayout group, an icon and a text view by
 * id. inflate produces the tree from a layout resource and defers to bind. The root is held twice:
 * privately for getRoot, and publicly as container, both from the same cast.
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

public final class OnlineStatusViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout onlineGroup;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final TextView onlineText;

  /**
   * Same object as rootView, set from the root cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private OnlineStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout onlineGroup, @NonNull ImageView onlineIcon,
      @NonNull TextView onlineText, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.onlineGroup = onlineGroup;
    this.onlineIcon = onlineIcon;
    this.onlineText = onlineText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflated root can still be returned. That
    // addView needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.uiva_layout_view_online_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStatusViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Three ordered lookups. If only online_text is absent, the first two succeed and id holds
    // R.id.online_text at the break.
    missingId: {
      id = R.id.online_group;
      LinearLayout onlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlineGroup == null) {
        break missingId;
      }

      id = R.id.online_icon;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      // The root itself, cast with no lookup, so this cannot be null. It throws ClassCastException
      // if the top element is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OnlineStatusViewBinding((ConstraintLayout) rootView, onlineGroup, onlineIcon,
          onlineText, container);
    }
    // Names the missing view by its resource entry rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
