/*
 * Binds the ConstraintLayout root of one layout to nineteen typed fields. They cover a bottom
 * LinearLayoutCompat, several RelativeLayout bars with ImageView icons and TextView tips, a
 * ViewPager2, a LotteryFloatView, an AutoPlayPAG, and an ImageView with a separate View and
 * TextView named for clicks. inflate builds the tree and passes it to bind, which looks up each
 * child id in order and throws on the first missing one. contentLayout is the one field not found
 * by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quabefen.app.R;
import com.quabefen.app.ui.home.view.AutoPlayPAG;
import com.quabefen.app.ui.lottery.LotteryFloatView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  /**
   * Holds the same reference as root, so getRoot() and contentLayout are interchangeable, and the
   * layout needs no child carrying a content-layout id for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout emptyBar;

  @NonNull
  public final RelativeLayout feedBar;

  @NonNull
  public final RelativeLayout homeBar;

  @NonNull
  public final ImageView homeBarIcon;

  @NonNull
  public final ImageView imageDailyBar;

  /**
   * Typed as plain View, so bind accepts any view class placed under image_daily_bar_click.
   */
  @NonNull
  public final View imageDailyBarClick;

  @NonNull
  public final LotteryFloatView lotteryLay;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RelativeLayout msgBar;

  @NonNull
  public final ImageView msgBarIcon;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final AutoPlayPAG pagDailyBar;

  @NonNull
  public final RelativeLayout profileBar;

  @NonNull
  public final ImageView profileBarIcon;

  @NonNull
  public final TextView profileTips;

  @NonNull
  public final TextView textDailyBarClick;

  @NonNull
  public final ImageView videoBarIcon;

  /**
   * Takes twenty references; bind passes the root for both root and contentLayout.
   */
  private MainActivityBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat bottomBar, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout emptyBar, @NonNull RelativeLayout feedBar,
      @NonNull RelativeLayout homeBar, @NonNull ImageView homeBarIcon,
      @NonNull ImageView imageDailyBar, @NonNull View imageDailyBarClick,
      @NonNull LotteryFloatView lotteryLay, @NonNull ViewPager2 mainViewPager,
      @NonNull RelativeLayout msgBar, @NonNull ImageView msgBarIcon, @NonNull TextView msgTips,
      @NonNull AutoPlayPAG pagDailyBar, @NonNull RelativeLayout profileBar,
      @NonNull ImageView profileBarIcon, @NonNull TextView profileTips,
      @NonNull TextView textDailyBarClick, @NonNull ImageView videoBarIcon) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.emptyBar = emptyBar;
    this.feedBar = feedBar;
    this.homeBar = homeBar;
    this.homeBarIcon = homeBarIcon;
    this.imageDailyBar = imageDailyBar;
    this.imageDailyBarClick = imageDailyBarClick;
    this.lotteryLay = lotteryLay;
    this.mainViewPager = mainViewPager;
    this.msgBar = msgBar;
    this.msgBarIcon = msgBarIcon;
    this.msgTips = msgTips;
    this.pagDailyBar = pagDailyBar;
    this.profileBar = profileBar;
    this.profileBarIcon = profileBarIcon;
    this.profileTips = profileTips;
    this.textDailyBarClick = textDailyBarClick;
    this.videoBarIcon = videoBarIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than the parent;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uiva_layout_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the exception path can name the absent view;
    // bottom_bar is checked first.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast above runs after bottom_bar is found but before the remaining lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException even when later ids are also
      // missing.
      id = R.id.empty_bar;
      RelativeLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.feed_bar;
      RelativeLayout feedBar = ViewBindings.findChildViewById(rootView, id);
      if (feedBar == null) {
        break missingId;
      }

      id = R.id.home_bar;
      RelativeLayout homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      id = R.id.home_bar_icon;
      ImageView homeBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeBarIcon == null) {
        break missingId;
      }

      id = R.id.image_daily_bar;
      ImageView imageDailyBar = ViewBindings.findChildViewById(rootView, id);
      if (imageDailyBar == null) {
        break missingId;
      }

      id = R.id.image_daily_bar_click;
      View imageDailyBarClick = ViewBindings.findChildViewById(rootView, id);
      if (imageDailyBarClick == null) {
        break missingId;
      }

      // LotteryFloatView and the AutoPlayPAG below are only found by id and type-checked here;
      // bind does no other setup on them.
      id = R.id.lottery_lay;
      LotteryFloatView lotteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLay == null) {
        break missingId;
      }

      // The pager is only located here; bind sets no adapter or page on it.
      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.msg_bar;
      RelativeLayout msgBar = ViewBindings.findChildViewById(rootView, id);
      if (msgBar == null) {
        break missingId;
      }

      id = R.id.msg_bar_icon;
      ImageView msgBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgBarIcon == null) {
        break missingId;
      }

      // If msg_tips is the only missing id, every lookup before it succeeds, the break leaves id
      // at R.id.msg_tips, and the message ends with that entry name.
      id = R.id.msg_tips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.pag_daily_bar;
      AutoPlayPAG pagDailyBar = ViewBindings.findChildViewById(rootView, id);
      if (pagDailyBar == null) {
        break missingId;
      }

      id = R.id.profile_bar;
      RelativeLayout profileBar = ViewBindings.findChildViewById(rootView, id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.profile_bar_icon;
      ImageView profileBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileBarIcon == null) {
        break missingId;
      }

      id = R.id.profile_tips;
      TextView profileTips = ViewBindings.findChildViewById(rootView, id);
      if (profileTips == null) {
        break missingId;
      }

      id = R.id.text_daily_bar_click;
      TextView textDailyBarClick = ViewBindings.findChildViewById(rootView, id);
      if (textDailyBarClick == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all eighteen searched children were
      // found.
      id = R.id.video_bar_icon;
      ImageView videoBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoBarIcon == null) {
        break missingId;
      }

      // contentLayout fills both the root and contentLayout parameters; every other argument is a
      // checked child.
      return new MainActivityBinding(contentLayout, bottomBar, contentLayout,
          emptyBar, feedBar, homeBar, homeBarIcon, imageDailyBar, imageDailyBarClick, lotteryLay,
          mainViewPager, msgBar, msgBarIcon, msgTips, pagDailyBar, profileBar, profileBarIcon,
          profileTips, textDailyBarClick, videoBarIcon);
    }
    // Reached only through a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
