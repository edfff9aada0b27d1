// Stand-in for the payment SDK's pay task: there is no payment service, so its step does nothing.
package com.alipay.sdk.app;

public class PayTask {
    public void g() {
    }
}
