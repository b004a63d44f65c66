/*
 * Binds the IM fragment layout: an ImageView, a MagicIndicator and a ViewPager2 under a
 * ConstraintLayout root. The only inflate takes a parent and passes the root to bind, which looks
 * up the three ids in order and throws, naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quabefen.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogueVip;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ImFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogueVip,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dialogueVip = dialogueVip;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root that bind needs. A caller that attaches
    // the view itself must pass false for attachToParent, since adding a view that already has a
    // parent throws IllegalStateException.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout lacking view_pager passes the first two checks and leaves id at
    // R.id.view_pager.
    missingId: {
      id = R.id.dialogue_vip;
      ImageView dialogueVip = ViewBindings.findChildViewById(rootView, id);
      if (dialogueVip == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ImFragmentBinding((ConstraintLayout) rootView, dialogueVip, indicator, viewPager);
    }
    // Reached only by a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
