/*
 * Callback contract with three hooks: completion, a boolean outcome, and a failure message.
 */
package com.chen.apilibrary.http;

public interface DownloadInterface {

    void onComplete();

    void onSuccess(boolean isSuccess);

    void onFailure(String msg);

}
