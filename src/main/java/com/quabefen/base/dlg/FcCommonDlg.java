/*
 * Abstract base for dialogs that use the common_dlg style by default, notify an optional
 * DialogListener when it is attached and on each show call, and size the window just before it
 * first appears. A width of zero or less, including the default -1, makes the window full width
 * with wrapped height; otherwise the width and height fields are applied as given. Both dismiss
 * and show check isShowing, so repeated calls do nothing, and detaching from the window dismisses
 * first.
 */
package com.quabefen.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.quabefen.commonlib.R;

import util.DensityUtils;

public abstract class FcCommonDlg extends Dialog {


    protected Context context;
    protected DialogListener listener;
    /**
     * Width and height are window sizes in pixels, and -1 means unset; dpToPx turns dp into the
     * pixel value these fields expect.
     */
    protected int width = -1;
    protected int height = -1;
    protected int dpToPx(float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public FcCommonDlg(Context context) {
        this(context, R.style.common_dlg);
    }

    public FcCommonDlg(Context context, int res) {
        super(context, res);
        this.context = context;
    }

    public FcCommonDlg setPersistent() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            // onAttached fires as soon as a non-null listener is set, even before the dialog is
            // shown; passing null only clears the listener.
            this.listener.onAttached(this);
        }
    }

    public FcCommonDlg setContentViewWithListener(int res, DialogListener listener) {
        super.setContentView(res);
        setDialogListener(listener);
        return this;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public FcCommonDlg setViewWithListener(View view, DialogListener listener) {
        super.setContentView(view);
        setDialogListener(listener);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // onShown is called on every show call, even when the dialog is already visible and
        // nothing else happens.
        if (listener != null) {
            listener.onShown(this);
        }
        if (!isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (width <= 0) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = width;
                // Height is taken as set even when it is still -1, which is the value of
                // MATCH_PARENT.
                lp.height = height;
            }

            getWindow().setAttributes(lp);
            super.show();
        }
    }


    public interface DialogListener {
        public void onAttached(Dialog dialog);

        public void onShown(Dialog dialog);
    }
}
