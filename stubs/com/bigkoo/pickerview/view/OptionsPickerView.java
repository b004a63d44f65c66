// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet option picker. The
// picking content is the platform's NumberPicker over the items' texts; submit reports the picked
// index to the listener and closes the picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker numberPicker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, true);
        numberPicker = new NumberPicker(context);
        numberPicker.setWrapSelectorWheel(false);
        contentContainer.addView(numberPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        submitButton.setOnClickListener(v -> {
            if (listener != null && numberPicker.getMaxValue() >= 0 && numberPicker.getDisplayedValues() != null) {
                listener.onOptionsSelect(numberPicker.getValue(), 0, 0, v);
            }
            dismiss();
        });
    }

    public void setPicker(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(Math.max(0, labels.length - 1));
        numberPicker.setDisplayedValues(labels.length == 0 ? null : labels);
    }

    public void setSelectOptions(int option1) {
        if (option1 >= numberPicker.getMinValue() && option1 <= numberPicker.getMaxValue()) {
            numberPicker.setValue(option1);
        }
    }
}
