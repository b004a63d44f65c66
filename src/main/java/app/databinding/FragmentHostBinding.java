/*
 * Binds the host layout's six children: a MagicIndicator, a ViewPager2, and four region views (a
 * group, a LinearLayout, a title and a RecyclerView). inflate creates the layout and passes its
 * root to bind. bind resolves each child by id in a fixed order. It returns a binding only when
 * all six are present, and otherwise throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quabefen.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHostBinding implements ViewBinding {
  /**
   * Root of the layout; it is the view passed to bind, not a child found by id.
   */
  private final ConstraintLayout rootView;

  public final MagicIndicator indicator;

  public final RecyclerView regionContent;

  public final ConstraintLayout regionGroup;

  public final LinearLayout regionLayout;

  public final TextView regionTitle;

  public final ViewPager2 viewPager;

  private FragmentHostBinding(ConstraintLayout rootView, MagicIndicator indicator,
      RecyclerView regionContent, ConstraintLayout regionGroup, LinearLayout regionLayout,
      TextView regionTitle, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.regionContent = regionContent;
    this.regionGroup = regionGroup;
    this.regionLayout = regionLayout;
    this.regionTitle = regionTitle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind receives the layout root itself rather than the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_host, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHostBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Stops at the first null result. If region_lay is absent, for example, indicator,
    // region_content and region_group have been found, and the message ends in id/region_lay.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.region_content;
      RecyclerView regionContent = ViewBindings.findChildViewById(rootView, id);
      if (regionContent == null) {
        break missingId;
      }

      id = R.id.region_group;
      ConstraintLayout regionGroup = ViewBindings.findChildViewById(rootView, id);
      if (regionGroup == null) {
        break missingId;
      }

      id = R.id.region_lay;
      LinearLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentHostBinding((ConstraintLayout) rootView, indicator, regionContent,
          regionGroup, regionLayout, regionTitle, viewPager);
    }
    // Converts the last id tried into its package:type/entry name so the failure text shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
