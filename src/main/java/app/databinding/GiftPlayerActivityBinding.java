/*
 * Inflates R.layout.uiva_layout_activity_gift_player and binds its single SVGAImageView child,
 * gift_animation, next to the ConstraintLayout root; both inflate overloads end in bind, which
 * throws if that child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.quabefen.app.R;

public final class GiftPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView giftAnimation;

  private GiftPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView giftAnimation) {
    this.rootView = rootView;
    this.giftAnimation = giftAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_activity_gift_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPlayerActivityBinding bind(@NonNull View rootView) {
    // id keeps the ID just searched, so when gift_animation is absent the exception text is built
    // from it.
    int id;
    missingId: {
      id = R.id.gift_animation;
      SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new GiftPlayerActivityBinding((ConstraintLayout) rootView, giftAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
