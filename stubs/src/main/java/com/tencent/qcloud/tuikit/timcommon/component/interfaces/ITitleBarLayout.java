// Stand-in for the UI kit's TIMCommon ITitleBarLayout (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {

    enum Position { LEFT, MIDDLE, RIGHT }

    void setTitle(String title, Position position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setRightIcon(int resId);

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    ImageView getLeftIcon();

    ImageView getRightIcon();

    TextView getMiddleTitle();

    TextView getRightTitle();
}
