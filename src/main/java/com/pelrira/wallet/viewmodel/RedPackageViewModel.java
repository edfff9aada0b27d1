/*
 * Fetches one red packet's detail by its order number and publishes it through
 * redDetailBeanLiveData. Only a successful response with parsable data produces a value, tagged
 * Success. A failure only shows the server message as a toast, so observers receive nothing for
 * it.
 */
package com.pelrira.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.model.RedDetailBean;
import com.pelrira.wallet.model.ResultData;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.pay.PayResult;

public class RedPackageViewModel extends ViewModel {
    public final MutableLiveData<ResultData<RedDetailBean>> redDetailBeanLiveData =  new MutableLiveData<>();

    public void redDetail(String packetOrderNo) {
        BaseRequestBean param = new BaseRequestBean();
        param.addParams("packetOrderNo", packetOrderNo);
        HttpClient.redDetail(param, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);

            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                // Serialising getData() back to JSON and parsing it again turns the untyped
                // payload into a RedDetailBean.
                RedDetailBean redDetailBean = JSON.parseObject(JSON.toJSONString(response.getData()), RedDetailBean.class);
                if (redDetailBean != null) {
                    // setValue, not postValue, is used here, and LiveData accepts setValue only on
                    // the main thread.
                    redDetailBeanLiveData.setValue(new ResultData<>(redDetailBean, PayResult.Success));
                }
            }
        }, 1);


    }
}
