/*
 * Holds typed references to the region list screen's views. These are a SortSlideBar, a
 * RecyclerView, an empty-state container, and a toolbar with its back, title, right button and
 * divider line views. Both inflate forms end in bind. bind looks up all eight children by id in a
 * fixed order and returns a complete binding. Otherwise it throws a NullPointerException that
 * names the first view not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.app.base.view.SortSlideBar;

public final class RegionListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final FrameLayout emptyContainer;

  public final SortSlideBar regionBar;

  public final RecyclerView regionList;

  public final TextView rightButton;

  public final TextView titleView;

  public final Toolbar toolbar;

  public final View toolbarDivLine;

  private RegionListBinding(ConstraintLayout rootView, ImageView backButton,
      FrameLayout emptyContainer, SortSlideBar regionBar, RecyclerView regionList,
      TextView rightButton, TextView titleView, Toolbar toolbar, View toolbarDivLine) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyContainer = emptyContainer;
    this.regionBar = regionBar;
    this.regionList = regionList;
    this.rightButton = rightButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDivLine = toolbarDivLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no layout params come from a parent and nothing is attached.
   */
  public static RegionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached regardless of attachToParent, so bind always gets the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_region_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegionListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Eight lookups in the order below. The first null breaks out with id still set. If region_bar
    // is absent, back and empty_container are already found, region_list and later ids are never
    // searched, and the message ends in id/region_bar.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.region_bar;
      SortSlideBar regionBar = ViewBindings.findChildViewById(rootView, id);
      if (regionBar == null) {
        break missingId;
      }

      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      // The layout id is right_btn; the field it fills is rightButton.
      id = R.id.right_btn;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_div_line;
      View toolbarDivLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown after all lookups succeed.
      return new RegionListBinding((ConstraintLayout) rootView, backButton, emptyContainer,
          regionBar, regionList, rightButton, titleView, toolbar, toolbarDivLine);
    }
    // id holds the view whose lookup failed; getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
