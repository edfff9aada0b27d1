package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

import java.util.List;

/**
 * The data part of a myBill answer: the number of bills and one page of them.
 */
public class BillTotalBean extends BaseBean {
    private int total;
    private List<BillBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BillBean> getList() {
        return list;
    }

    public void setList(List<BillBean> list) {
        this.list = list;
    }
}
