/*
 * Receives request outcomes on the main thread, with the caller's request code passed back.
 */
package com.chen.apilibrary.http;

import com.chen.apilibrary.bean.BaseResponseData;

public interface HttpInterface {

    void onComplete();

    void onSuccess(int requestCode, BaseResponseData data);

    void onFailure(int requestCode, String msg);

}
