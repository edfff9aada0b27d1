/*
 * Turns a picked date into the first and last day of its month as yyyy-MM-dd text on
 * Bill2Activity. It then updates the month label and reloads from page 1.
 */
package app.wallet.withdraw;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.pelrira.wallet.page.Bill2Activity;

import java.util.Calendar;
import java.util.Date;

import app.time.RandomBytes;

/**
 * The month picked on Bill2Activity: bills of that whole month, from page 1.
 */
public final class TimeSelectListener implements OnTimeSelectListener {
    public final Bill2Activity activity;

    public TimeSelectListener(Bill2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Any picked day is moved to day 1 to give the month's start.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // formatDate takes seconds, so the milliseconds are divided by 1000 and any sub-second
        // part is dropped.
        activity.startDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
        // getActualMaximum gives the month's real last day, for example 31 for a 31-day month or
        // 29 for February in a leap year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        activity.endDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
        // The label uses the end-of-month calendar, which is still the same month.
        activity.binding.tvTime.setText(RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy年MM月"));
        // Paging is reset before loadBillList so the new month loads from its first page.
        activity.pageNum = 1;
        activity.loadBillList();
    }
}
