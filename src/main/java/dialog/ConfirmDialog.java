package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quabefen.base.dlg.FcRCDlg;
import com.quabefen.commonlib.R;

/**
 * Yes/no dialog on the fc_rc_dlg layout: a title or message, a confirm button whose listener the
 * caller sets (it dismisses the dialog itself when it wants to) and a cancel button that dismisses.
 */
public class ConfirmDialog extends FcRCDlg {

    public ConfirmDialog(Context context) {
        super(context);
    }

    private TextView okButton() {
        return findViewById(R.id.ok_btn);
    }

    private TextView cancelButton() {
        return findViewById(R.id.cancel_btn);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title == null ? null : title.toString());
    }

    public void setMessage(String message) {
        setDescText(message);
    }

    public void setContentText(String message) {
        setDescText(message);
    }

    public void setContent(String message) {
        setDescText(message);
    }

    public void setConfirmText(String text) {
        TextView okButton = okButton();
        if (okButton != null) okButton.setText(text);
    }

    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setOkText(String text) {
        setConfirmText(text);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        TextView okButton = okButton();
        if (okButton != null) okButton.setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setOnConfirmClickListener(listener);
    }

    public void setOnPositiveClickListener(View.OnClickListener listener) {
        setOnConfirmClickListener(listener);
    }

    public void setOkListener(View.OnClickListener listener) {
        setOnConfirmClickListener(listener);
    }

    public void setOnConfirm(View.OnClickListener listener) {
        setOnConfirmClickListener(listener);
    }

    /** Replaces the cancel button's default dismiss. */
    public void setOnCancel(View.OnClickListener listener) {
        TextView cancelButton = cancelButton();
        if (cancelButton != null) cancelButton.setOnClickListener(listener);
    }

    /** Leaves only the confirm button. */
    public void setSingleButton() {
        hideCancelButton();
    }

    /** Back and outside taps no longer close the dialog. */
    public ConfirmDialog setPersistent() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setOnCancel(listener);
    }

    public void close() {
        dismiss();
    }
}
