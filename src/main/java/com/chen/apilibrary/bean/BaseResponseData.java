/*
 * Carries the fields of a server reply as plain getters and setters; only getMsg alters what it
 * returns, substituting "-unknown-" when the message is null or empty, so callers can show it
 * without a null check.
 */
package com.chen.apilibrary.bean;

import android.text.TextUtils;

public class BaseResponseData extends BaseBean {
    private String code;
    /**
     * Typed as Object, so callers must cast or convert rows and data themselves into the shape
     * they expect.
     */
    private Object rows;
    private Object data;
    private String groupId;
    private String msg;
    private String url;

    private String resetToken;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMsg() {
        // TextUtils.isEmpty treats both null and "" as empty, so for example msg = "" yields
        // "-unknown-".
        if (TextUtils.isEmpty(msg)) {
            return "-unknown-";
        }
        return msg;
    }

    public String getResetToken() {
        return resetToken;
    }

    public Object getRows() {
        return rows;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResetToken(String resetToken) {
        this.resetToken = resetToken;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
