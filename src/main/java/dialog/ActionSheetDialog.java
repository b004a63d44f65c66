/*
 * Builds its whole view in code: a vertical white LinearLayout of TextView rows made by row, set
 * as the content of a dialog whose window sits at the bottom, fills the width and uses the bottom
 * slide animation. Item rows pass their label and position to the listener, and the destructive
 * row passes the position right after the last item.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabefen.app.R;

/**
 * Sheet of choices sliding up from the bottom: an optional title and message, one row per item, an
 * optional destructive row after them (in red) and a cancel row. Tapping a row dismisses the sheet
 * and reports the row's label and index; cancel only dismisses.
 */
public class ActionSheetDialog extends Dialog {

    public enum ActionSheetStyle { ActionSheet }

    public ActionSheetDialog(String title, String message, String cancelText, String[] items,
                             String destructiveText, Context context, ActionSheetStyle style,
                             ActionSheetListener listener) {
        super(context, R.style.normal_dlg);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // Title and message rows get no click listener, so taps on them do nothing.
        if (title != null) sheet.addView(row(context, title, density, Color.GRAY, null));
        if (message != null) sheet.addView(row(context, message, density, Color.GRAY, null));
        // A null items array counts as empty, which makes the destructive row's index 0.
        int count = items == null ? 0 : items.length;
        for (int i = 0; i < count; i++) {
            // Copies go into finals so each lambda keeps its own row's values.
            final int position = i;
            final String label = items[i];
            sheet.addView(row(context, label, density, Color.BLACK, v -> {
                // The sheet is dismissed before the listener runs, for item and destructive rows
                // alike.
                dismiss();
                if (listener != null) listener.onItemClick(label, position);
            }));
        }
        if (destructiveText != null) {
            sheet.addView(row(context, destructiveText, density, Color.RED, v -> {
                dismiss();
                // With items A and B and destructive text Delete, taps report (A, 0), (B, 1) and
                // (Delete, 2).
                if (listener != null) listener.onItemClick(destructiveText, count);
            }));
        }
        if (cancelText != null) {
            TextView cancel = row(context, cancelText, density, Color.BLACK, v -> dismiss());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the cancel row gets explicit params, which add an 8 dp gap above it; the other
            // rows take the vertical LinearLayout defaults of full width and wrapped height.
            lp.topMargin = (int) (8 * density);
            cancel.setLayoutParams(lp);
            sheet.addView(cancel);
        }
        setContentView(sheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Done after setContentView, this widens the window to full width at wrapped height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.bottomDialogStyle);
        }
    }

    private static TextView row(Context context, String text, float density, int color,
                                View.OnClickListener onClick) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        // Each row gets 14 dp padding on every side, and setTextSize(16) is in sp.
        int pad = (int) (14 * density);
        row.setPadding(pad, pad, pad, pad);
        if (onClick != null) row.setOnClickListener(onClick);
        return row;
    }
}
