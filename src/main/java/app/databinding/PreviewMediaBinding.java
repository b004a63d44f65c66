/*
 * Binds the media preview screen layout: a back image, a title bar with its text, and a paging
 * view, all under a ConstraintLayout root. inflate, with or without a parent, builds the tree, and
 * bind resolves the four children by ID. It returns a complete binding or throws for the first ID
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

import me.nereo.multi_image_selector.view.MISScrollViewPager;

public final class PreviewMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backEvent;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MISScrollViewPager viewpager;

  private PreviewMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backEvent,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleView,
      @NonNull MISScrollViewPager viewpager) {
    this.rootView = rootView;
    this.backEvent = backEvent;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params. Attaching is left to the check below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uiva_layout_activity_preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if title_layout and title_view are both absent,
    // id ends as title_layout and the exception names only that one.
    missingId: {
      id = R.id.back_event;
      ImageView backEvent = ViewBindings.findChildViewById(rootView, id);
      if (backEvent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MISScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new PreviewMediaBinding((ConstraintLayout) rootView, backEvent, titleLayout, titleView,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
