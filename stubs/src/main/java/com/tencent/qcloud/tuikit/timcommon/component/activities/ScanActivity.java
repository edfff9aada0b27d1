// Stand-in for the UI kit's TIMCommon ScanActivity, the QR capture screen (not served by any
// registry). There is no camera here: it answers at once with the intent's own "SCAN_RESULT" extra
// (RESULT_OK), or RESULT_CANCELED when the intent carries none.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra("SCAN_RESULT");
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
