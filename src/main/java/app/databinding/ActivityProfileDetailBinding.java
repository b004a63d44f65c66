/*
 * Binds the views of the profile detail layout to typed final fields, so callers reach each child
 * without their own lookups. Either inflate overload inflates uiva_layout_activity_profile_detail
 * and hands the new tree to bind. bind looks up every required child by id in a fixed order and
 * builds the binding through the private constructor. bind also works on a tree inflated
 * elsewhere, as long as its root is a CoordinatorLayout holding every listed id. The first id that
 * cannot be found ends binding with a NullPointerException naming it, so a partly filled binding
 * is never returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quabefen.app.R;
import com.quabefen.app.base.view.OnlineStatusView;
import com.quabefen.app.ui.profile.view.AppbarHeadView;
import com.quabefen.pictureservice.view.FCImageView;

/**
 * Every field is final and set once by the constructor. The binding only holds references into the
 * tree under getRoot and adds no listeners or state of its own.
 */
public final class ActivityProfileDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind sets it from the view passed in, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppbarHeadView appbarHead;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView callView;

  @NonNull
  public final ConstraintLayout chatTo;

  @NonNull
  public final LinearLayout codeHeightLay;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCImageView countryView;

  @NonNull
  public final TextView freeBg;

  @NonNull
  public final ImageView giftArrow;

  @NonNull
  public final RecyclerView giftGroup;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView hegihtWeightView;

  @NonNull
  public final ConstraintLayout infoLay;

  @NonNull
  public final TextView likeDsc;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView netedscrollview;

  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView photoWallTitle;

  @NonNull
  public final RecyclerView photosGroup;

  @NonNull
  public final ConstraintLayout photosLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by looking up an id, so
   * the root is exposed here as a public field while rootView stays private.
   */
  @NonNull
  public final CoordinatorLayout profileLayout;

  @NonNull
  public final TextView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarEdit;

  @NonNull
  public final TextView ucodeView;

  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final ConstraintLayout userinfoLayout2;

  @NonNull
  public final ConstraintLayout videoContent;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView vipView;

  /**
   * Private, so bind is the only way to build a binding. It assigns each argument to its field in
   * parameter order and checks nothing, relying on bind to have rejected null lookups already.
   * Adding a view means adding a field, a parameter, an assignment and a lookup in bind, all in
   * matching positions.
   */
  private ActivityProfileDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppbarHeadView appbarHead,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView callView,
      @NonNull ConstraintLayout chatTo, @NonNull LinearLayout codeHeightLay,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull FCImageView countryView, @NonNull TextView freeBg, @NonNull ImageView giftArrow,
      @NonNull RecyclerView giftGroup, @NonNull ConstraintLayout giftLayout,
      @NonNull TextView giftTitle, @NonNull TextView hegihtWeightView,
      @NonNull ConstraintLayout infoLay, @NonNull TextView likeDsc, @NonNull ImageView likeIcon,
      @NonNull ConstraintLayout likeLayout, @NonNull TextView likeText, @NonNull TextView minUnint,
      @NonNull TextView nameText, @NonNull NestedScrollView netedscrollview,
      @NonNull OnlineStatusView onlineView, @NonNull TextView photoWallTitle,
      @NonNull RecyclerView photosGroup, @NonNull ConstraintLayout photosLayout,
      @NonNull TextView price, @NonNull LinearLayout priceLay,
      @NonNull CoordinatorLayout profileLayout, @NonNull TextView signatureView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull ImageView toolbarEdit,
      @NonNull TextView ucodeView, @NonNull ConstraintLayout userinfoLayout,
      @NonNull ConstraintLayout userinfoLayout2, @NonNull ConstraintLayout videoContent,
      @NonNull ConstraintLayout videoLayout, @NonNull TextView videoTitle,
      @NonNull ImageView vipView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarHead = appbarHead;
    this.bottomLayout = bottomLayout;
    this.callView = callView;
    this.chatTo = chatTo;
    this.codeHeightLay = codeHeightLay;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.freeBg = freeBg;
    this.giftArrow = giftArrow;
    this.giftGroup = giftGroup;
    this.giftLayout = giftLayout;
    this.giftTitle = giftTitle;
    this.hegihtWeightView = hegihtWeightView;
    this.infoLay = infoLay;
    this.likeDsc = likeDsc;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.minUnint = minUnint;
    this.nameText = nameText;
    this.netedscrollview = netedscrollview;
    this.onlineView = onlineView;
    this.photoWallTitle = photoWallTitle;
    this.photosGroup = photosGroup;
    this.photosLayout = photosLayout;
    this.price = price;
    this.priceLay = priceLay;
    this.profileLayout = profileLayout;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarEdit = toolbarEdit;
    this.ucodeView = ucodeView;
    this.userinfoLayout = userinfoLayout;
    this.userinfoLayout2 = userinfoLayout2;
    this.videoContent = videoContent;
    this.videoLayout = videoLayout;
    this.videoTitle = videoTitle;
    this.vipView = vipView;
  }

  /**
   * Returns the covariant CoordinatorLayout type, so callers need no cast. This is the same object
   * as profileLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For a tree with no parent. Passing null and false means LayoutInflater applies no parent
   * layout params to the layout root and nothing is attached.
   */
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the returned View is
    // always the layout's own root rather than parent. A non-null parent still supplies layout
    // params for that root. Attaching by hand below keeps bind pointed at the new tree.
    View root = inflater.inflate(R.layout.uiva_layout_activity_profile_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // null. Lookups run in the same order as the constructor parameters. For example, if both
    // photos_group and vip_view are missing, the block stops at photos_group, vip_view is never
    // searched, and the error names photos_group.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic return type is cast to the declared local type on assignment, so a view with this
      // id but another class fails with ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_head;
      AppbarHeadView appbarHead = ViewBindings.findChildViewById(rootView, id);
      if (appbarHead == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.call_view;
      ImageView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.chat_to;
      ConstraintLayout chatTo = ViewBindings.findChildViewById(rootView, id);
      if (chatTo == null) {
        break missingId;
      }

      id = R.id.code_height_lay;
      LinearLayout codeHeightLay = ViewBindings.findChildViewById(rootView, id);
      if (codeHeightLay == null) {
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

      id = R.id.free_bg;
      TextView freeBg = ViewBindings.findChildViewById(rootView, id);
      if (freeBg == null) {
        break missingId;
      }

      id = R.id.gift_arrow;
      ImageView giftArrow = ViewBindings.findChildViewById(rootView, id);
      if (giftArrow == null) {
        break missingId;
      }

      id = R.id.gift_group;
      RecyclerView giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.hegiht_weight_view;
      TextView hegihtWeightView = ViewBindings.findChildViewById(rootView, id);
      if (hegihtWeightView == null) {
        break missingId;
      }

      id = R.id.info_lay;
      ConstraintLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.like_dsc;
      TextView likeDsc = ViewBindings.findChildViewById(rootView, id);
      if (likeDsc == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.netedscrollview;
      NestedScrollView netedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (netedscrollview == null) {
        break missingId;
      }

      id = R.id.online_view;
      OnlineStatusView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.photo_wall_title;
      TextView photoWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoWallTitle == null) {
        break missingId;
      }

      id = R.id.photos_group;
      RecyclerView photosGroup = ViewBindings.findChildViewById(rootView, id);
      if (photosGroup == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      ConstraintLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById skips rootView itself. The cast
      // throws ClassCastException if the root is not a CoordinatorLayout, and only after every
      // lookup above has succeeded.
      CoordinatorLayout profileLayout = (CoordinatorLayout) rootView;

      id = R.id.signature_view;
      TextView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // The local type is the androidx.appcompat Toolbar, so a view of another Toolbar class under
      // this id would fail the assignment cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      ImageView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.ucode_view;
      TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
      if (ucodeView == null) {
        break missingId;
      }

      id = R.id.userinfo_layout;
      ConstraintLayout userinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_layout2;
      ConstraintLayout userinfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLayout2 == null) {
        break missingId;
      }

      id = R.id.video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only when all 40 id lookups succeeded, so every argument is non-null. The root is
      // passed twice, as rootView and as profileLayout.
      return new ActivityProfileDetailBinding((CoordinatorLayout) rootView, appBar, appbarHead,
          bottomLayout, callView, chatTo, codeHeightLay, countryLayout, countryText, countryView,
          freeBg, giftArrow, giftGroup, giftLayout, giftTitle, hegihtWeightView, infoLay, likeDsc,
          likeIcon, likeLayout, likeText, minUnint, nameText, netedscrollview, onlineView,
          photoWallTitle, photosGroup, photosLayout, price, priceLay, profileLayout, signatureView,
          toolbar, toolbarBack, toolbarEdit, ucodeView, userinfoLayout, userinfoLayout2,
          videoContent, videoLayout, videoTitle, vipView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a resource name of
    // the form package:id/entry, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and inflate declare nothing. Nothing here catches
    // it, and it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
