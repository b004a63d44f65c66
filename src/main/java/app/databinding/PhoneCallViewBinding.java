/*
 * Binds a layout rooted in a ConstraintLayout that mixes an ExoPlayer PlayerView, an SVGA image
 * view, CardViews, frame, linear and constraint layouts, image and text views and several
 * app-specific views. inflate creates the tree and passes it to bind. bind looks up each child by
 * ID in a fixed order and throws a NullPointerException naming the first missing ID. Otherwise it
 * hands every view to the private constructor in that same order. The resulting fields are final
 * and set once, so callers can read them without null checks for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.quabefen.app.R;
import com.quabefen.app.ui.call.view.LiveGiftItemDisplayView;
import com.quabefen.app.ui.home.view.AutoPlayPAG;
import com.quabefen.pictureservice.view.FCImageView;

public final class PhoneCallViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a root of
   * another type fails with ClassCastException at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from R.id.ask_gift_icon. Like every view field here, its declared type must match the
   * view in the layout, otherwise the implicit cast on the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FCImageView askGiftIcon;

  @NonNull
  public final TextView askGiftSend;

  @NonNull
  public final TextView askGiftText;

  @NonNull
  public final TextView callDescVideo;

  /**
   * Bound to R.id.chat_gift; typed as ImageView, so any ImageView subclass in the layout is
   * accepted.
   */
  @NonNull
  public final ImageView chatGift;

  @NonNull
  public final ImageView chatRecharge;

  @NonNull
  public final ConstraintLayout commonToolLay;

  @NonNull
  public final LinearLayout funLayout;

  /**
   * Bound to R.id.gift_animation and typed as the SVGA player's SVGAImageView, so the layout must
   * declare that class or a subclass.
   */
  @NonNull
  public final SVGAImageView giftAnimation;

  /**
   * This and the next field are separate views of the same type, from R.id.gift_display_item1 and
   * R.id.gift_display_item2; each is looked up on its own, and either one missing aborts bind.
   */
  @NonNull
  public final LiveGiftItemDisplayView giftDisplayItem1;

  @NonNull
  public final LiveGiftItemDisplayView giftDisplayItem2;

  @NonNull
  public final LinearLayout giftLay;

  @NonNull
  public final TextView greenText;

  @NonNull
  public final ImageView hangUp;

  @NonNull
  public final ImageView hangUpCenter;

  @NonNull
  public final LinearLayout induceVideoLayout;

  @NonNull
  public final TextView induceVideoText;

  @NonNull
  public final LinearLayout layoutAskGift;

  @NonNull
  public final ConstraintLayout layoutTimeOut60;

  /**
   * Bound to R.id.my_video_container and typed as FrameLayout, so it exposes the ViewGroup methods
   * such as addView without a further cast.
   */
  @NonNull
  public final FrameLayout myVideoContainer;

  /**
   * Bound to R.id.peer_video_container and typed as CardView, unlike myVideoContainer, so changing
   * either container's class in the layout also requires changing its field type.
   */
  @NonNull
  public final CardView peerVideoContainer;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView textRecharge;

  @NonNull
  public final FCImageView timeImageHead;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeNickName;

  /**
   * Bound to R.id.time_out_60_clocks; the field name drops the underscores, so search the layout
   * by the ID when changing it.
   */
  @NonNull
  public final AutoPlayPAG timeOut60Clocks;

  @NonNull
  public final TextView timeOut60Desc;

  @NonNull
  public final TextView timeOut60Remain;

  @NonNull
  public final LinearLayout topFunctionLayout;

  /**
   * userHeadBgView0 to userHeadBgView2 come from R.id.user_head_bg_view_0, _1 and _2, and bind
   * checks each separately.
   */
  @NonNull
  public final ImageView userHeadBgView0;

  @NonNull
  public final ImageView userHeadBgView1;

  @NonNull
  public final ImageView userHeadBgView2;

  @NonNull
  public final FCImageView userHeadVideo;

  @NonNull
  public final TextView userNameVideo;

  @NonNull
  public final TextView userPrice;

  @NonNull
  public final LinearLayout userPriceLayout;

  @NonNull
  public final TextView userPricePerMinute;

  @NonNull
  public final TextView videoConnectTime;

  @NonNull
  public final ConstraintLayout videoLay;

  /**
   * ExoPlayer's PlayerView, bound to R.id.video_view; it is a different view from videoViewCard,
   * which comes from R.id.video_view_card.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final CardView videoViewCard;

  @NonNull
  public final TextView videoViewConnecting;

  @NonNull
  public final TextView videoViewCover;

  @NonNull
  public final ImageView videoViewLock;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  /**
   * Bound to R.id.video_end_layout. bind looks it up last, after viewExperienceCard, so it is
   * reported missing only when every other view was found.
   */
  @NonNull
  public final FrameLayout videoEndLayout;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. Many
   * neighbouring parameters share a type, so a swapped argument in bind would still compile and
   * bind the wrong view.
   */
  private PhoneCallViewBinding(@NonNull ConstraintLayout rootView, @NonNull FCImageView askGiftIcon,
      @NonNull TextView askGiftSend, @NonNull TextView askGiftText, @NonNull TextView callDescVideo,
      @NonNull ImageView chatGift, @NonNull ImageView chatRecharge,
      @NonNull ConstraintLayout commonToolLay, @NonNull LinearLayout funLayout,
      @NonNull SVGAImageView giftAnimation, @NonNull LiveGiftItemDisplayView giftDisplayItem1,
      @NonNull LiveGiftItemDisplayView giftDisplayItem2, @NonNull LinearLayout giftLay,
      @NonNull TextView greenText, @NonNull ImageView hangUp, @NonNull ImageView hangUpCenter,
      @NonNull LinearLayout induceVideoLayout, @NonNull TextView induceVideoText,
      @NonNull LinearLayout layoutAskGift, @NonNull ConstraintLayout layoutTimeOut60,
      @NonNull FrameLayout myVideoContainer, @NonNull CardView peerVideoContainer,
      @NonNull ImageView switchCamera, @NonNull TextView textRecharge,
      @NonNull FCImageView timeImageHead, @NonNull ConstraintLayout timeLayout,
      @NonNull TextView timeNickName, @NonNull AutoPlayPAG timeOut60Clocks,
      @NonNull TextView timeOut60Desc, @NonNull TextView timeOut60Remain,
      @NonNull LinearLayout topFunctionLayout, @NonNull ImageView userHeadBgView0,
      @NonNull ImageView userHeadBgView1, @NonNull ImageView userHeadBgView2,
      @NonNull FCImageView userHeadVideo, @NonNull TextView userNameVideo,
      @NonNull TextView userPrice, @NonNull LinearLayout userPriceLayout,
      @NonNull TextView userPricePerMinute, @NonNull TextView videoConnectTime,
      @NonNull ConstraintLayout videoLay, @NonNull PlayerView videoView,
      @NonNull CardView videoViewCard, @NonNull TextView videoViewConnecting,
      @NonNull TextView videoViewCover, @NonNull ImageView videoViewLock,
      @NonNull ConstraintLayout viewExperienceCard, @NonNull FrameLayout videoEndLayout) {
    this.rootView = rootView;
    this.askGiftIcon = askGiftIcon;
    this.askGiftSend = askGiftSend;
    this.askGiftText = askGiftText;
    this.callDescVideo = callDescVideo;
    this.chatGift = chatGift;
    this.chatRecharge = chatRecharge;
    this.commonToolLay = commonToolLay;
    this.funLayout = funLayout;
    this.giftAnimation = giftAnimation;
    this.giftDisplayItem1 = giftDisplayItem1;
    this.giftDisplayItem2 = giftDisplayItem2;
    this.giftLay = giftLay;
    this.greenText = greenText;
    this.hangUp = hangUp;
    this.hangUpCenter = hangUpCenter;
    this.induceVideoLayout = induceVideoLayout;
    this.induceVideoText = induceVideoText;
    this.layoutAskGift = layoutAskGift;
    this.layoutTimeOut60 = layoutTimeOut60;
    this.myVideoContainer = myVideoContainer;
    this.peerVideoContainer = peerVideoContainer;
    this.switchCamera = switchCamera;
    this.textRecharge = textRecharge;
    this.timeImageHead = timeImageHead;
    this.timeLayout = timeLayout;
    this.timeNickName = timeNickName;
    this.timeOut60Clocks = timeOut60Clocks;
    this.timeOut60Desc = timeOut60Desc;
    this.timeOut60Remain = timeOut60Remain;
    this.topFunctionLayout = topFunctionLayout;
    this.userHeadBgView0 = userHeadBgView0;
    this.userHeadBgView1 = userHeadBgView1;
    this.userHeadBgView2 = userHeadBgView2;
    this.userHeadVideo = userHeadVideo;
    this.userNameVideo = userNameVideo;
    this.userPrice = userPrice;
    this.userPriceLayout = userPriceLayout;
    this.userPricePerMinute = userPricePerMinute;
    this.videoConnectTime = videoConnectTime;
    this.videoLay = videoLay;
    this.videoView = videoView;
    this.videoViewCard = videoViewCard;
    this.videoViewConnecting = videoViewConnecting;
    this.videoViewCover = videoViewCover;
    this.videoViewLock = videoViewLock;
    this.viewExperienceCard = viewExperienceCard;
    this.videoEndLayout = videoEndLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static PhoneCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent while
    // leaving the tree detached.
    View root = inflater.inflate(R.layout.uiva_layout_view_phone_call, parent, false);
    // Attaching by hand rather than through the inflater keeps root as the layout's own top view,
    // since inflating with attach set returns the parent instead; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw, and when attachToParent was true, root has already been added to parent by
    // then.
    return bind(root);
  }

  @NonNull
  public static PhoneCallViewBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters, and that order
      // decides which ID is reported when several are missing.
      id = R.id.ask_gift_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this ID. The result type is inferred from the variable, so a view of
      // another class throws ClassCastException here.
      FCImageView askGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (askGiftIcon == null) {
        break missingId;
      }

      id = R.id.ask_gift_send;
      TextView askGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (askGiftSend == null) {
        break missingId;
      }

      id = R.id.ask_gift_text;
      TextView askGiftText = ViewBindings.findChildViewById(rootView, id);
      if (askGiftText == null) {
        break missingId;
      }

      id = R.id.call_desc_video;
      TextView callDescVideo = ViewBindings.findChildViewById(rootView, id);
      if (callDescVideo == null) {
        break missingId;
      }

      id = R.id.chat_gift;
      ImageView chatGift = ViewBindings.findChildViewById(rootView, id);
      if (chatGift == null) {
        break missingId;
      }

      id = R.id.chat_recharge;
      ImageView chatRecharge = ViewBindings.findChildViewById(rootView, id);
      if (chatRecharge == null) {
        break missingId;
      }

      id = R.id.common_tool_lay;
      ConstraintLayout commonToolLay = ViewBindings.findChildViewById(rootView, id);
      if (commonToolLay == null) {
        break missingId;
      }

      id = R.id.fun_layout;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      // Shares its type with the previous lookup but has its own ID and null check.
      id = R.id.gift_display_item1;
      LiveGiftItemDisplayView giftDisplayItem1 = ViewBindings.findChildViewById(rootView, id);
      if (giftDisplayItem1 == null) {
        break missingId;
      }

      id = R.id.gift_display_item2;
      LiveGiftItemDisplayView giftDisplayItem2 = ViewBindings.findChildViewById(rootView, id);
      if (giftDisplayItem2 == null) {
        break missingId;
      }

      id = R.id.gift_lay;
      LinearLayout giftLay = ViewBindings.findChildViewById(rootView, id);
      if (giftLay == null) {
        break missingId;
      }

      id = R.id.green_text;
      TextView greenText = ViewBindings.findChildViewById(rootView, id);
      if (greenText == null) {
        break missingId;
      }

      id = R.id.hang_up;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.hang_up_center;
      ImageView hangUpCenter = ViewBindings.findChildViewById(rootView, id);
      if (hangUpCenter == null) {
        break missingId;
      }

      id = R.id.induce_video_layout;
      LinearLayout induceVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (induceVideoLayout == null) {
        break missingId;
      }

      id = R.id.induce_video_text;
      TextView induceVideoText = ViewBindings.findChildViewById(rootView, id);
      if (induceVideoText == null) {
        break missingId;
      }

      id = R.id.layout_ask_gift;
      LinearLayout layoutAskGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskGift == null) {
        break missingId;
      }

      // The ID is written time_out_60 with underscores while the field is layoutTimeOut60.
      id = R.id.layout_time_out_60;
      ConstraintLayout layoutTimeOut60 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut60 == null) {
        break missingId;
      }

      id = R.id.my_video_container;
      FrameLayout myVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (myVideoContainer == null) {
        break missingId;
      }

      id = R.id.peer_video_container;
      CardView peerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerVideoContainer == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.text_recharge;
      TextView textRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textRecharge == null) {
        break missingId;
      }

      id = R.id.time_image_head;
      FCImageView timeImageHead = ViewBindings.findChildViewById(rootView, id);
      if (timeImageHead == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_nick_name;
      TextView timeNickName = ViewBindings.findChildViewById(rootView, id);
      if (timeNickName == null) {
        break missingId;
      }

      id = R.id.time_out_60_clocks;
      AutoPlayPAG timeOut60Clocks = ViewBindings.findChildViewById(rootView, id);
      if (timeOut60Clocks == null) {
        break missingId;
      }

      id = R.id.time_out_60_desc;
      TextView timeOut60Desc = ViewBindings.findChildViewById(rootView, id);
      if (timeOut60Desc == null) {
        break missingId;
      }

      id = R.id.time_out_60_remain;
      TextView timeOut60Remain = ViewBindings.findChildViewById(rootView, id);
      if (timeOut60Remain == null) {
        break missingId;
      }

      id = R.id.top_function_layout;
      LinearLayout topFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFunctionLayout == null) {
        break missingId;
      }

      // The three background views, indices 0 to 2, are checked one by one, so a layout missing
      // some of them fails on the lowest absent index.
      id = R.id.user_head_bg_view_0;
      ImageView userHeadBgView0 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadBgView0 == null) {
        break missingId;
      }

      id = R.id.user_head_bg_view_1;
      ImageView userHeadBgView1 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadBgView1 == null) {
        break missingId;
      }

      id = R.id.user_head_bg_view_2;
      ImageView userHeadBgView2 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadBgView2 == null) {
        break missingId;
      }

      id = R.id.user_head_video;
      FCImageView userHeadVideo = ViewBindings.findChildViewById(rootView, id);
      if (userHeadVideo == null) {
        break missingId;
      }

      id = R.id.user_name_video;
      TextView userNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (userNameVideo == null) {
        break missingId;
      }

      id = R.id.user_price;
      TextView userPrice = ViewBindings.findChildViewById(rootView, id);
      if (userPrice == null) {
        break missingId;
      }

      id = R.id.user_price_layout;
      LinearLayout userPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPriceLayout == null) {
        break missingId;
      }

      id = R.id.user_price_per_minute;
      TextView userPricePerMinute = ViewBindings.findChildViewById(rootView, id);
      if (userPricePerMinute == null) {
        break missingId;
      }

      id = R.id.video_connect_time;
      TextView videoConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (videoConnectTime == null) {
        break missingId;
      }

      id = R.id.video_lay;
      ConstraintLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      // video_view and the video_view_* IDs below are four separate views; this one must be a
      // PlayerView, while video_view_card must be a CardView.
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_card;
      CardView videoViewCard = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCard == null) {
        break missingId;
      }

      id = R.id.video_view_connecting;
      TextView videoViewConnecting = ViewBindings.findChildViewById(rootView, id);
      if (videoViewConnecting == null) {
        break missingId;
      }

      id = R.id.video_view_cover;
      TextView videoViewCover = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCover == null) {
        break missingId;
      }

      id = R.id.video_view_lock;
      ImageView videoViewLock = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLock == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // Checked last even though the IDs above run in alphabetical order; moving it changes only
      // which ID is reported first, not whether bind succeeds.
      id = R.id.video_end_layout;
      FrameLayout videoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoEndLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout, even with all children present.
      // Arguments must follow the constructor's parameter order exactly.
      return new PhoneCallViewBinding((ConstraintLayout) rootView, askGiftIcon, askGiftSend,
          askGiftText, callDescVideo, chatGift, chatRecharge, commonToolLay, funLayout,
          giftAnimation, giftDisplayItem1, giftDisplayItem2, giftLay, greenText, hangUp,
          hangUpCenter, induceVideoLayout, induceVideoText, layoutAskGift, layoutTimeOut60,
          myVideoContainer, peerVideoContainer, switchCamera, textRecharge, timeImageHead,
          timeLayout, timeNickName, timeOut60Clocks, timeOut60Desc, timeOut60Remain,
          topFunctionLayout, userHeadBgView0, userHeadBgView1, userHeadBgView2, userHeadVideo,
          userNameVideo, userPrice, userPriceLayout, userPricePerMinute, videoConnectTime, videoLay,
          videoView, videoViewCard, videoViewConnecting, videoViewCover, videoViewLock,
          viewExperienceCard, videoEndLayout);
    }
    // getResourceName gives the full package:type/entry name for id, so the message shows the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes both inflate overloads, since they return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
