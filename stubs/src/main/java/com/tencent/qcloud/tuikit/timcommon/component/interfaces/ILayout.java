// Stand-in for the UI kit's TIMCommon ILayout (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

public interface ILayout {

    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);
}
