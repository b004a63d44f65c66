/*
 * Binds a chat list row layout holding a date label, a head image and a message text under a
 * relative layout root. inflate builds the row and passes it to bind. bind finds the three
 * children by ID in date, head and message order, then either builds the holder or throws naming
 * the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabefen.app.R;
import com.quabefen.pictureservice.view.FCHeadImageView;

public final class ChatWeakMsgItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView chatWeakDate;

    @androidx.annotation.NonNull
    public final FCHeadImageView chatWeakHead;

    @androidx.annotation.NonNull
    public final TextView chatWeakMsg;

    /**
     * Called only from bind, once all three lookups have succeeded.
     */
    private ChatWeakMsgItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView chatWeakDate,
            @androidx.annotation.NonNull FCHeadImageView chatWeakHead,
            @androidx.annotation.NonNull TextView chatWeakMsg) {
        this.rootView = rootView;
        this.chatWeakDate = chatWeakDate;
        this.chatWeakHead = chatWeakHead;
        this.chatWeakMsg = chatWeakMsg;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChatWeakMsgItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the row root. Attaching, when requested,
        // happens on a separate call, so the returned view stays the row root and not the parent;
        // that separate call needs a non-null parent.
        View root = inflater.inflate(R.layout.uiva_layout_list_item_chat_content_weak_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; a missing one fails with its resource name.
    @androidx.annotation.NonNull
    public static ChatWeakMsgItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress so the throw below can name it; with chat_weak_head
        // absent, for example, the message ends in id/chat_weak_head.
        int id;
        missingId: {
            id = R.id.chat_weak_date;
            TextView chatWeakDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatWeakDate == null) {
                break missingId;
            }
            id = R.id.chat_weak_head;
            FCHeadImageView chatWeakHead = (FCHeadImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatWeakHead == null) {
                break missingId;
            }
            id = R.id.chat_weak_msg;
            TextView chatWeakMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatWeakMsg == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the
            // children have been found.
            return new ChatWeakMsgItemBinding((RelativeLayout) rootView, chatWeakDate, chatWeakHead, chatWeakMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
