/*
 * Builds a dialog's content in code: a centred vertical column with a progress spinner above a
 * message line, padded on every side and styled by normal_dlg. setMessage fills the line and hides
 * it when there is nothing to show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabefen.app.R;

/**
 * Modal spinner with a message, shown while a request runs. Back cancels it.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.normal_dlg);
        // Converts 16 dp to pixels with the display density; at density 2.0 this gives 32 px, and
        // the cast truncates any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(true);
        // Taps outside the window are ignored, so only Back ends the wait.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // A null or empty message makes the line GONE rather than INVISIBLE, so the spinner stays
        // centred with no blank gap under it.
        messageView.setVisibility(message == null || message.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
