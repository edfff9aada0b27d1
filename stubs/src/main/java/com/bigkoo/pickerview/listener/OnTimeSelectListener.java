// Stand-in for the picker library's time-selected callback (Android-PickerView, not served by
// Maven Central): written from the app's callers only.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
