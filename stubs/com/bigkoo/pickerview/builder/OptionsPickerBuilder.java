// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet option picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText;
    private String cancelText;
    private Integer submitColor;
    private Integer cancelColor;
    private Integer titleBgColor;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    // Looks of the wheel; the stand-in's platform spinner keeps its own.
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /**
     * Ignored, so the title keeps the platform TextView's default size, where Android-PickerView
     * applies this size to the title text.
     */
    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    /**
     * Ignored too, so the body stays the white that BasePickerView paints, where
     * Android-PickerView uses this colour as its background.
     */
    public OptionsPickerBuilder setBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        view.configureTopBar(null, submitText, cancelText, submitColor, cancelColor, titleBgColor);
        return view;
    }
}
