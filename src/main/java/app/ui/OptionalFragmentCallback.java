package app.ui;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import app.dialog3.NetUtil;
import com.pelrira.wallet.adapter.CnyOrderAdapter;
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
        // The rows take a JSON round trip to become CnyOrderBean objects.
        Object rowsObj = response.getRows();
        String json = JSON.toJSONString(rowsObj);
        List orderList = JSON.parseArray(json, CnyOrderBean.class);
        OptionalFragment frag = this.fragment;

        // A null parse leaves the list unchanged but still ends both spinners below.
        if (orderList != null) {
            int pageNum = frag.pageNum;
            // Page 1 is a fresh load, so old items are cleared first; later pages only append.
            if (pageNum == 1) {
                CnyOrderAdapter adapter = frag.orderAdapter;
                List items = adapter.getItems();
                int size = items.size();
                if (size > 0) {
                    CnyOrderAdapter adapter2 = frag.orderAdapter;
                    List items2 = adapter2.getItems();
                    items2.clear();
                    CnyOrderAdapter adapter3 = frag.orderAdapter;
                    adapter3.notifyDataSetChanged();
                }
            }
            frag.orderAdapter.addAll(orderList);
        }

        // Both are finished on every success because the call can come from either a refresh or a
        // load-more.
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
