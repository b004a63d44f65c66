/*
 * Binds the tip-notification view, whose root is a HorizontalScrollView, to three child views: a
 * FrameLayout, an FCImageView and a TextView. Either inflate overload builds the tree and
 * delegates to bind. bind resolves the children by id and throws, naming the first one missing, so
 * only a complete set reaches the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code uiva_layout_view_tip_notify}.
 */
public final class TipNotifyBinding implements ViewBinding {
  /**
   * getRoot returns this typed as HorizontalScrollView, so callers can use its scrolling methods
   * without a cast.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FCImageView icon;

  @NonNull
  public final TextView text;

  private TipNotifyBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull FCImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from its XML layout_
   * attributes until added somewhere.
   */
  @NonNull
  public static TipNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_view_tip_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipNotifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order frameLayout, icon, text. The first one that returns null ends the
    // block with id still set to it.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      FCImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a
      // HorizontalScrollView.
      return new TipNotifyBinding((HorizontalScrollView) rootView, frameLayout, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
