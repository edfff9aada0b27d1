package com.tencent.qcloud.tuikit.timcommon.component.activities;

/**
 * Base of the new-UI light screens: the kit's light screen.
 */
public class BaseNewUILightActivity extends BaseLightActivity {
}
