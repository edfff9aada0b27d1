// Stand-in for the payment SDK's pay-result screen.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayResultActivity extends Activity {
}
