// Stand-in for the payment SDK's device-report client holder (renamed package): the shared
// holder, its RPC client and service, and the last result.
package app.rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DaoHolder {
    public static DaoHolder instance;
    public static volatile DataReportResult lastResult;
    public Object client;
    public Object rpcService;
    public final Context context;
    public final String gateway;

    public DaoHolder(Context context, String gateway) {
        this.context = context;
        this.gateway = gateway;
    }

    public static void refresh(DaoHolder holder) {
        holder.rpcService = new com.alipay.tscenter.biz.rpc.report.general.a_2();
    }
}
