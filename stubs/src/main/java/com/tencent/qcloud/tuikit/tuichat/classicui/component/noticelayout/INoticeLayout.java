// Stand-in for the UI kit's TUIChat INoticeLayout (not served by any registry): the notice bar
// shown above a chat.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface INoticeLayout {

    RelativeLayout getParentLayout();

    TextView getContent();

    TextView getContentExtra();

    void alwaysShow(boolean show);

    void setOnNoticeClickListener(View.OnClickListener listener);
}
