/*
 * Turns the layout resource uiva_layout_activity_match into one object that holds typed references
 * to its root ConstraintLayout and to the child views it looks up by ID. Callers either use
 * inflate, which inflates the XML and passes the new tree to bind, or call bind directly on a tree
 * that is already inflated. bind is the only caller of the private constructor. It resolves each
 * view by ID once, so later code reads the public final fields instead of searching the hierarchy
 * again. A binding is produced only when every lookup succeeds; otherwise bind throws and no
 * partial object is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;
import com.quabefen.pictureservice.view.FCImageView;

/**
 * Every reference is set once in the constructor and never changes, so one instance stays tied to
 * one inflated tree; inflating the layout again needs a new binding.
 */
public final class ActivityMatchBinding implements ViewBinding {
  /**
   * This is the top-level view handed to bind, and it is exposed only through getRoot. bind casts
   * it to ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  /**
   * The field is typed as plain View, so the count_down_progress lookup succeeds whatever widget
   * class the layout uses; a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View countDownProgress;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCImageView countryView;

  /**
   * A Guideline only positions the views constrained to it and draws nothing. Changing it through
   * this reference, for example with setGuidelinePercent, moves those views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headAnimCover;

  @NonNull
  public final FCHeadImageView headEnd;

  @NonNull
  public final FCHeadImageView headStart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInviteCallArrow;

  @NonNull
  public final ImageView imgLikedStatus;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgMuteLocal;

  /**
   * likeLayout and matchSuccessLayout are MotionLayout containers, so their scenes can be driven
   * through MotionLayout methods such as transitionToEnd.
   */
  @NonNull
  public final MotionLayout likeLayout;

  @NonNull
  public final ImageView likeMeAnim;

  @NonNull
  public final CardView localVideoContainer;

  @NonNull
  public final CardView localVideoContainerBg;

  @NonNull
  public final TextView matchFindBest;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ConstraintLayout matchLayout;

  @NonNull
  public final TextView matchStop;

  @NonNull
  public final MotionLayout matchSuccessLayout;

  @NonNull
  public final TextView matchSuccessTitle;

  @NonNull
  public final TextView matchWaitingText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView txtFreeTimes;

  @NonNull
  public final TextView txtInviteCall;

  @NonNull
  public final TextView txtLikeEachOther;

  @NonNull
  public final TextView txtLikedStatus;

  @NonNull
  public final TextView txtSkip;

  /**
   * This is ExoPlayer's StyledPlayerView, which shows no playback until a player is attached with
   * setPlayer.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final TextView videoViewConnecting;

  @NonNull
  public final TextView txtInvitingChat;

  @NonNull
  public final ImageView btnMatchedClose;

  @NonNull
  public final ImageView imgChat;

  /**
   * Parameters are positional and long runs share a type (ImageView, TextView). A reordered
   * argument in bind would still compile but would wire the wrong view to a field, so this order
   * and bind's constructor call must stay matched.
   */
  private ActivityMatchBinding(@NonNull ConstraintLayout root, @NonNull ImageView animationView1,
      @NonNull ImageView animationView2, @NonNull ImageView animationView3,
      @NonNull ImageView background, @NonNull ImageView btnCancel, @NonNull ImageView btnOk,
      @NonNull View countDownProgress, @NonNull LinearLayout countryLayout,
      @NonNull TextView countryText, @NonNull FCImageView countryView, @NonNull Guideline guideline,
      @NonNull ImageView headAnimCover, @NonNull FCHeadImageView headEnd,
      @NonNull FCHeadImageView headStart, @NonNull ImageView imgBack,
      @NonNull ImageView imgInviteCallArrow, @NonNull ImageView imgLikedStatus,
      @NonNull ImageView imgMute, @NonNull ImageView imgMuteLocal,
      @NonNull MotionLayout likeLayout, @NonNull ImageView likeMeAnim,
      @NonNull CardView localVideoContainer, @NonNull CardView localVideoContainerBg,
      @NonNull TextView matchFindBest, @NonNull ImageView matchIcon,
      @NonNull ConstraintLayout matchLayout, @NonNull TextView matchStop,
      @NonNull MotionLayout matchSuccessLayout, @NonNull TextView matchSuccessTitle,
      @NonNull TextView matchWaitingText, @NonNull TextView nickname,
      @NonNull LinearLayout priceLay, @NonNull TextView priceTxt, @NonNull TextView txtFreeTimes,
      @NonNull TextView txtInviteCall, @NonNull TextView txtLikeEachOther,
      @NonNull TextView txtLikedStatus, @NonNull TextView txtSkip,
      @NonNull StyledPlayerView videoView, @NonNull TextView videoViewConnecting, @NonNull TextView txtInvitingChat,
      @NonNull ImageView btnMatchedClose, @NonNull ImageView imgChat) {
    this.root = root;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.countDownProgress = countDownProgress;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.guideline = guideline;
    this.headAnimCover = headAnimCover;
    this.headEnd = headEnd;
    this.headStart = headStart;
    this.imgBack = imgBack;
    this.imgInviteCallArrow = imgInviteCallArrow;
    this.imgLikedStatus = imgLikedStatus;
    this.imgMute = imgMute;
    this.imgMuteLocal = imgMuteLocal;
    this.likeLayout = likeLayout;
    this.likeMeAnim = likeMeAnim;
    this.localVideoContainer = localVideoContainer;
    this.localVideoContainerBg = localVideoContainerBg;
    this.matchFindBest = matchFindBest;
    this.matchIcon = matchIcon;
    this.matchLayout = matchLayout;
    this.matchStop = matchStop;
    this.matchSuccessLayout = matchSuccessLayout;
    this.matchSuccessTitle = matchSuccessTitle;
    this.matchWaitingText = matchWaitingText;
    this.nickname = nickname;
    this.priceLay = priceLay;
    this.priceTxt = priceTxt;
    this.txtFreeTimes = txtFreeTimes;
    this.txtInviteCall = txtInviteCall;
    this.txtLikeEachOther = txtLikeEachOther;
    this.txtLikedStatus = txtLikedStatus;
    this.txtSkip = txtSkip;
    this.videoView = videoView;
    this.videoViewConnecting = videoViewConnecting;
    this.txtInvitingChat = txtInvitingChat;
    this.btnMatchedClose = btnMatchedClose;
    this.imgChat = imgChat;
  }

  /**
   * Returns the same view that bind received. inflate attaches it to a parent only when
   * attachToParent is true; otherwise the caller places it, for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. Without a parent, LayoutInflater does not turn the root element's
   * layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it. With a null parent and false, this call behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams for
    // the parent's type, while the actual attachment is left to the next step.
    View root = inflater.inflate(R.layout.uiva_layout_activity_match, parent, false);
    if (attachToParent) {
      // The view is added as parent's last child, using the LayoutParams from inflation. This
      // happens before bind runs, so if bind then throws, the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. rootView must be the layout's root so that
   * the final cast to ConstraintLayout succeeds.
   */
  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the error path after this block with id still naming the failed
    // view. Full success returns from inside the block, so the throw is never reached in that
    // case.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it holds exactly the ID that was
      // not found.
      id = R.id.animation_view_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Its generic result is cast to the local's type
      // here, so a view of another class throws ClassCastException instead of reaching the null
      // check.
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.count_down_progress;
      View countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      FCImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.head_anim_cover;
      ImageView headAnimCover = ViewBindings.findChildViewById(rootView, id);
      if (headAnimCover == null) {
        break missingId;
      }

      id = R.id.head_end;
      FCHeadImageView headEnd = ViewBindings.findChildViewById(rootView, id);
      if (headEnd == null) {
        break missingId;
      }

      id = R.id.head_start;
      FCHeadImageView headStart = ViewBindings.findChildViewById(rootView, id);
      if (headStart == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_invite_call_arrow;
      ImageView imgInviteCallArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteCallArrow == null) {
        break missingId;
      }

      id = R.id.img_liked_status;
      ImageView imgLikedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLikedStatus == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_mute_local;
      ImageView imgMuteLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgMuteLocal == null) {
        break missingId;
      }

      id = R.id.like_layout;
      MotionLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_me_anim;
      ImageView likeMeAnim = ViewBindings.findChildViewById(rootView, id);
      if (likeMeAnim == null) {
        break missingId;
      }

      id = R.id.local_video_container;
      CardView localVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoContainer == null) {
        break missingId;
      }

      id = R.id.local_video_container_bg;
      CardView localVideoContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (localVideoContainerBg == null) {
        break missingId;
      }

      id = R.id.match_find_best;
      TextView matchFindBest = ViewBindings.findChildViewById(rootView, id);
      if (matchFindBest == null) {
        break missingId;
      }

      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.match_layout;
      ConstraintLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.match_stop;
      TextView matchStop = ViewBindings.findChildViewById(rootView, id);
      if (matchStop == null) {
        break missingId;
      }

      id = R.id.match_success_layout;
      MotionLayout matchSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessLayout == null) {
        break missingId;
      }

      id = R.id.match_success_title;
      TextView matchSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessTitle == null) {
        break missingId;
      }

      id = R.id.match_waiting_text;
      TextView matchWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (matchWaitingText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.txt_free_times;
      TextView txtFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTimes == null) {
        break missingId;
      }

      id = R.id.txt_invite_call;
      TextView txtInviteCall = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCall == null) {
        break missingId;
      }

      id = R.id.txt_like_each_other;
      TextView txtLikeEachOther = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeEachOther == null) {
        break missingId;
      }

      id = R.id.txt_liked_status;
      TextView txtLikedStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLikedStatus == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_connecting;
      TextView videoViewConnecting = ViewBindings.findChildViewById(rootView, id);
      if (videoViewConnecting == null) {
        break missingId;
      }

      id = R.id.txt_inviting_chat;
      TextView txtInvitingChat = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitingChat == null) {
        break missingId;
      }

      id = R.id.btn_matched_close;
      ImageView btnMatchedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchedClose == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a missing child is reported even when
      // the root also has the wrong type.
      return new ActivityMatchBinding((ConstraintLayout) rootView, animationView1, animationView2,
          animationView3, background, btnCancel, btnOk, countDownProgress, countryLayout,
          countryText, countryView, guideline, headAnimCover, headEnd, headStart, imgBack,
          imgInviteCallArrow, imgLikedStatus, imgMute, imgMuteLocal, likeLayout, likeMeAnim,
          localVideoContainer, localVideoContainerBg, matchFindBest, matchIcon, matchLayout,
          matchStop, matchSuccessLayout, matchSuccessTitle, matchWaitingText, nickname, priceLay,
          priceTxt, txtFreeTimes, txtInviteCall, txtLikeEachOther, txtLikedStatus, txtSkip,
          videoView, videoViewConnecting, txtInvitingChat, btnMatchedClose, imgChat);
    }
    // Reached only through a break. Worked case: if img_mute is absent, id equals R.id.img_mute at
    // the break, getResourceName yields a string of the form package:id/img_mute, and
    // img_mute_local and every later ID are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing ID, so fixing that one can expose the next
    // missing ID further down the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
