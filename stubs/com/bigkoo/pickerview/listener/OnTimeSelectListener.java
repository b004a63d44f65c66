// Stand-in for Android-PickerView (not served by the registry), a bottom-sheet date picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
