package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * One amount cell of the top-up grid.
 */
public class RechargeMoneyBean extends BaseBean {
    private final String money;

    public RechargeMoneyBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
