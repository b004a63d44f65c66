/*
 * Empty-state placeholder. It inflates a layout holding a tip text, an icon and an action button
 * that fills this view, then offers chained setters that fill or hide each part. Empty text or a
 * zero resource hides the matching child instead of showing a blank one.
 */
package com.quabefen.app.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabefen.app.R;

public class CommonEmptyView extends RelativeLayout {

    TextView tipsView;
    ImageView iconView;
    TextView actionButton;
    View rootView;

    public CommonEmptyView(Context context) {
        this(context, null, 0);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own params are not applied; the
        // match-parent params below are given through addView.
        View view = LayoutInflater.from(context).inflate(R.layout.uiva_layout_view_common_empty_page, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tipsView = view.findViewById(R.id.empty_tips);
        iconView = view.findViewById(R.id.empty_icon);
        actionButton = view.findViewById(R.id.action_btn);
        addView(view, lp);
        this.rootView = view;

    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommonEmptyView setActionText(String text, OnClickListener listener) {
        if (actionButton != null) {
            if (TextUtils.isEmpty(text)) {
                actionButton.setVisibility(GONE);
            } else {
                actionButton.setVisibility(VISIBLE);
                actionButton.setText(text);
            }
            // The listener is attached even when the button is hidden, and a null listener clears
            // any earlier one.
            actionButton.setOnClickListener(listener);
        }
        return this;
    }

    public CommonEmptyView setIconResource(int drawRes) {
        if (iconView != null) {
            // A zero resource id hides the icon instead of loading an image.
            if (drawRes == 0) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(drawRes);
            }
        }
        return this;
    }


    public CommonEmptyView setTipsText(CharSequence str) {
        // Null becomes empty text; unlike the icon and the button, the tip view stays visible.
        if (str == null) {
            str = "";
        }
        if (tipsView != null) {
            tipsView.setText(str);
        }

        return this;
    }
}
