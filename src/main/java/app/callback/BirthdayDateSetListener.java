/*
 * Turns a date picked in a dialog into a yyyymmdd integer birthday on one of two profile-detail
 * screens, then asks that screen to save it. Type 0 selects SelfDetailActivity and any other value
 * selects the minimalist screen.
 */
package app.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.SelfDetailMinamalistActivity;

public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final AppCompatActivity activity;

    public final int type;

    public BirthdayDateSetListener(AppCompatActivity activity, int type) {

        this.type = type;

        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        switch (type) {

            case 0: {

                SelfDetailActivity act = (SelfDetailActivity) activity;
                // The picker's month is zero-based, so it is shifted first. Picking 7 May 1990
                // gives month 4 → 5 and a birthday of 1990*10000 + 5*100 + 7 = 19900507.
                month = month + 1;
                act.birthday = year * 10000 + month * 100 + day;
                act.updateProfile();
                break;
            }

            default: {

                SelfDetailMinamalistActivity act = (SelfDetailMinamalistActivity) activity;
                month = month + 1;
                act.birthday = year * 10000 + month * 100 + day;
                act.updateProfile();
                break;
            }
        }
    }
}
