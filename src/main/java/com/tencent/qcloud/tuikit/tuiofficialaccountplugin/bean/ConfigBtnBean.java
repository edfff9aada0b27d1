package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean;

import java.io.Serializable;

/**
 * A button of a channel's chat bar: its text, its type ("1" a link, "2" a user) and the link or
 * user ID it opens.
 */
public class ConfigBtnBean implements Serializable {
    private String text;
    private String type;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
