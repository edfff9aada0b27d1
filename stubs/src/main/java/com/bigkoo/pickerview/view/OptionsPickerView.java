// Stand-in for the picker library's option picker (Android-PickerView, not served by Maven
// Central): show() lists the items in a dialog; a tap hands its index to the options listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView {
    private final PickerOptions options;
    private List<?> items;
    private String title;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setSelectOptions(int option1) {
        this.selected = option1;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(options.context)
                .setTitle(title)
                .setSingleChoiceItems(labels, selected, (dialog, which) -> {
                    dialog.dismiss();
                    options.optionsSelectListener.onOptionsSelect(which, 0, 0, null);
                })
                .show();
    }
}
