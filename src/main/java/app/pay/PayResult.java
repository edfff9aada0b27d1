/*
 * Enumerates payment outcomes: Success, Fail and NEED_NEXT.
 */
package app.pay;

public enum PayResult {

    /**
     * 成功
     */
    Success,
    /**
     * 失败
     */
    Fail,
    NEED_NEXT,
    ;

    PayResult() {
    }

}
