/*
 * Holds typed references to the three child views of the uiva_layout_view_profile_gift_group
 * layout. inflate creates the tree, optionally attaches it to a parent, and passes the root to
 * bind, which finds each child by ID, throws a NullPointerException naming the first absent one,
 * and otherwise builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class ProfileGiftGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final FCHeadImageView giftIcon;

  /**
   * Found by ID among the root's descendants, so it is a separate ConstraintLayout and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout group;

  private ProfileGiftGroupBinding(@NonNull ConstraintLayout root, @NonNull TextView giftCount,
      @NonNull FCHeadImageView giftIcon, @NonNull ConstraintLayout group) {
    this.root = root;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still supplies layout
    // parameters; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.uiva_layout_view_profile_gift_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGiftGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      FCHeadImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      return new ProfileGiftGroupBinding((ConstraintLayout) rootView, giftCount, giftIcon, group);
    }
    // With gift_count present but gift_icon missing, id is R.id.gift_icon here and the message
    // ends in its full name, id/gift_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
