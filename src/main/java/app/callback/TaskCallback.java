/*
 * IM results arrive in onSuccess(Object) and onError, and HTTP results in onSuccess(int,
 * BaseResponseData) and onFailure, each switching on mode. Every branch casts target to the class
 * its mode expects, so a callback built with a mismatched target throws ClassCastException when
 * the response arrives. The listener methods reset, release, deletePaymentMethod and
 * onServerUrlLoaded ignore mode and cast target directly.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.HttpInterface;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pelrira.wallet.adapter.BillAdapter;
import com.pelrira.wallet.model.BillTotalBean;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.RechargeInfoBean;
import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.pelrira.wallet.page.BillActivity;
import com.pelrira.wallet.page.MyPaymentMethodListActivity;
import com.pelrira.wallet.page.MyWalletActivity;
import com.pelrira.wallet.page.PayCenterActivity;
import com.pelrira.wallet.page.RechargeUSDTActivity;
import com.calviro.im.bean.ReportReasonBean;
import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.newui.NewSelfDetailActivity;
import com.calviro.im.profile.newui.ReportChatActivity;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import app.dialog2.LoginDialog;
import app.dialog3.NetUtil;
import app.messaging.CallbackHandler;
import app.payment.ConfirmDialogParams;
import app.view.ReasonAdapter;
import app.server.ServerUrlListener;
import app.task2.DispatchTask;
import app.theme.Resettable;
import paypassword.PayPasswordDialog;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

// Shared callback; the mode selects which screen it serves.
public final class TaskCallback implements V2TIMValueCallback, HttpInterface, ServerUrlListener, Resettable {
    /**
     * Modes 0, 2, 4 and 5 have cases in some methods, and all other values fall to default. The
     * same value can therefore reach different screens in different methods, for example mode 0 in
     * onSuccess(int, ...) goes to the recharge branch.
     */
    public final int mode;
    /**
     * Kept as Object and cast per handler, for example to a MyWalletActivity in reset and release,
     * or to a DispatchTask holding a LoginDialog in onServerUrlLoaded.
     */
    public final Object target;

    public TaskCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void refreshBill() {
    }

    private final void loadReportReasons() {
    }

    private final void loadRechargeInfo() {
    }

    private final void loadSelfDetail() {
    }

    private final void handleError(int code, String message) {
    }

    @Override
    public void reset() {
        MyWalletActivity myWalletActivity = (MyWalletActivity) this.target;
        myWalletActivity.startActivity(new Intent(myWalletActivity, PayCenterActivity.class));
    }

    public void onServerUrlLoaded(ServerUrlBean serverUrlBean) {
        LoginDialog loginDialog = (LoginDialog) ((DispatchTask) this.target).target;
        // A null bean counts as not loaded. The flag and the dialog go to a runnable posted with
        // runOnUiThread, so the dialog is updated on the UI thread.
        boolean loaded = serverUrlBean != null;
        ThreadUtils.runOnUiThread(new com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.StatusUpdateRunnable(1, loginDialog, loaded));
    }

    @Override
    public void onPaymentMethodLoaded(MyPaymentMethodBean myPaymentMethodBean) {
    }

    @Override
    public void release() {
        ((MyWalletActivity) this.target).finish();
    }

    @Override
    public void deletePaymentMethod(MyPaymentMethodBean myPaymentMethodBean) {
        MyPaymentMethodListActivity myPaymentMethodListActivity = (MyPaymentMethodListActivity) this.target;
        // The id travels with the activity and the password dialog in ConfirmDialogParams, which
        // the dialog receives through show(title, false, params).
        int paymentMethodId = myPaymentMethodBean.getId();
        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(myPaymentMethodListActivity);
        ConfirmDialogParams confirmDialogParams = new ConfirmDialogParams();
        confirmDialogParams.activity = myPaymentMethodListActivity;
        confirmDialogParams.dialog = payPasswordDialog;
        confirmDialogParams.paymentMethodId = paymentMethodId;
        payPasswordDialog.show("删除支付方式", false, confirmDialogParams);
        payPasswordDialog.show();
    }

    @Override
    public void onComplete() {
        int currentMode = this.mode;
    }

    @Override
    public void onError(int code, String message) {
        // Mode 0 fails silently; every other mode shows a load-failure toast with the SDK message.
        switch (this.mode) {
            case 0:
                return;
            default:
                ToastUtil.toastShortMessage("加载失败: " + message);
                return;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Modes 4 and default close the progress dialog before the toast so it does not stay up.
        // Mode 5 ends refresh and load-more with a failed result, since the request may have come
        // from either gesture.
        switch (this.mode) {
            case 2:
                ToastUtil.toastShortMessage("获取原因失败: " + message);
                return;
            case 4:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(message);
                return;
            case 5:
                BillActivity billActivity = (BillActivity) this.target;
                billActivity.binding.refreshLayout.finishRefresh(false);
                billActivity.binding.refreshLayout.finishLoadMore(false);
                return;
            default:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(message);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                List list = (List) result;
                SelfDetailActivity selfDetailActivity = (SelfDetailActivity) ((CallbackHandler) this.target).secondary;
                // This branch expects at least one entry, because index 0 is read without a size
                // check; target is a CallbackHandler whose secondary field holds the screen.
                V2TIMUserFullInfo userInfo = (V2TIMUserFullInfo) list.get(0);
                SelfDetailActivity.showUserInfo(selfDetailActivity, userInfo);
                break;
            default:
                List userInfos = (List) result;
                // A null or empty result leaves the screen unchanged.
                if (userInfos != null && !userInfos.isEmpty()) {
                    NewSelfDetailActivity.populateUserInfo((NewSelfDetailActivity) this.target, (V2TIMUserFullInfo) userInfos.get(0));
                    break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(int code, BaseResponseData baseResponseData) {
        switch (this.mode) {
            case 2:
                // With null data the adapter keeps its current list. Otherwise the parsed list
                // replaces reasonList wholesale and notifyDataSetChanged redraws every row.
                if (baseResponseData.getData() != null) {
                    List reasons = JSON.parseArray(JSON.toJSONString(baseResponseData.getData()), ReportReasonBean.class);
                    ReasonAdapter reasonAdapter = ((ReportChatActivity) this.target).reasonAdapter;
                    reasonAdapter.reasonList = reasons;
                    reasonAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 4:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                ((AddPaymentMethodActivity) this.target).finish();
                break;
            case 5:
                BillActivity billActivity = (BillActivity) this.target;
                BillTotalBean billTotalBean = JSON.parseObject(JSON.toJSONString(baseResponseData.getData()), BillTotalBean.class);
                if (billTotalBean != null) {
                    // On page 1, existing rows are cleared before the new list is appended, while
                    // later pages only append. For example, pageNum 1 with 20 old rows drops them
                    // first, and pageNum 2 adds to them.
                    if (billActivity.pageNum == 1 && billActivity.adapter.getItems().size() > 0) {
                        BillAdapter billAdapter = billActivity.adapter;
                        billAdapter.getItems().clear();
                        billAdapter.notifyDataSetChanged();
                    }
                    billActivity.binding.tvTotalMoney.setText("" + billTotalBean.getTotal());
                    billActivity.binding.tvTotalTitle.setText(String.format("共支出%d笔，合计", Integer.valueOf(billTotalBean.getTotal())));
                    billActivity.adapter.addAll(billTotalBean.getList());
                }
                // Runs even when the bean is null, so both indicators stop after every successful
                // response.
                billActivity.binding.refreshLayout.finishRefresh(100);
                billActivity.binding.refreshLayout.finishLoadMore(100);
                break;
            default:
                NetUtil.dismissProgressDialog();
                RechargeUSDTActivity rechargeUSDTActivity = (RechargeUSDTActivity) this.target;
                rechargeUSDTActivity.rechargeInfo = JSON.parseObject(JSON.toJSONString(baseResponseData.getData()), RechargeInfoBean.class);
                // A null recharge info ends the branch right after the progress dialog is closed,
                // and none of the views are filled.
                if (rechargeUSDTActivity.rechargeInfo == null) {
                    break;
                }
                String address = rechargeUSDTActivity.rechargeInfo.getAddress();
                Charset charset = StandardCharsets.UTF_8;
                Bitmap bitmap = null;
                // A null or empty address draws no QR code: bitmap stays null and
                // setImageBitmap(null) clears the image view.
                if (!TextUtils.isEmpty(address)) {
                    int width = 480;
                    int height = 480;
                    HashMap map = new HashMap();
                    if (charset != null && !TextUtils.isEmpty(charset.name())) {
                        map.put(EncodeHintType.CHARACTER_SET, charset.name());
                    }
                    // Hints are UTF-8 text, error-correction level H and a quiet zone of 2
                    // modules.
                    map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    map.put(EncodeHintType.MARGIN, 2);
                    try {
                        BitMatrix bitMatrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, width, height, map);
                        // Row-major ARGB buffer where pixel (x, y) sits at y*width + x; for x=3,
                        // y=2 that is 2*480+3 = 963.
                        int[] pixels = new int[width * height];
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                if (bitMatrix.get(x, y)) {
                                    // -16777216 is 0xFF000000, opaque black, for dark modules, and
                                    // -1 is 0xFFFFFFFF, opaque white, for light ones.
                                    pixels[(y * width) + x] = -16777216;
                                } else {
                                    pixels[(y * width) + x] = -1;
                                }
                            }
                        }
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
                rechargeUSDTActivity.qrBitmap = bitmap;
                rechargeUSDTActivity.binding.imgQrCode.setImageBitmap(rechargeUSDTActivity.qrBitmap);
                rechargeUSDTActivity.binding.tvWalletAddress.setText(rechargeUSDTActivity.rechargeInfo.getAddress());
                // The minimum amount is followed by USDT with no space, so a minimum of 10 shows
                // as 10USDT.
                rechargeUSDTActivity.binding.tvMinCharge.setText("最小充值数量: " + rechargeUSDTActivity.rechargeInfo.getMinRechargeAmount() + "USDT");
                break;
        }
    }
}
