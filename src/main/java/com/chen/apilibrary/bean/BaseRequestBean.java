/*
 * Collects request parameters in a mutable key-value map that callers fill through the addParams
 * overloads and then read back; getBody(boolean) also writes the current HTTP token from AppHelper
 * under "token" before returning that same map, so reading the body that way changes it.
 */
package com.chen.apilibrary.bean;

import app.storage.AppHelper;

import java.util.HashMap;
import java.util.Map;

public class BaseRequestBean extends BaseBean {
    private Map<String, Object> body;

    /**
     * Starts with an empty map so the first addParams call has somewhere to put values.
     */
    public BaseRequestBean() {
        body = new HashMap<>();
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    /**
     * A String value lands here rather than in the Object overload, and is stored through the
     * three-argument form.
     */
    public void addParams(String key, String value) {
        addParams(key, value, true);
    }

    /**
     * Recreates the map if setBody(null) cleared it; a repeated key replaces the earlier value.
     */
    public void addParams(String key, Object value) {
        if (body == null) {
            body = new HashMap<>();
        }
        body.put(key, value);
    }

    /**
     * 总是附加 token 参数，hasToken 未被使用
     */
    public Map<String, Object> getBody(boolean hasToken) {
        // Repeated calls overwrite the single "token" entry rather than adding more.
        addParams("token", AppHelper.getHttpToken(), false);
        return body;
    }

    /**
     * toJson 未被使用，值总是放入 body
     */
    public void addParams(String key, String value, boolean toJson) {
        if (body == null) {
            body = new HashMap<>();
        }
        body.put(key, value);
    }
}
