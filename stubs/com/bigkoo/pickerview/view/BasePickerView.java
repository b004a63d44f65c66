// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet date picker. The
// picker is a panel at the bottom of the activity: a top bar (id rv_topbar of the app) with cancel,
// title and submit, above the picking content. show() adds it to the activity's content, dismiss()
// removes it; a tap outside dismisses it when outSideCancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BasePickerView {
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final TextView cancelButton;
    protected final TextView submitButton;
    protected final TextView titleView;
    private boolean showing;

    public BasePickerView(Context context, boolean outSideCancelable) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        if (outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        RelativeLayout topBar = new RelativeLayout(context);
        // The id name is looked up among the app's own resources. If the app defines no rv_topbar
        // id, getIdentifier gives 0 and a generated id is used instead, so a findViewById for
        // rv_topbar finds nothing. Android-PickerView's own layout always gives the top bar that
        // id.
        int topBarId = context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName());
        topBar.setId(topBarId != 0 ? topBarId : View.generateViewId());
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        topBar.setPadding(padding, padding / 2, padding, padding / 2);
        cancelButton = new TextView(context);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_START);
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        topBar.addView(cancelButton, left);
        titleView = new TextView(context);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(titleView, center);
        submitButton = new TextView(context);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_END);
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        topBar.addView(submitButton, right);
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancelButton.setOnClickListener(v -> dismiss());
    }

    /** Texts and colours of the top bar; a null colour keeps the default. */
    public void configureTopBar(String title, String submit, String cancel, Integer submitColor, Integer cancelColor, Integer barColor) {
        titleView.setText(title);
        submitButton.setText(submit);
        cancelButton.setText(cancel);
        if (submitColor != null) {
            submitButton.setTextColor(submitColor);
        }
        if (cancelColor != null) {
            cancelButton.setTextColor(cancelColor);
        }
        if (barColor != null) {
            ((View) titleView.getParent()).setBackgroundColor(barColor);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * The panel appears at once, and dismiss removes it at once. Android-PickerView slides the
     * picker in and out with an animation.
     */
    public void show() {
        if (showing || !(context instanceof Activity)) {
            return;
        }
        ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        showing = false;
    }
}
