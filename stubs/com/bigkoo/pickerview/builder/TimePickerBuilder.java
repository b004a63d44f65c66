// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet date picker: the
// builder of a TimePickerView. Labels, gravity, centre label and cycling shape the wheels of the real
// picker; the platform DatePicker used here has no such options, so they are accepted and unused.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String titleText = "";
    private String submitText = "OK";
    private String cancelText = "Cancel";
    private Integer submitColor;
    private Integer cancelColor;
    private Integer titleBgColor;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean outSideCancelable = true;
    private boolean[] type;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** Columns shown: year, month, day, hours, minutes, seconds; the stand-in honours the day column. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    // Looks of the wheels; the stand-in's platform spinner keeps its own.
    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    /**
     * Ignored, so the title keeps the platform TextView's default size, where Android-PickerView
     * applies this size to the title text.
     */
    public TimePickerBuilder setTitleSize(int size) {
        return this;
    }

    /**
     * Ignored too, so the body stays the white that BasePickerView paints, where
     * Android-PickerView uses this colour as its background.
     */
    public TimePickerBuilder setBgColor(int color) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener, date, startDate, endDate, outSideCancelable, type);
        view.configureTopBar(titleText, submitText, cancelText, submitColor, cancelColor, titleBgColor);
        return view;
    }
}
