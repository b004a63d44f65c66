/*
 * Binds a list item whose root is a CardView holding an icon and four text views; inflate creates
 * the view and bind resolves the five children by ID into public fields. Because lookups run in
 * order and stop at the first absent ID, the exception always names the earliest missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class PromptFirstItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView firstPrice;

  @NonNull
  public final TextView sendCoins;

  @NonNull
  public final TextView sendTips;

  /**
   * Only bind calls this private constructor, after confirming each child is non-null.
   */
  private PromptFirstItemBinding(@NonNull CardView rootView, @NonNull ImageView firstIcon,
      @NonNull TextView firstName, @NonNull TextView firstPrice, @NonNull TextView sendCoins,
      @NonNull TextView sendTips) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstName = firstName;
    this.firstPrice = firstPrice;
    this.sendCoins = sendCoins;
    this.sendTips = sendTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the card itself while still using the parent, if any, for
    // its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_prompt_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptFirstItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // The labeled block lets every failed check jump straight to the throw with id holding the
    // unresolved ID.
    missingId: {
      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_price;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.send_coins;
      TextView sendCoins = ViewBindings.findChildViewById(rootView, id);
      if (sendCoins == null) {
        break missingId;
      }

      id = R.id.send_tips;
      TextView sendTips = ViewBindings.findChildViewById(rootView, id);
      if (sendTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, matching getRoot's return type.
      return new PromptFirstItemBinding((CardView) rootView, firstIcon, firstName, firstPrice,
          sendCoins, sendTips);
    }
    // getResourceName converts the integer ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
