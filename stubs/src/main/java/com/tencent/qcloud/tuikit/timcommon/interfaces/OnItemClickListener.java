// Stand-in for the UI kit's TIMCommon OnItemClickListener (not served by any registry): the message
// list's click callbacks; a class whose callbacks do nothing until overridden.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class OnItemClickListener {

    public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {}

    public void onMessageClick(View view, int position, TUIMessageBean messageBean) {}

    public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {}

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {}

    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {}

    public void onTextSelected(View view, int position, TUIMessageBean messageBean) {}

    public void onReplyMessageClick(View view, int position, TUIMessageBean messageBean) {}

    public void onMessageReadStatusClick(View view, TUIMessageBean messageBean) {}
}
