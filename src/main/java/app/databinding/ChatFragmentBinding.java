/*
 * Binds the chat screen layout to typed fields: the message list with its refresh wrapper, the
 * text input with emoji, gallery, gift and send controls, the no-message and mention panels, the
 * new-message counter and a connection text. inflate builds the layout, using the parent only for
 * layout params, and hands the root to bind. bind resolves each child in a fixed order and either
 * passes all of them to the private constructor or throws on the first one it cannot find. The
 * root is a custom resizable relative layout and is stored twice, once as the ViewBinding root and
 * once as rootContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.auv.fun.emojilibs.EmojiconEditText;
import com.kaisengao.likeview.like.KsgLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quabefen.app.R;
import com.quabefen.app.ui.chat.AdjustSizeRelativeLayout;
import com.quabefen.pictureservice.view.FCHeadImageView;
import com.quabefen.pictureservice.view.FCImageView;

/**
 * Instances are immutable holders: every field is final and is set once in the constructor.
 */
public final class ChatFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; this is the same object as rootContainer, since bind fills both from a
     * cast of the inflated root.
     */
    @androidx.annotation.NonNull
    private final AdjustSizeRelativeLayout rootView;

    /**
     * Exposes the root under its layout ID name. No lookup is done for it, so it can never be a
     * different view from getRoot().
     */
    @androidx.annotation.NonNull
    public final AdjustSizeRelativeLayout rootContainer;

    @androidx.annotation.NonNull
    public final LinearLayout chatCallLayout;

    @androidx.annotation.NonNull
    public final ImageView chatEmojiView;

    @androidx.annotation.NonNull
    public final KsgLikeView chatFloatHeart;

    @androidx.annotation.NonNull
    public final FrameLayout chatNoMsg;

    @androidx.annotation.NonNull
    public final FCHeadImageView chatNoMsgHead;

    @androidx.annotation.NonNull
    public final TextView chatNoMsgText;

    @androidx.annotation.NonNull
    public final ConstraintLayout chatTextLay;

    @androidx.annotation.NonNull
    public final ImageView chatToolGallery;

    @androidx.annotation.NonNull
    public final ImageView chatToolGift;

    @androidx.annotation.NonNull
    public final LinearLayout chatToolLay;

    @androidx.annotation.NonNull
    public final EmojiconEditText editInput;

    /**
     * Declared as a plain View because bind takes it without a cast, so a view of any type under
     * the editing_cover ID is accepted.
     */
    @androidx.annotation.NonNull
    public final View editingCover;

    @androidx.annotation.NonNull
    public final ConstraintLayout funcLayout;

    @androidx.annotation.NonNull
    public final LinearLayout funcLayoutMoreLayout;

    @androidx.annotation.NonNull
    public final FCHeadImageView mentionHead;

    @androidx.annotation.NonNull
    public final LinearLayout mentionLayout;

    @androidx.annotation.NonNull
    public final FCImageView mentionRoleImage;

    @androidx.annotation.NonNull
    public final TextView mentionRoleName;

    @androidx.annotation.NonNull
    public final TextView mentionText;

    @androidx.annotation.NonNull
    public final TextView newMsgNum;

    @androidx.annotation.NonNull
    public final CardView newMsgNumCard;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final ImageView sendMsg;

    @androidx.annotation.NonNull
    public final TextView tcpConnecting;

    @androidx.annotation.NonNull
    public final LinearLayout topLayout;

    /**
     * Arguments are positional and must match the call at the end of bind. Parameters of the same
     * type, such as the two FCHeadImageView ones or the many TextView ones, would still compile if
     * swapped and would then bind the wrong views.
     */
    private ChatFragmentBinding(@androidx.annotation.NonNull AdjustSizeRelativeLayout rootView,
            @androidx.annotation.NonNull AdjustSizeRelativeLayout rootContainer,
            @androidx.annotation.NonNull LinearLayout chatCallLayout,
            @androidx.annotation.NonNull ImageView chatEmojiView,
            @androidx.annotation.NonNull KsgLikeView chatFloatHeart,
            @androidx.annotation.NonNull FrameLayout chatNoMsg,
            @androidx.annotation.NonNull FCHeadImageView chatNoMsgHead,
            @androidx.annotation.NonNull TextView chatNoMsgText,
            @androidx.annotation.NonNull ConstraintLayout chatTextLay,
            @androidx.annotation.NonNull ImageView chatToolGallery,
            @androidx.annotation.NonNull ImageView chatToolGift,
            @androidx.annotation.NonNull LinearLayout chatToolLay,
            @androidx.annotation.NonNull EmojiconEditText editInput,
            @androidx.annotation.NonNull View editingCover,
            @androidx.annotation.NonNull ConstraintLayout funcLayout,
            @androidx.annotation.NonNull LinearLayout funcLayoutMoreLayout,
            @androidx.annotation.NonNull FCHeadImageView mentionHead,
            @androidx.annotation.NonNull LinearLayout mentionLayout,
            @androidx.annotation.NonNull FCImageView mentionRoleImage,
            @androidx.annotation.NonNull TextView mentionRoleName,
            @androidx.annotation.NonNull TextView mentionText,
            @androidx.annotation.NonNull TextView newMsgNum,
            @androidx.annotation.NonNull CardView newMsgNumCard,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
            @androidx.annotation.NonNull ImageView sendMsg,
            @androidx.annotation.NonNull TextView tcpConnecting,
            @androidx.annotation.NonNull LinearLayout topLayout) {
        // These are plain stores with no checks; the non-null guarantee comes from bind, which is
        // the only caller.
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.chatCallLayout = chatCallLayout;
        this.chatEmojiView = chatEmojiView;
        this.chatFloatHeart = chatFloatHeart;
        this.chatNoMsg = chatNoMsg;
        this.chatNoMsgHead = chatNoMsgHead;
        this.chatNoMsgText = chatNoMsgText;
        this.chatTextLay = chatTextLay;
        this.chatToolGallery = chatToolGallery;
        this.chatToolGift = chatToolGift;
        this.chatToolLay = chatToolLay;
        this.editInput = editInput;
        this.editingCover = editingCover;
        this.funcLayout = funcLayout;
        this.funcLayoutMoreLayout = funcLayoutMoreLayout;
        this.mentionHead = mentionHead;
        this.mentionLayout = mentionLayout;
        this.mentionRoleImage = mentionRoleImage;
        this.mentionRoleName = mentionRoleName;
        this.mentionText = mentionText;
        this.newMsgNum = newMsgNum;
        this.newMsgNumCard = newMsgNumCard;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sendMsg = sendMsg;
        this.tcpConnecting = tcpConnecting;
        this.topLayout = topLayout;
    }

    /**
     * Satisfies ViewBinding with the narrower root type, so callers get the resizable layout
     * without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public AdjustSizeRelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChatFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root rather than
        // the parent, which is what bind expects. The parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.uiva_layout_fragment_chat, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, and only when asked for. A null parent
            // with attachToParent true fails at this call.
            parent.addView(root);
        }
        // bind runs after any attaching, so if bind throws, the root has already been added to the
        // parent.
        return bind(root);
    }

    // Looks up every required child view; a missing one fails with its resource name.
    @androidx.annotation.NonNull
    public static ChatFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // child that was missing.
        int id;
        // The labeled block acts as a shared failure exit: each null check breaks out to the
        // single throw below instead of repeating it.
        missingId: {

            // The root itself serves as rootContainer, with no child lookup. A root of any other
            // class throws ClassCastException here, before any ID is checked.
            AdjustSizeRelativeLayout rootContainer = (AdjustSizeRelativeLayout) rootView;

            // Lookups run in alphabetical order of their ID names, from chat_call_layout to
            // top_layout. When several views are absent, the error names the first of them in that
            // order; for example, if both send_msg and chat_tool_gift are missing, it reports
            // chat_tool_gift.
            id = R.id.chat_call_layout;
            // findChildViewById searches only inside rootView, so a view with this ID elsewhere in
            // the window is not found. The cast relies on the layout declaring a LinearLayout
            // under this ID.
            LinearLayout chatCallLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatCallLayout == null) {
                break missingId;
            }
            id = R.id.chat_emoji_view;
            ImageView chatEmojiView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatEmojiView == null) {
                break missingId;
            }
            id = R.id.chat_float_heart;
            KsgLikeView chatFloatHeart = (KsgLikeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatFloatHeart == null) {
                break missingId;
            }
            id = R.id.chat_no_msg;
            FrameLayout chatNoMsg = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatNoMsg == null) {
                break missingId;
            }
            id = R.id.chat_no_msg_head;
            FCHeadImageView chatNoMsgHead = (FCHeadImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatNoMsgHead == null) {
                break missingId;
            }
            id = R.id.chat_no_msg_text;
            TextView chatNoMsgText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatNoMsgText == null) {
                break missingId;
            }
            id = R.id.chat_text_lay;
            ConstraintLayout chatTextLay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatTextLay == null) {
                break missingId;
            }
            id = R.id.chat_tool_gallery;
            ImageView chatToolGallery = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatToolGallery == null) {
                break missingId;
            }
            id = R.id.chat_tool_gift;
            ImageView chatToolGift = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatToolGift == null) {
                break missingId;
            }
            id = R.id.chat_tool_lay;
            LinearLayout chatToolLay = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatToolLay == null) {
                break missingId;
            }
            id = R.id.edit_input;
            EmojiconEditText editInput = (EmojiconEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }
            id = R.id.editing_cover;
            View editingCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editingCover == null) {
                break missingId;
            }
            id = R.id.func_layout;
            ConstraintLayout funcLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (funcLayout == null) {
                break missingId;
            }
            id = R.id.func_layout_more_layout;
            LinearLayout funcLayoutMoreLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (funcLayoutMoreLayout == null) {
                break missingId;
            }
            id = R.id.mention_head;
            FCHeadImageView mentionHead = (FCHeadImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mentionHead == null) {
                break missingId;
            }
            id = R.id.mention_layout;
            LinearLayout mentionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mentionLayout == null) {
                break missingId;
            }
            id = R.id.mention_role_image;
            FCImageView mentionRoleImage = (FCImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mentionRoleImage == null) {
                break missingId;
            }
            id = R.id.mention_role_name;
            TextView mentionRoleName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mentionRoleName == null) {
                break missingId;
            }
            id = R.id.mention_text;
            TextView mentionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mentionText == null) {
                break missingId;
            }
            id = R.id.new_msg_num;
            TextView newMsgNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newMsgNum == null) {
                break missingId;
            }
            id = R.id.new_msg_num_card;
            CardView newMsgNumCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newMsgNumCard == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.send_msg;
            ImageView sendMsg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendMsg == null) {
                break missingId;
            }
            id = R.id.tcp_connecting;
            TextView tcpConnecting = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tcpConnecting == null) {
                break missingId;
            }
            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all 26 lookups have returned non-null. The root is cast again for
            // the rootView parameter, so rootView and rootContainer end up as the same instance.
            return new ChatFragmentBinding((AdjustSizeRelativeLayout) rootView, rootContainer,
                    chatCallLayout, chatEmojiView, chatFloatHeart, chatNoMsg, chatNoMsgHead, chatNoMsgText,
                    chatTextLay, chatToolGallery, chatToolGift, chatToolLay, editInput, editingCover, funcLayout,
                    funcLayoutMoreLayout, mentionHead, mentionLayout, mentionRoleImage, mentionRoleName,
                    mentionText,
                            newMsgNum, newMsgNumCard, recyclerView, refreshLayout, sendMsg, tcpConnecting, topLayout);

        }
        // Reachable only through a break. getResourceName turns the numeric ID into
        // package:type/entry form; for example, a missing send_msg gives a message ending in
        // id/send_msg.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers that inflate this layout need no try block. The
        // message names only the first missing view, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
