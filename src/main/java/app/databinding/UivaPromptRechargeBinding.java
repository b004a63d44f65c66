/*
 * Inflates or wraps the recharge-prompt layout and exposes two required ImageViews. bind looks up
 * bg_image_1 before bg_image_2 and throws a NullPointerException naming the first one absent, then
 * casts the root to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabefen.app.R;

/**
 * Binding for uiva_layout_activity_prompt_recharge: the two stacked background images the
 * recharge prompt crossfades between.
 */
public final class UivaPromptRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage1;

  @NonNull
  public final ImageView bgImage2;

  private UivaPromptRechargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage1,
      @NonNull ImageView bgImage2) {
    this.rootView = rootView;
    this.bgImage1 = bgImage1;
    this.bgImage2 = bgImage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UivaPromptRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UivaPromptRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uiva_layout_activity_prompt_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UivaPromptRechargeBinding bind(@NonNull View rootView) {
    // View.findViewById also checks rootView itself, so unlike findChildViewById, a root carrying
    // this id would be returned, and the cast to ImageView would then fail.
    ImageView bgImage1 = rootView.findViewById(R.id.bg_image_1);
    if (bgImage1 == null) {
      // The resource name is looked up only when a view is missing, so the successful path does no
      // resource lookup.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.bg_image_1));
    }
    ImageView bgImage2 = rootView.findViewById(R.id.bg_image_2);
    if (bgImage2 == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.bg_image_2));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after both images have been
    // found.
    return new UivaPromptRechargeBinding((FrameLayout) rootView, bgImage1, bgImage2);
  }
}
