// Stand-in for the payment SDK's sign-in task: there is no payment service, so cancelling does
// nothing.
package com.alipay.sdk.app;

public class AuthTask {
    public void d() {
    }
}
