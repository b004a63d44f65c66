/*
 * Binds a list-item layout for a lottery prize start entry. It holds an image, a text view and an
 * inner ConstraintLayout, each required and found by id below the root. inflate builds the item
 * from a layout resource, usually with the list as parent and attach false. bind turns a root
 * inflated elsewhere into the typed holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class LotteryPrizeStartItemBinding implements ViewBinding {
  /**
   * Item root returned by getRoot; it is separate from lotteryPrizeStartRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lotteryPrizeStartImg;

  /**
   * Found by id like the other children and kept apart from rootView, because this lookup does not
   * use the root passed in.
   */
  @NonNull
  public final ConstraintLayout lotteryPrizeStartRoot;

  @NonNull
  public final TextView lotteryPrizeStartText;

  private LotteryPrizeStartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lotteryPrizeStartImg,
      @NonNull ConstraintLayout lotteryPrizeStartRoot,
      @NonNull TextView lotteryPrizeStartText) {
    this.rootView = rootView;
    this.lotteryPrizeStartImg = lotteryPrizeStartImg;
    this.lotteryPrizeStartRoot = lotteryPrizeStartRoot;
    this.lotteryPrizeStartText = lotteryPrizeStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryPrizeStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the item the parent's layout params without
    // adding it. Passing true makes this method call addView itself, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_lottery_prize_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPrizeStartItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Three lookups run in order. A layout missing only lottery_prize_start_text passes the first
    // two and breaks with id holding that third id.
    missingId: {
      id = R.id.lottery_prize_start_img;
      ImageView lotteryPrizeStartImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_root;
      ConstraintLayout lotteryPrizeStartRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartRoot == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_text;
      TextView lotteryPrizeStartText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartText == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a ConstraintLayout.
      return new LotteryPrizeStartItemBinding((ConstraintLayout) rootView, lotteryPrizeStartImg,
          lotteryPrizeStartRoot, lotteryPrizeStartText);
    }
    // Turns the failed id into its entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
