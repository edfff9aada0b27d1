// Stand-in for the UI kit's TIMCommon BaseMinimalistLightActivity (not served by any registry): the
// base of the kit's minimalist-styled screens; it behaves as the light base.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

public class BaseMinimalistLightActivity extends BaseLightActivity {
}
