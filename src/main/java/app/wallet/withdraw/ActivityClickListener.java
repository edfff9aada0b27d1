/*
 * One listener class for several wallet screens. The action picks the branch and also fixes what
 * activity must be: branches 2, 3 and the default cast it to a specific screen and throw
 * ClassCastException otherwise. Branch 0 passes this instance to the month picker as its
 * OnTimeSelectListener, so onTimeSelect later runs with the same activity, which must then be
 * BillActivity. Every input is checked only for emptiness, and an empty field shows a toast
 * without opening anything.
 */
package app.wallet.withdraw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.pelrira.wallet.R;
import com.pelrira.wallet.page.BillActivity;
import com.pelrira.wallet.page.PhoneRechargeActivity;
import com.pelrira.wallet.page.RealNameAuthenticationActivity;
import com.pelrira.wallet.page.RechargeActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import app.dialog3.NetUtil;
import app.messaging.CallbackHandler;
import app.time.RandomBytes;
import paypassword.PayPasswordDialog;

/**
 * Buttons of the older wallet screens: 0 BillActivity month picker, 1 OperationSucceedActivity
 * done, 2 PhoneRechargeActivity pay, 3 RealNameAuthenticationActivity submit, 4 RechargeActivity
 * pay. The two pay buttons open the pay password dialog, whose handler only closes it.
 */
public final class ActivityClickListener implements View.OnClickListener, OnTimeSelectListener {
    public final Activity activity;
    /**
     * Any value outside 0 to 3 is treated as the RechargeActivity pay button.
     */
    public final int action;

    public ActivityClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Calendar start = Calendar.getInstance();
                start.set(2022, Calendar.JANUARY, 1);
                Calendar end = Calendar.getInstance();
                end.set(2032, Calendar.DECEMBER, 31);
                // The setType flags show only the year and month wheels; the picker opens on the
                // current date inside the fixed range.
                new TimePickerBuilder(activity, this).setType(new boolean[]{true, true, false, false, false, false})
                        .setDate(Calendar.getInstance()).setRangDate(start, end).build().show();
                break;
            }
            case 1:
                activity.finish();
                break;
            case 2: {
                PhoneRechargeActivity page = (PhoneRechargeActivity) activity;
                // The phone is only trimmed and checked for emptiness; its format is not validated
                // here.
                String phone = ((EditText) page.findViewById(R.id.ed_phone)).getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toastShortMessage("请输入手机号");
                    return;
                }
                // The amount comes from the selected preset in rechargeMoneyAdapter, so
                // selectedPosition must be a valid index into its items or get throws.
                String money = page.rechargeMoneyAdapter.getItems().get(page.rechargeMoneyAdapter.selectedPosition).getMoney();
                PayPasswordDialog dialog = new PayPasswordDialog(page);
                // show is called twice: first with the title, a flag and the handler (mode 10
                // here), then with no arguments. A money value of 50 gives the title 充值50元.
                dialog.show("充值" + money + "元", false, new CallbackHandler(page, dialog, 10));
                dialog.show();
                break;
            }
            case 3: {
                RealNameAuthenticationActivity page = (RealNameAuthenticationActivity) activity;
                String name = page.binding.edName.getText().toString().trim();
                String id = page.binding.edId.getText().toString().trim();
                // The name is checked before the id, so only the first missing field is reported.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastShortMessage("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.toastShortMessage("请输入身份证号");
                    return;
                }
                // The progress dialog opens before the request, and this listener never closes it.
                NetUtil.showProgressDialog(page, "", false);
                page.viewModel.realName(name, id);
                break;
            }
            default: {
                RechargeActivity page = (RechargeActivity) activity;
                // The amount is free text, only trimmed and checked for emptiness.
                String money = ((EditText) page.findViewById(R.id.ed_money)).getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.toastShortMessage("请输入充值金额");
                    return;
                }
                PayPasswordDialog dialog = new PayPasswordDialog(page);
                dialog.show("充值" + money + "元", true, new CallbackHandler(page, dialog, 0));
                dialog.show();
                break;
            }
        }
    }

    /** The month picked on BillActivity: that whole month, from page 1. */
    @Override
    public void onTimeSelect(Date date, View v) {
        BillActivity page = (BillActivity) activity;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Day 1 of the picked month, whatever day was picked, gives startDate.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The millisecond time is divided by 1000 because formatDate takes seconds and multiplies
        // by 1000 again; any sub-second part is dropped.
        page.startDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
        // getActualMaximum gives the month's real length, for example 30 for a 30-day month and 28
        // or 29 for February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        page.endDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
        // The label reads the end-of-month calendar, which is still the same month and year.
        page.binding.tvTime.setText(RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy年MM月"));
        // pageNum is reset before loadBills so the new range starts from its first page.
        page.pageNum = 1;
        page.loadBills();
    }
}
