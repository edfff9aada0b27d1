// Stand-in for the wheel picker view (Android-WheelView, not on Maven Central): the selected-item
// listener, the current item and the scroll step, as far as the app calls them.
package com.bigkoo.wheelview.view;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public OnItemSelectedListener e;
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    public void f(int action) {
        invalidate();
    }
}
