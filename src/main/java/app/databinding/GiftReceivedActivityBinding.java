/*
 * Inflates R.layout.uiva_layout_activity_gift_received and holds seven descendant views as typed
 * fields beside the ConstraintLayout root. The no-parent inflate delegates to the three-argument
 * one, which inflates detached and passes the view to bind. bind searches the views in a fixed
 * order, fills the private constructor once all are found, and otherwise throws naming the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class GiftReceivedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final SwipeMenuRecyclerView giftList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so whatever view class carries toolbar_div_line in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View toolbarDivLine;

  private GiftReceivedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView cancel, @NonNull FrameLayout emptyContainer,
      @NonNull SwipeMenuRecyclerView giftList, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivLine) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.emptyContainer = emptyContainer;
    this.giftList = giftList;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDivLine = toolbarDivLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceivedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceivedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching, so it
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.uiva_layout_activity_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceivedActivityBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each search, a break leaves the first missing ID in it; a
    // layout without empty_container reports that ID even if gift_list is also missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The view with ID cancle is bound to the field named cancel.
      id = R.id.cancle;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.gift_list;
      SwipeMenuRecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast runs last, so a non-ConstraintLayout root throws ClassCastException only
      // after all seven children were found.
      return new GiftReceivedActivityBinding((ConstraintLayout) rootView, back, cancel,
          emptyContainer, giftList, title, toolbar, toolbarDivLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
