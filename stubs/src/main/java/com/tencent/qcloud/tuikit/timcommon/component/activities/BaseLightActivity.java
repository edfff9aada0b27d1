// Stand-in for the UI kit's TIMCommon BaseLightActivity (not served by any registry): the base of the
// kit's light-styled screens. Where the manifest gives no AppCompat theme it applies a light one.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.timcommon.R;

public class BaseLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TypedArray a = obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        boolean appCompat = a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
        a.recycle();
        if (!appCompat) {
            setTheme(R.style.TUIKitStubLightTheme);
        }
        super.onCreate(savedInstanceState);
    }
}
