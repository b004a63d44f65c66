// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet date picker. The
// picking content is the platform's DatePicker in spinner mode, bounded by the range; submit reports
// the picked day to the listener and closes the picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final DatePicker datePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean outSideCancelable, boolean[] type) {
        super(context, outSideCancelable);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar initial = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (type != null && type.length > 2 && !type[2]) {
            View day = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        contentContainer.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        submitButton.setOnClickListener(v -> {
            // Only a day can be picked here. Clearing the calendar first makes the reported Date
            // the start of that day in the default time zone, whatever hours, minutes or seconds
            // columns the type asks for.
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), v);
            }
            dismiss();
        });
    }
}
