/*
 * Observer shared by several wallet pages: type picks which page target is cast to and which
 * ResultData payload arg is read as. Each branch acts on PayResult.Success, and the first four
 * also need non-null data. They fill the red-packet detail screen, store the balance and refresh
 * the exchange page, cache and show the cash config, or rebuild the coin list and total. The
 * remaining branches finish the page after name verification, password setting or withdrawal. Only
 * the coin-list branch also reacts to NEED_NEXT.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.pay.PayResult;
import app.storage.AppHelper;
import app.support.util.CommonUtils;
import app.wallet.WalletConstants;

import com.alibaba.fastjson.JSON;
import com.pelrira.wallet.model.BalanceInfo2Bean;
import com.pelrira.wallet.model.CashConfigBean;
import com.pelrira.wallet.model.MyCoinBalanceBean;
import com.pelrira.wallet.model.RedDetailBean;
import com.pelrira.wallet.model.ResultData;
import com.pelrira.wallet.page.MyWalletActivity;
import com.pelrira.wallet.page.MyWalletActivity2;
import com.pelrira.wallet.page.RealNameAuthenticationActivity;
import com.pelrira.wallet.page.SetPayPasswordActivity;
import com.pelrira.wallet.page.WithdrawActivity;
import com.pelrira.wallet.page.red.RedDetailActivity;
import com.pelrira.wallet.page.transaction.ExchangeFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class ResultObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * target must be the page class that type selects, or onChanged throws ClassCastException.
     */
    public ResultObserver(Object ctx, int type) {
        this.type = type;
        this.target = ctx;
    }

    @Override
    public final void onChanged(Object arg) {
        PayResult ty = PayResult.Success;
        switch (this.type) {
            case 0:
                final RedDetailActivity ctx = (RedDetailActivity) target;
                // Only a successful result with data is shown.
                ResultData<RedDetailBean> m = (ResultData<RedDetailBean>) arg;
                if (m.status != ty || m.data == null) {
                    break;
                }
                ctx.binding.tvMessage.setText(m.data.getMsg());
                ctx.binding.tvTitle.setText(m.data.getSendUserName() + "发出的红包");
                GlideEngine.loadUserIcon(ctx.binding.icon, m.data.getSendUserHeadImg(), 10);
                // A null receivers list counts as none received.
                int receivedCount = m.data.getReceivers() == null ? 0 : m.data.getReceivers().size();
                String statusText;
                // The status text has three cases: none received, received equal to the packet
                // count, or some received. For example, 3 of 5 takes the last case.
                if (receivedCount == 0) {
                    statusText = "未领取";
                } else if (receivedCount == m.data.getPacketCount()) {
                    statusText = "已领完";
                } else {
                    statusText = "已领取";
                }
                // For example, 3 of 5 packets with amount 10.0 give the status text, then 3/5,
                // then the amount 10.0 before the USDT suffix.
                ctx.binding.tvTakeCount.setText(String.format("%s%d/%d，共%sUSDT", statusText, receivedCount, m.data.getPacketCount(), m.data.getPacketAmount() + ""));

                // With nothing received, the top hint appears only when the sender is the
                // logged-in IM user. A one-to-one packet then also shows a waiting message and
                // hides the count line.
                if (receivedCount == 0) {
                    if (m.data.getSendUserAccid().equals(V2TIMManager.getInstance().getLoginUser())) {
                        ctx.binding.tvTopHint.setVisibility(View.VISIBLE);
                        if (m.data.getPacketType().equals("ONE_TO_ONE")) {
                            ctx.binding.tvBottomHint.setVisibility(View.VISIBLE);
                            ctx.binding.tvBottomHint.setText("红包金额" + m.data.getPacketAmount() + "CNB，等待对方领取");
                            ctx.binding.tvTakeCount.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Once anything is received, both hints are hidden and the receivers go to the
                    // adapter.
                    ctx.binding.tvTopHint.setVisibility(View.GONE);
                    ctx.binding.tvBottomHint.setVisibility(View.GONE);
                    ctx.receiverAdapter.addAll(m.data.getReceivers());
                }
                break;
            case 1:
                final ExchangeFragment context2 = (ExchangeFragment) target;
                ResultData<BalanceInfo2Bean> rx = (ResultData<BalanceInfo2Bean>) arg;
                if (rx.status == ty && rx.data != null) {
                    // The balance is stored in the static WalletConstants.balanceInfo before
                    // refreshUi runs.
                    WalletConstants.balanceInfo = rx.data;
                    context2.refreshUi();
                }
                break;
            case 2:
                final MyWalletActivity context1 = (MyWalletActivity) target;
                int DEFAULT_FLAG = MyWalletActivity.DEFAULT_FLAG;
                ResultData<CashConfigBean> d = (ResultData<CashConfigBean>) arg;
                if (d.status == ty && d.data != null) {
                    CashConfigBean dx = d.data;
                    // The cash config is cached as JSON under KEY_CASH_INFO before it is shown.
                    AppHelper.putFastChatString("KEY_CASH_INFO", JSON.toJSONString(dx));
                    context1.showCashInfo(dx);
                }
                break;
            case 3:
                final MyWalletActivity2 context = (MyWalletActivity2) target;
                int DEFAULT_FLAG_2 = MyWalletActivity2.DEFAULT_FLAG;
                ResultData<BalanceInfo2Bean> r = (ResultData<BalanceInfo2Bean>) arg;
                if (r.status == ty) {
                    if (r.data != null) {
                        // The list is emptied before the two rows are added.
                        context.coinAdapter.submitList(new ArrayList<>());
                        // The CNB row uses rate 1.0, and the USDT row uses the server's USDT rate.
                        MyCoinBalanceBean cnyBean = new MyCoinBalanceBean("CNB", "CNB", "", r.data.getCnyAmount(), 1.0);
                        MyCoinBalanceBean usdtBean = new MyCoinBalanceBean("USDT", "USDT", "", r.data.getUsdtAmount(), r.data.getUsdtRate());
                        context.coinAdapter.add(cnyBean);
                        context.coinAdapter.add(usdtBean);

                        // The total is cny × 1.0 plus usdt × rate. Each product becomes a
                        // BigDecimal through its decimal string, so the sum avoids binary
                        // rounding. For example, 100 CNB plus 2 USDT at rate 7.1 gives about 114.2
                        // before formatting.
                        Double cnyAmount = CommonUtils.multiplyDoubles(r.data.getCnyAmount(), 1.0);
                        Double usdtAmount = CommonUtils.multiplyDoubles(r.data.getUsdtAmount(), r.data.getUsdtRate());
                        context.binding.tvTotalAmount.setText("¥" + CommonUtils.formatDouble(
                                new BigDecimal(Double.toString(cnyAmount)).add(new BigDecimal(Double.toString(usdtAmount))).doubleValue()));
                    }
                } else if (r.status == PayResult.NEED_NEXT) {
                    // isLoading stops a repeated NEED_NEXT from launching the launcher again, and
                    // nothing here sets it back to false.
                    if (!context.isLoading) {
                        context.isLoading = true;
                        context.launcher.launch(null);
                    }
                }
                break;
            case 4:
                final RealNameAuthenticationActivity ctx2 = (RealNameAuthenticationActivity) target;
                int initialValue = RealNameAuthenticationActivity.initialValue;
                ResultData<String> v = (ResultData<String>) arg;
                if (v.status == ty) {
                    ToastUtil.toastShortMessage("实名成功");
                    // RESULT_OK is set before finish so the caller receives it.
                    ctx2.setResult(Activity.RESULT_OK);
                    ctx2.finish();
                }
                break;
            case 5:
                final SetPayPasswordActivity ctxx = (SetPayPasswordActivity) target;
                int DEFAULT_TYPE = SetPayPasswordActivity.DEFAULT_VALUE;
                ResultData<String> vx = (ResultData<String>) arg;
                // Any status other than success leaves the page open with no message from here.
                if (vx.status == ty) {
                    ctxx.finish();
                }
                break;
            default:
                final WithdrawActivity context2x = (WithdrawActivity) target;
                int DEFAULT_VALUE = WithdrawActivity.DEFAULT_VALUE;
                ResultData<String> n = (ResultData<String>) arg;
                if (n.status == ty) {
                    ToastUtil.toastLongMessage("提交成功");
                    context2x.finish();
                }
                break;
        }
    }

}
