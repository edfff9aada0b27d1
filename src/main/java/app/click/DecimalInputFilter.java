package app.click;

import android.text.InputFilter;
import android.text.Spanned;

import com.pelrira.wallet.page.WithdrawActivity;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;

/**
 * Turns a leading "0" or "." typed into an empty field into "0.".
 */
public final class DecimalInputFilter implements InputFilter {

    public final int type;

    public DecimalInputFilter(int type) {
        this.type = type;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // All three types apply the same rule.
        switch (type) {
            case 0:
                int groupDefault = SendGroupRedPackageActivity.DEFAULT_VALUE;
                String str1 = source.toString();
                // dest.length() == 0 means the field is empty, so this fires only on a blank field.
                // When text exists, typing "0" before "5" is kept as typed.
                if (dest.length() == 0 && (str1.equals("0") || str1.equals("."))) {
                    return "0.";
                }
                break;
            case 1:
                int singleDefault = SendRedPackageActivity.DEFAULT_VALUE;
                String str = source.toString();
                if (dest.length() == 0 && (str.equals("0") || str.equals("."))) {
                    return "0.";
                }
                break;
            default:
                int withdrawDefault = WithdrawActivity.DEFAULT_VALUE;
                String titleString = source.toString();
                if (dest.length() == 0 && (titleString.equals("0") || titleString.equals("."))) {
                    return "0.";
                }
                break;
        }
        // Returning null keeps the input as typed.
        return null;
    }
}
