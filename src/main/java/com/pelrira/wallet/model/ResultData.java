package com.pelrira.wallet.model;

import app.pay.PayResult;

/**
 * Generic result wrapper with three public, mutable fields: a message, a PayResult status and a
 * data payload of type T. The constructors fill different subsets of these fields, and any field a
 * constructor does not set stays null.
 */
public class ResultData<T> {
    public String message;
    public PayResult status;
    public T data;

    /**
     * Leaves message, status and data all null, so callers set the public fields directly.
     */
    public ResultData() {
    }


    public ResultData(PayResult status) {
        this.status = status;
    }

    public ResultData(PayResult status,String message) {
        this.message = message;
        this.status = status;
    }


    public ResultData(T data, PayResult status, String message) {
        this.data = data;
        this.message = message;
        this.status = status;
    }


    /**
     * Sets data and status only, so message stays null.
     */
    public ResultData(T data, PayResult status) {
        this.data = data;
        this.status = status;
    }
}
