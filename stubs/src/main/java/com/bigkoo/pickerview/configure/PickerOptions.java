// Stand-in for the picker library's options holder (Android-PickerView, not served by Maven
// Central): the fields the app sets.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public PickerOptions(int type) {
        this.type = type;
    }
}
