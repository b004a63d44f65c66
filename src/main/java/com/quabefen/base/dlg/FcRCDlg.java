/*
 * Text dialog in the normal_dlg style with a title, a description, an optional input field and ok
 * and cancel buttons from the fc_rc_dlg layout. Each setContentView call runs bindViews again, so
 * the view fields always point at the current layout, and the setters skip any view the layout
 * lacks. The cancel button dismisses, the ok button runs whatever listener setOkButton gives it,
 * and show and dismiss do nothing when the dialog is already in that state.
 */
package com.quabefen.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabefen.commonlib.R;

import app.view.DrawableUtils;

public class FcRCDlg extends Dialog {

    private final Context context;
    TextView titleView;
    TextView descView;
    EditText inputView;
    TextView okButton, okButton2;
    TextView cancelButton;

    public FcRCDlg(Context context) {
        super(context, R.style.normal_dlg);
        this.context = context;
        // This goes through the override below, so the views are bound before any setter can run.
        setContentView(R.layout.fc_rc_dlg);

    }

    private void bindViews() {
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        inputView = findViewById(R.id.input);
        okButton = findViewById(R.id.ok_btn);
        okButton2 = findViewById(R.id.ok_btn2);
        cancelButton = findViewById(R.id.cancel_btn);
        // Unlike the setters, this line has no null check, so any layout set on this dialog needs
        // a view with id cancel_btn.
        cancelButton.setOnClickListener(this::onCancelClicked);

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public String getInput() {
        // Returns an empty string rather than null when the layout has no input view.
        return inputView != null ? inputView.getText().toString() : "";
    }

    public void hideCancelButton() {
        if (cancelButton != null) cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }


    public FcRCDlg setDescText(String text) {
        if (descView != null) {
            DrawableUtils.setText(descView, text);
        }
        return this;
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            DrawableUtils.setText(titleView, text);

        }

    }

    /**
     * The listener replaces any earlier one, and this class does not dismiss on ok, so the
     * listener must dismiss if that is wanted.
     */
    public FcRCDlg setOkButton(String text, View.OnClickListener okListener) {
        if (okButton != null) {
            okButton.setText(text);
            okButton.setOnClickListener(okListener);
        }
        return this;
    }

    public void setInputVisible(boolean visible) {
        if (inputView != null) {
            inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }


}
