// Stand-in for the picker library's option-selected callback (Android-PickerView, not served by
// Maven Central): written from the app's callers only.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
