/*
 * Binds the list-item layout uiva_layout_list_item_lottery_prize, rooted at a ConstraintLayout, to
 * eight typed fields: three ConstraintLayouts, an ImageView, two FCImageViews and two TextViews.
 * inflate builds one item tree and passes its root to bind. bind finds every field as a descendant
 * by id and throws with the resource name of the first id that is absent. A binding holds
 * references only, one set per inflated item.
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
import com.quabefen.pictureservice.view.FCImageView;

public final class LotteryPrizeItemBinding implements ViewBinding {
  /**
   * The inflated item root, which is distinct from lotteryPrizeItemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lotteryPrizeItemFreeCall;

  @NonNull
  public final ImageView lotteryPrizeItemFreeCallContentImg;

  @NonNull
  public final ConstraintLayout lotteryPrizeItemFreeCallContentLay;

  @NonNull
  public final TextView lotteryPrizeItemFreeCallContentText;

  /**
   * FCImageView comes from the picture-service module. Both FCImageView fields require that class
   * under their ids.
   */
  @NonNull
  public final FCImageView lotteryPrizeItemFreeCallImg;

  @NonNull
  public final FCImageView lotteryPrizeItemImg;

  @NonNull
  public final TextView lotteryPrizeItemName;

  /**
   * Although its name suggests the root, this view is looked up as a child, and findChildViewById
   * never matches the root view itself. It must therefore be a descendant of the inflated root.
   */
  @NonNull
  public final ConstraintLayout lotteryPrizeItemRoot;

  /**
   * Private, and called only from bind after all eight lookups return non-null views.
   */
  private LotteryPrizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lotteryPrizeItemFreeCall,
      @NonNull ImageView lotteryPrizeItemFreeCallContentImg,
      @NonNull ConstraintLayout lotteryPrizeItemFreeCallContentLay,
      @NonNull TextView lotteryPrizeItemFreeCallContentText,
      @NonNull FCImageView lotteryPrizeItemFreeCallImg, @NonNull FCImageView lotteryPrizeItemImg,
      @NonNull TextView lotteryPrizeItemName, @NonNull ConstraintLayout lotteryPrizeItemRoot) {
    this.rootView = rootView;
    this.lotteryPrizeItemFreeCall = lotteryPrizeItemFreeCall;
    this.lotteryPrizeItemFreeCallContentImg = lotteryPrizeItemFreeCallContentImg;
    this.lotteryPrizeItemFreeCallContentLay = lotteryPrizeItemFreeCallContentLay;
    this.lotteryPrizeItemFreeCallContentText = lotteryPrizeItemFreeCallContentText;
    this.lotteryPrizeItemFreeCallImg = lotteryPrizeItemFreeCallImg;
    this.lotteryPrizeItemImg = lotteryPrizeItemImg;
    this.lotteryPrizeItemName = lotteryPrizeItemName;
    this.lotteryPrizeItemRoot = lotteryPrizeItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. A true attachToParent needs a non-null parent, and the
   * root must not already be attached anywhere else.
   */
  @NonNull
  public static LotteryPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params to the inflated item.
    View root = inflater.inflate(R.layout.uiva_layout_list_item_lottery_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPrizeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // The lookups run in the order written, and a break exits with id set to the view that failed.
    missingId: {
      id = R.id.lottery_prize_item_free_call;
      // The generic result is cast to the local's type, so a wrong view class under this id throws
      // ClassCastException rather than being reported as missing.
      ConstraintLayout lotteryPrizeItemFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCall == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_img;
      ImageView lotteryPrizeItemFreeCallContentImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_lay;
      ConstraintLayout lotteryPrizeItemFreeCallContentLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentLay == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_text;
      TextView lotteryPrizeItemFreeCallContentText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentText == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_img;
      FCImageView lotteryPrizeItemFreeCallImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_img;
      FCImageView lotteryPrizeItemImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_name;
      TextView lotteryPrizeItemName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemName == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_root;
      // Would fail if lottery_prize_item_root were the root itself, since only descendants are
      // searched.
      ConstraintLayout lotteryPrizeItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemRoot == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new LotteryPrizeItemBinding((ConstraintLayout) rootView, lotteryPrizeItemFreeCall,
          lotteryPrizeItemFreeCallContentImg, lotteryPrizeItemFreeCallContentLay,
          lotteryPrizeItemFreeCallContentText, lotteryPrizeItemFreeCallImg, lotteryPrizeItemImg,
          lotteryPrizeItemName, lotteryPrizeItemRoot);
    }
    // Turns the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
