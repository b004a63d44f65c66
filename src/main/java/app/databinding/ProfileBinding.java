/*
 * Holds typed references to the views of the profile fragment layout, so callers reach them
 * through fields instead of repeated id lookups. Control enters through inflate, which builds the
 * view tree from R.layout.uiva_layout_fragment_profile and hands its root to bind, or directly
 * through bind when a view tree already exists. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every lookup succeeds, so a built instance
 * never holds a null field. If any child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding. The instance keeps no state beyond
 * these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabefen.app.R;
import com.quabefen.base.ui.view.IosSwitchView;
import com.quabefen.pictureservice.view.FCHeadImageView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; every public field
 * is final and set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object as rootLayout, because
     * bind passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceCount;

    @NonNull
    public final ImageView balanceIcon;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ImageView callRecordArrow;

    @NonNull
    public final ImageView callRecordView;

    @NonNull
    public final ConstraintLayout callRecordsLayout;

    @NonNull
    public final ImageView coinMore;

    @NonNull
    public final LinearLayout contentLay;

    @NonNull
    public final ConstraintLayout disturbLayout;

    /**
     * Declared with the custom switch type, so callers get its own methods without a cast; bind's
     * lookup must find a view of this class under the id.
     */
    @NonNull
    public final IosSwitchView disturbSwitch;

    @NonNull
    public final ImageView disturbView;

    @NonNull
    public final ImageView editView;

    @NonNull
    public final ImageView feedbackArrow;

    @NonNull
    public final FCHeadImageView headView;

    @NonNull
    public final NestedScrollView menuLayout;

    @NonNull
    public final ConstraintLayout menuTopLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout nameLay;

    @NonNull
    public final TextView profileTips;

    @NonNull
    public final LinearLayout profileTipsLay;

    /**
     * Refers to the root view itself rather than a child, so it is interchangeable with getRoot on
     * any instance built by bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout safetyStandardsLayout;

    @NonNull
    public final ImageView safetyStandardsView;

    @NonNull
    public final ImageView safetyStandardsViewArrow;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final ImageView settingView;

    @NonNull
    public final ImageView settingArrow;

    /**
     * Typed as plain View, so only View methods are reachable through it; bind checks only that a
     * view with the id exists, not its class.
     */
    @NonNull
    public final View topLay;

    @NonNull
    public final TextView ucodeView;

    @NonNull
    public final TextView vipExpiredText;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ConstraintLayout vipLayout;

    @NonNull
    public final ImageView vipView;

    @NonNull
    public final ConstraintLayout whatsappLayout;

    @NonNull
    public final ImageView whatsappView;

    private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceCount,
            @NonNull ImageView balanceIcon, @NonNull ConstraintLayout balanceLayout,
            @NonNull TextView balanceText, @NonNull ImageView callRecordArrow,
            @NonNull ImageView callRecordView, @NonNull ConstraintLayout callRecordsLayout,
            @NonNull ImageView coinMore, @NonNull LinearLayout contentLay,
            @NonNull ConstraintLayout disturbLayout, @NonNull IosSwitchView disturbSwitch,
            @NonNull ImageView disturbView, @NonNull ImageView editView,
            @NonNull ImageView feedbackArrow, @NonNull FCHeadImageView headView,
            @NonNull NestedScrollView menuLayout, @NonNull ConstraintLayout menuTopLayout,
            @NonNull TextView name, @NonNull LinearLayout nameLay,
            @NonNull TextView profileTips, @NonNull LinearLayout profileTipsLay,
            @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout safetyStandardsLayout,
            @NonNull ImageView safetyStandardsView, @NonNull ImageView safetyStandardsViewArrow,
            @NonNull ConstraintLayout settingLayout, @NonNull ImageView settingView,
            @NonNull ImageView settingArrow, @NonNull View topLay,
            @NonNull TextView ucodeView, @NonNull TextView vipExpiredText, @NonNull ImageView vipIcon,
            @NonNull ConstraintLayout vipLayout, @NonNull ImageView vipView,
            @NonNull ConstraintLayout whatsappLayout, @NonNull ImageView whatsappView) {
        this.rootView = rootView;
        this.balanceCount = balanceCount;
        this.balanceIcon = balanceIcon;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.callRecordArrow = callRecordArrow;
        this.callRecordView = callRecordView;
        this.callRecordsLayout = callRecordsLayout;
        this.coinMore = coinMore;
        this.contentLay = contentLay;
        this.disturbLayout = disturbLayout;
        this.disturbSwitch = disturbSwitch;
        this.disturbView = disturbView;
        this.editView = editView;
        this.feedbackArrow = feedbackArrow;
        this.headView = headView;
        this.menuLayout = menuLayout;
        this.menuTopLayout = menuTopLayout;
        this.name = name;
        this.nameLay = nameLay;
        this.profileTips = profileTips;
        this.profileTipsLay = profileTipsLay;
        this.rootLayout = rootLayout;
        this.safetyStandardsLayout = safetyStandardsLayout;
        this.safetyStandardsView = safetyStandardsView;
        this.safetyStandardsViewArrow = safetyStandardsViewArrow;
        this.settingLayout = settingLayout;
        this.settingView = settingView;
        this.settingArrow = settingArrow;
        this.topLay = topLay;
        this.ucodeView = ucodeView;
        this.vipExpiredText = vipExpiredText;
        this.vipIcon = vipIcon;
        this.vipLayout = vipLayout;
        this.vipView = vipView;
        this.whatsappLayout = whatsappLayout;
        this.whatsappView = whatsappView;
    }

    /**
     * Returns the view that was passed to bind, typed as ConstraintLayout; it is the top of the
     * bound tree, and every field refers to it or to a view below it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout and binds it in one call. A null parent is allowed only with
     * attachToParent false; otherwise parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so the root gets layout params generated
        // for that parent without being added yet; adding is left to the explicit step below.
        View root = inflater.inflate(R.layout.uiva_layout_fragment_profile, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so the root is already in the parent when bind runs; if
            // bind then throws for a missing id, the view stays attached.
            parent.addView(root);
        }
        // Any missing child makes bind throw here, so inflate also either returns a complete
        // binding or throws.
        return bind(root);
    }

    /**
     * Binds an existing view tree. rootView must be a ConstraintLayout: it is cast to one for both
     * the root and rootLayout, so another class fails with a ClassCastException even when all
     * child lookups succeed.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; because each step assigns it before searching,
        // it still names the failed view when control breaks out of the block below.
        int id;
        // Labeled block used as an early exit: any null lookup breaks to the error path after the
        // block, while reaching its end returns the binding, so the code after the block runs only
        // on failure.
        missingId: {
        id = R.id.balance_count;
        // findChildViewById searches the views below rootView for the id and returns null when
        // none matches; the result is cast to the declared variable type on assignment, so a view
        // of another class under this id raises a ClassCastException.
        TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
        if (balanceCount == null) {
            // Breaking here skips every later lookup, leaving id at R.id.balance_count for the
            // error message.
            break missingId;
        }

        id = R.id.balance_icon;
        ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
        if (balanceIcon == null) {
            break missingId;
        }

        id = R.id.balance_layout;
        ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
        if (balanceLayout == null) {
            break missingId;
        }

        id = R.id.balance_text;
        TextView balanceText = ViewBindings.findChildViewById(rootView, id);
        if (balanceText == null) {
            break missingId;
        }

        id = R.id.call_record_arrow;
        ImageView callRecordArrow = ViewBindings.findChildViewById(rootView, id);
        if (callRecordArrow == null) {
            break missingId;
        }

        id = R.id.call_record_view;
        ImageView callRecordView = ViewBindings.findChildViewById(rootView, id);
        if (callRecordView == null) {
            break missingId;
        }

        id = R.id.call_records_layout;
        ConstraintLayout callRecordsLayout = ViewBindings.findChildViewById(rootView, id);
        if (callRecordsLayout == null) {
            break missingId;
        }

        id = R.id.coin_more;
        ImageView coinMore = ViewBindings.findChildViewById(rootView, id);
        if (coinMore == null) {
            break missingId;
        }

        id = R.id.content_lay;
        LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
        if (contentLay == null) {
            break missingId;
        }

        id = R.id.disturb_layout;
        ConstraintLayout disturbLayout = ViewBindings.findChildViewById(rootView, id);
        if (disturbLayout == null) {
            break missingId;
        }

        id = R.id.disturb_switch;
        // Must resolve to the custom switch class; a plain view under this id fails the cast on
        // assignment instead of reaching the null check.
        IosSwitchView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
        if (disturbSwitch == null) {
            break missingId;
        }

        id = R.id.disturb_view;
        ImageView disturbView = ViewBindings.findChildViewById(rootView, id);
        if (disturbView == null) {
            break missingId;
        }

        id = R.id.edit_view;
        ImageView editView = ViewBindings.findChildViewById(rootView, id);
        if (editView == null) {
            break missingId;
        }

        id = R.id.feedback_arrow;
        ImageView feedbackArrow = ViewBindings.findChildViewById(rootView, id);
        if (feedbackArrow == null) {
            break missingId;
        }

        id = R.id.head_view;
        // Must resolve to the custom head image class for the same reason as the switch above.
        FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
            break missingId;
        }

        id = R.id.menu_layout;
        // Expected to be a NestedScrollView; its children are still found by the search because it
        // looks through the whole tree below rootView, not only direct children.
        NestedScrollView menuLayout = ViewBindings.findChildViewById(rootView, id);
        if (menuLayout == null) {
            break missingId;
        }

        id = R.id.menu_top_layout;
        ConstraintLayout menuTopLayout = ViewBindings.findChildViewById(rootView, id);
        if (menuTopLayout == null) {
            break missingId;
        }

        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            break missingId;
        }

        id = R.id.name_lay;
        LinearLayout nameLay = ViewBindings.findChildViewById(rootView, id);
        if (nameLay == null) {
            break missingId;
        }

        id = R.id.profile_tips;
        TextView profileTips = ViewBindings.findChildViewById(rootView, id);
        if (profileTips == null) {
            break missingId;
        }

        id = R.id.profile_tips_lay;
        LinearLayout profileTipsLay = ViewBindings.findChildViewById(rootView, id);
        if (profileTipsLay == null) {
            break missingId;
        }

        // The root view itself is the root layout
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Lookups resume after rootLayout, which needs no search. Order only decides which id a
        // failure reports: if both safety_standards_layout and whatsapp_view are absent, the loop
        // stops here and the message names safety_standards_layout.
        id = R.id.safety_standards_layout;
        ConstraintLayout safetyStandardsLayout = ViewBindings.findChildViewById(rootView, id);
        if (safetyStandardsLayout == null) {
            break missingId;
        }

        id = R.id.safety_standards_view;
        ImageView safetyStandardsView = ViewBindings.findChildViewById(rootView, id);
        if (safetyStandardsView == null) {
            break missingId;
        }

        id = R.id.safety_standards_view_arrow;
        ImageView safetyStandardsViewArrow = ViewBindings.findChildViewById(rootView, id);
        if (safetyStandardsViewArrow == null) {
            break missingId;
        }

        id = R.id.setting_layout;
        ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
        if (settingLayout == null) {
            break missingId;
        }

        id = R.id.setting_view;
        ImageView settingView = ViewBindings.findChildViewById(rootView, id);
        if (settingView == null) {
            break missingId;
        }

        id = R.id.settting_arrow;
        ImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
        if (settingArrow == null) {
            break missingId;
        }

        id = R.id.top_lay;
        // Assigned without a narrower type, so any view class under this id is accepted.
        View topLay = ViewBindings.findChildViewById(rootView, id);
        if (topLay == null) {
            break missingId;
        }

        id = R.id.ucode_view;
        TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
        if (ucodeView == null) {
            break missingId;
        }

        id = R.id.vip_expired_text;
        TextView vipExpiredText = ViewBindings.findChildViewById(rootView, id);
        if (vipExpiredText == null) {
            break missingId;
        }

        id = R.id.vip_icon;
        ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
        if (vipIcon == null) {
            break missingId;
        }

        id = R.id.vip_layout;
        ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
        if (vipLayout == null) {
            break missingId;
        }

        id = R.id.vip_view;
        ImageView vipView = ViewBindings.findChildViewById(rootView, id);
        if (vipView == null) {
            break missingId;
        }

        id = R.id.whatsapp_layout;
        ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
        if (whatsappLayout == null) {
            break missingId;
        }

        id = R.id.whatsapp_view;
        ImageView whatsappView = ViewBindings.findChildViewById(rootView, id);
        if (whatsappView == null) {
            break missingId;
        }

        // Reached only when all lookups above succeeded; the same rootView is cast for the root
        // parameter and is also passed again as rootLayout.
        return new ProfileBinding((ConstraintLayout) rootView, balanceCount, balanceIcon, balanceLayout,
                balanceText, callRecordArrow, callRecordView, callRecordsLayout, coinMore, contentLay,
                disturbLayout, disturbSwitch, disturbView, editView, feedbackArrow, headView, menuLayout,
                menuTopLayout, name, nameLay, profileTips, profileTipsLay, rootLayout,
                safetyStandardsLayout, safetyStandardsView, safetyStandardsViewArrow, settingLayout,
                settingView, settingArrow, topLay, ucodeView, vipExpiredText, vipIcon, vipLayout, vipView,
                whatsappLayout, whatsappView);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view by its resource name; it throws Resources.NotFoundException if the id is
        // unknown to those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
