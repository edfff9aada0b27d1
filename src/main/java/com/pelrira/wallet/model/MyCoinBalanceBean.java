package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * One coin row of the wallet: its name, the balance and its rate in RMB (symbol and icon are not
 * shown).
 */
public class MyCoinBalanceBean extends BaseBean {
    private final String name;
    private final double balance;
    private final double rate;

    public MyCoinBalanceBean(String name, String symbol, String icon, double balance, double rate) {
        this.name = name;
        this.balance = balance;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public double getBalance() {
        return balance;
    }

    public double getRate() {
        return rate;
    }
}
