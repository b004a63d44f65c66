/*
 * Binds the lottery panel layout, which holds a single LotteryView under a ConstraintLayout root.
 * bind finds the child by ID and reuses the root as the public layout field.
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

import com.quabefen.app.R;
import com.quabefen.app.ui.lottery.LotteryView;

public final class LotteryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LotteryView lotteryView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  private LotteryViewBinding(@NonNull ConstraintLayout rootView, @NonNull LotteryView lotteryView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.lotteryView = lotteryView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The check below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_panel_lottery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits to the throw exactly when lottery_view is missing from
    // the inflated tree.
    missingId: {
      id = R.id.lottery_view;
      LotteryView lotteryView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new LotteryViewBinding((ConstraintLayout) rootView, lotteryView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
