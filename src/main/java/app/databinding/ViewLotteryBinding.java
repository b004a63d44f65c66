/*
 * Binds the layout uiva_layout_view_lottery, rooted at a FrameLayout, to eighteen typed fields:
 * three ConstraintLayouts, nine ImageViews, four TextViews, a RecyclerView and the root
 * FrameLayout again. inflate builds the tree and passes the root to bind. bind looks up seventeen
 * fields as descendants by id in a fixed order and takes the last one from the root by cast. Any
 * missing descendant stops bind with a NullPointerException naming that id, and a root of the
 * wrong type stops it with a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;

public final class ViewLotteryBinding implements ViewBinding {
  /**
   * The inflated root. rootFrame refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id lottery_body_content, so the field and id names differ. Renaming the id in
   * the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout lotteryBody;

  @NonNull
  public final TextView lotteryBodyContentBtmCountDown;

  @NonNull
  public final TextView lotteryBodyContentBtmDesc;

  @NonNull
  public final TextView lotteryBodyContentBtmGoodLuck;

  @NonNull
  public final ImageView lotteryBodyDecoration1;

  @NonNull
  public final ImageView lotteryBodyDecoration2;

  /**
   * Each of the four star images is a separate required view, so the layout must declare all four
   * ids.
   */
  @NonNull
  public final ImageView lotteryHeadStar1;

  @NonNull
  public final ImageView lotteryHeadStar2;

  @NonNull
  public final ImageView lotteryHeadStar3;

  @NonNull
  public final ImageView lotteryHeadStar4;

  @NonNull
  public final ConstraintLayout lotteryNormal;

  @NonNull
  public final ConstraintLayout lotteryNormalBody;

  @NonNull
  public final ImageView lotteryNormalClose;

  @NonNull
  public final ImageView lotteryNormalHead;

  @NonNull
  public final ImageView lotteryNormalHeadBg;

  /**
   * Only the view is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lotteryPrizeGrid;

  @NonNull
  public final TextView lotteryPrizeTitle;

  /**
   * The same object as rootView, taken by cast in bind, so it is never reported missing.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Private, and called only from bind. rootView and rootFrame receive the same reference.
   */
  private ViewLotteryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout lotteryBody,
      @NonNull TextView lotteryBodyContentBtmCountDown,
      @NonNull TextView lotteryBodyContentBtmDesc,
      @NonNull TextView lotteryBodyContentBtmGoodLuck,
      @NonNull ImageView lotteryBodyDecoration1, @NonNull ImageView lotteryBodyDecoration2,
      @NonNull ImageView lotteryHeadStar1, @NonNull ImageView lotteryHeadStar2,
      @NonNull ImageView lotteryHeadStar3, @NonNull ImageView lotteryHeadStar4,
      @NonNull ConstraintLayout lotteryNormal, @NonNull ConstraintLayout lotteryNormalBody,
      @NonNull ImageView lotteryNormalClose, @NonNull ImageView lotteryNormalHead,
      @NonNull ImageView lotteryNormalHeadBg, @NonNull RecyclerView lotteryPrizeGrid,
      @NonNull TextView lotteryPrizeTitle, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.lotteryBody = lotteryBody;
    this.lotteryBodyContentBtmCountDown = lotteryBodyContentBtmCountDown;
    this.lotteryBodyContentBtmDesc = lotteryBodyContentBtmDesc;
    this.lotteryBodyContentBtmGoodLuck = lotteryBodyContentBtmGoodLuck;
    this.lotteryBodyDecoration1 = lotteryBodyDecoration1;
    this.lotteryBodyDecoration2 = lotteryBodyDecoration2;
    this.lotteryHeadStar1 = lotteryHeadStar1;
    this.lotteryHeadStar2 = lotteryHeadStar2;
    this.lotteryHeadStar3 = lotteryHeadStar3;
    this.lotteryHeadStar4 = lotteryHeadStar4;
    this.lotteryNormal = lotteryNormal;
    this.lotteryNormalBody = lotteryNormalBody;
    this.lotteryNormalClose = lotteryNormalClose;
    this.lotteryNormalHead = lotteryNormalHead;
    this.lotteryNormalHeadBg = lotteryNormalHeadBg;
    this.lotteryPrizeGrid = lotteryPrizeGrid;
    this.lotteryPrizeTitle = lotteryPrizeTitle;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. A true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ViewLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.uiva_layout_view_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Each step stores its id first, so the id left after a break names the first absent view. For
    // example, if lottery_head_star3 and lottery_normal are both missing, the message names star3.
    missingId: {
      id = R.id.lottery_body_content;
      // The typed lookup casts its result, so this id must carry a ConstraintLayout.
      ConstraintLayout lotteryBody = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBody == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_count_down;
      TextView lotteryBodyContentBtmCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmCountDown == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_desc;
      TextView lotteryBodyContentBtmDesc = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmDesc == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_good_luck;
      TextView lotteryBodyContentBtmGoodLuck = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmGoodLuck == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration1;
      ImageView lotteryBodyDecoration1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyDecoration1 == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration2;
      ImageView lotteryBodyDecoration2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyDecoration2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star1;
      ImageView lotteryHeadStar1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar1 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star2;
      ImageView lotteryHeadStar2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star3;
      ImageView lotteryHeadStar3 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar3 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star4;
      ImageView lotteryHeadStar4 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar4 == null) {
        break missingId;
      }

      id = R.id.lottery_normal;
      ConstraintLayout lotteryNormal = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormal == null) {
        break missingId;
      }

      id = R.id.lottery_normal_body;
      ConstraintLayout lotteryNormalBody = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalBody == null) {
        break missingId;
      }

      id = R.id.lottery_normal_close;
      ImageView lotteryNormalClose = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalClose == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head;
      ImageView lotteryNormalHead = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalHead == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head_bg;
      ImageView lotteryNormalHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalHeadBg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_grid;
      RecyclerView lotteryPrizeGrid = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeGrid == null) {
        break missingId;
      }

      id = R.id.lottery_prize_title;
      TextView lotteryPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeTitle == null) {
        break missingId;
      }

      // This cast runs only after all seventeen lookups succeed, so a missing child is reported
      // before the root's type is ever checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The root cast repeats the one above on the same reference, so it cannot fail here.
      return new ViewLotteryBinding((FrameLayout) rootView, lotteryBody,
          lotteryBodyContentBtmCountDown, lotteryBodyContentBtmDesc, lotteryBodyContentBtmGoodLuck,
          lotteryBodyDecoration1, lotteryBodyDecoration2, lotteryHeadStar1, lotteryHeadStar2,
          lotteryHeadStar3, lotteryHeadStar4, lotteryNormal, lotteryNormalBody, lotteryNormalClose,
          lotteryNormalHead, lotteryNormalHeadBg, lotteryPrizeGrid, lotteryPrizeTitle, rootFrame);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
