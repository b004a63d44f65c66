package com.quabefen.base.dlg;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.quabefen.commonlib.R;

/**
 * FcCommonDlg that sits at the bottom of the screen and slides in from below.
 */
public abstract class FcCommonBtmDlg extends FcCommonDlg {

    public FcCommonBtmDlg(Context context) {
        super(context, R.style.common_dlg);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogStyle);
        }
        super.show();
    }
}
