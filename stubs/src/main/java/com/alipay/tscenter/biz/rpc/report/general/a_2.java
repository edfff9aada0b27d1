// Stand-in for the payment SDK's device-report service (renamed): there is no report server, so
// every call answers a failed result.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class a_2 {
    public DataReportResult a() {
        DataReportResult result = new DataReportResult();
        result.success = false;
        result.resultCode = "no report server";
        return result;
    }
}
