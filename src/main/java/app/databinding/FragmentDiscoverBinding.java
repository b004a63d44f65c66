/*
 * Inflates a region's discover layout, or wraps an existing view, and exposes eight required
 * children as final fields. Callers must use the three-argument inflate or call bind directly.
 * bind checks the children in declaration order, from banner_container through vip_tips_text, and
 * builds the object only when all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing id. The fields are plain references that are fixed at construction,
 * so holding the binding keeps the whole view tree reachable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;

/**
 * Holds the views of one region's discover list: banners with their dots, the host grid inside
 * its refresh layout, the empty-state container and the VIP tip and button.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout vipButton;

  @NonNull
  public final TextView vipTipsText;

  /**
   * Private, so an instance always carries eight non-null children found by bind.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ViewPager bannerPager,
      @NonNull LinearLayout dotsLayout, @NonNull FrameLayout emptyContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout vipButton, @NonNull TextView vipTipsText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerPager = bannerPager;
    this.dotsLayout = dotsLayout;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vipButton = vipButton;
    this.vipTipsText = vipTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent from the
    // root's layout_ attributes, while addView does the attaching. A null parent is allowed only
    // when attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.uiva_layout_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of the labelled block reports the id
    // that failed. For example, with the banner views and dots present but no empty_container, the
    // message names empty_container and the later ids are never checked.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vip_button;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vip_tips_text;
      TextView vipTipsText = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsText == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, because findChildViewById only looks at
      // descendants. A non-ConstraintLayout root throws ClassCastException instead of the
      // missing-view error.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, bannerContainer,
          bannerPager, dotsLayout, emptyContainer, recyclerView, refreshLayout, vipButton,
          vipTipsText);
    }
    // Reached only through a break, so id always holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
