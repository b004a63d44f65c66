/*
 * Binds the ratings layout, whose root is a ConstraintLayout, to ten typed child references: a
 * call info block, close, cost, duration, ratings and nickname texts, a user head image, plus
 * imageView, textView2 and view. A binding comes from inflateDetached, from inflate with an
 * optional parent, or from bind on an existing view; the first two end in bind. bind resolves the
 * ten IDs in a fixed order and throws NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout callInfo;

  public final TextView close;

  public final TextView cost;

  public final TextView duration;

  public final ImageView imageView;

  public final TextView ratings;

  public final TextView textView2;

  /**
   * Must be an FCImageView under this ID, or the assignment in bind throws ClassCastException.
   */
  public final FCImageView userHead;

  public final TextView userNickname;

  /**
   * Typed only as View, so any view class with this ID is accepted.
   */
  public final View view;

  /**
   * Only bind calls this, after all ten lookups returned non-null views.
   */
  private RatingsBinding(ConstraintLayout rootView, ConstraintLayout callInfo,
      TextView close, TextView cost, TextView duration,
      ImageView imageView, TextView ratings, TextView textView2,
      FCImageView userHead, TextView userNickname, View view) {
    this.rootView = rootView;
    this.callInfo = callInfo;
    this.close = close;
    this.cost = cost;
    this.duration = duration;
    this.imageView = imageView;
    this.ratings = ratings;
    this.textView2 = textView2;
    this.userHead = userHead;
    this.userNickname = userNickname;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls inflate with a null parent and false, so no layout params come from a parent and nothing
   * is attached.
   */
  public static RatingsBinding inflateDetached(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RatingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so when asked, which requires a non-null
    // parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.uiva_layout_activity_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both cost and view are missing, cost is tried
      // first and is named.
      id = R.id.call_info;
      // findChildViewById searches the subtree of each direct child of the root, so the root never
      // matches itself, and a root that is not a ViewGroup fails here with call_info reported.
      ConstraintLayout callInfo = ViewBindings.findChildViewById(rootView, id);
      if (callInfo == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratings;
      TextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new RatingsBinding((ConstraintLayout) rootView, callInfo, close, cost, duration,
          imageView, ratings, textView2, userHead, userNickname, view);
    }
    // id holds the ID whose lookup returned null, and getResourceName converts it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
