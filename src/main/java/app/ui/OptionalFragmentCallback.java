/*
 * Receives one page of CNY orders and feeds it to the OptionalFragment list. Page 1 replaces the
 * adapter's items while later pages append, and both success and failure close the progress dialog
 * and end the refresh and load-more indicators.
 */
package app.ui;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import app.dialog3.NetUtil;
import com.pelrira.wallet.model.CnyOrderBean;
import com.pelrira.wallet.page.transaction.OptionalFragment;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public final class OptionalFragmentCallback implements HttpInterface {
    public final OptionalFragment fragment;

    public OptionalFragmentCallback(OptionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int requestCode, BaseResponseData response) {
        NetUtil.dismissProgressDialog();
        // Serializing rows back to JSON and parsing it again turns the generic row data into typed
        // CnyOrderBean objects.
        List orderList = JSON.parseArray(JSON.toJSONString(response.getRows()), CnyOrderBean.class);
        OptionalFragment frag = this.fragment;

        if (orderList != null) {
            // Only page 1 clears the old items, so pull-to-refresh replaces the list and load-more
            // appends to it; notifyDataSetChanged runs only when something was removed.
            if (frag.pageNum == 1) {
                if (frag.orderAdapter.getItems().size() > 0) {
                    frag.orderAdapter.getItems().clear();
                    frag.orderAdapter.notifyDataSetChanged();
                }
            }
            frag.orderAdapter.addAll(orderList);
        }

        // Both indicators are finished each time, with a 100 ms delay, since the same callback
        // serves refresh and load-more.
        frag.binding.refreshLayout.finishRefresh(100);
        frag.binding.refreshLayout.finishLoadMore(100);
    }

    @Override
    public final void onFailure(int code, String msg) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(msg);
        OptionalFragment frag = this.fragment;
        frag.binding.refreshLayout.finishRefresh(100);
        frag.binding.refreshLayout.finishLoadMore(100);
    }

    @Override
    public final void onComplete() {
    }
}
