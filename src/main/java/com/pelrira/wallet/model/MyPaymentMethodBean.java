package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * One saved payment method (myPaymentWay). type is a PaymentMethod code: "1" bank card, "2" Alipay,
 * "3" WeChat; url is the uploaded pay-code image; selected is the row's check state on screen.
 */
public class MyPaymentMethodBean extends BaseBean {
    private int id;
    private String type;
    private String bankName;
    private String showContent;
    private String url;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
