/*
 * Shared text watcher for many input screens, where an integer mode chosen at construction picks
 * both the concrete activity the stored AppCompatActivity is cast to and what each callback does.
 * The same mode number selects different screens in afterTextChanged and onTextChanged, so one
 * instance acts in both switches with whatever that number means in each. Its work is reading the
 * activity's views and fields, updating labels, colors and button state, or trimming the edited
 * text. A mode paired with the wrong activity type fails with ClassCastException on the first
 * edit.
 */
package app.click;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.push2.ClickTracker;
import app.support.util.CommonUtils;

import com.august.wqiapp.R;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.red.SendTransferActivity;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.LoginForDevActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.profile.ChangePhoneActivity;
import com.calviro.im.profile.newui.NewEditIdActivity;
import com.calviro.im.profile.newui.NewEditNicknameActivity;
import com.calviro.im.profile.newui.NewEditSignatureActivity;

import java.util.regex.Pattern;

public final class ActivityTextWatcher implements TextWatcher {
    public final int mode;

    /**
     * Cast per mode to a specific screen, so it must match the mode passed with it.
     */
    public final AppCompatActivity activity;

    public ActivityTextWatcher(AppCompatActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp;
        int posDot;
        switch(this.mode) {
            case 0:
                // keep at most two digits after the decimal point
                temp = s.toString().trim();
                posDot = temp.indexOf(".");
                // Counts the characters after the first dot. With "12.345" the dot is at index 2
                // and three digits follow, so the character at index 5 is removed. Editing the
                // Editable here fires afterTextChanged again, so a pasted run of extra digits is
                // cut one character per pass until two remain.
                if (posDot >= 0 && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                break;
            case 1:
                temp = s.toString().trim();
                posDot = temp.indexOf(".");
                // Same two-decimal trim as mode 0. With no break it falls into mode 2, which only
                // breaks.
                if (posDot >= 0 && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            case 2:
                break;
            case 3:
                double amount = ClickTracker.toDouble(s.toString());
                ((BuyCnyActivity)this.activity).binding.tvBuyAmount.setText("" + CommonUtils.formatDouble(amount));
                break;
            case 4:
                LoginActivity loginActivity = (LoginActivity)this.activity;
                int defaultFlag = LoginActivity.DEFAULT_FLAG;
                CharSequence accountChars = loginActivity.accountInput.getText();
                if (accountChars.length() > 0) {
                    loginActivity.passwordInput.getText().length();
                }
                break;
            case 5:
                LoginByCodeActivity loginByCodeActivity = (LoginByCodeActivity)this.activity;
                CharSequence phoneChars = loginByCodeActivity.accountInput.getText();
                if (phoneChars.length() > 0) {
                    loginByCodeActivity.codeInput.getText().length();
                }
                break;
            case 6:
                LoginForDevActivity loginForDevActivity = (LoginForDevActivity)this.activity;
                // The login button is enabled exactly when the user name field is non-empty. This
                // mode then falls into mode 7, which only breaks.
                if (TextUtils.isEmpty((CharSequence)loginForDevActivity.userNameEdit.getText())) {
                    loginForDevActivity.loginButton.setEnabled(false);
                } else {
                    loginForDevActivity.loginButton.setEnabled(true);
                }
            case 7:
                break;
            case 8:
                ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity)this.activity;
                CharSequence newPhoneChars = changePhoneActivity.phoneEdit.getText();
                if (newPhoneChars.length() > 0) {
                    changePhoneActivity.codeEdit.getText().length();
                }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch(this.mode) {
            case 0:
                SendGroupRedPackageActivity sendGroupRedPackageActivity = (SendGroupRedPackageActivity)this.activity;
                // Reads the amount field from the activity rather than s, and trims it before
                // mirroring it into the display view.
                sendGroupRedPackageActivity.showAmountView.setText(sendGroupRedPackageActivity.amountInput.getText().toString().trim());
                break;
            case 1:
                SendRedPackageActivity redPackageActivity = (SendRedPackageActivity)this.activity;
                redPackageActivity.showAmountView.setText(redPackageActivity.amountInput.getText().toString().trim());
                break;
            case 2:
                SendTransferActivity sendTransferActivity = (SendTransferActivity)this.activity;
                // Stores the parsed amount on the activity before showing it, so later code on
                // that screen reads the same value as the label.
                double value = ClickTracker.toDouble(sendTransferActivity.binding.editAmount.getText().toString());
                sendTransferActivity.amount = value;
                sendTransferActivity.binding.tvShowAmount.setText(CommonUtils.formatDouble(sendTransferActivity.amount));
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                NewLoginActivity loginActivity = (NewLoginActivity)this.activity;
                String pwd = s.toString();
                int len = pwd.length();
                // one point each for length, mixed case, digits and symbols
                int level = 0;
                // Level runs from 0 to 4. For example, "Abcdefg1" scores for length, mixed case
                // and a digit, giving 3 with no point for symbols.
                if (len >= 8) {
                    ++level;
                }

                if (Pattern.compile("[A-Z]").matcher(pwd).find() && Pattern.compile("[a-z]").matcher(pwd).find()) {
                    ++level;
                }

                if (Pattern.compile("\\d").matcher(pwd).find()) {
                    ++level;
                }

                if (Pattern.compile("[^A-Za-z0-9]").matcher(pwd).find()) {
                    ++level;
                }

                View strengthBar = loginActivity.strengthBar;
                int strengthColor;
                // The bar is painted only when it is a LinearLayout; otherwise only the hint below
                // is updated.
                if (strengthBar instanceof LinearLayout) {
                    LinearLayout bar = (LinearLayout)strengthBar;
                    int childCount = bar.getChildCount();
                    // Grey is the fallback and is kept for level 0, where no segment is lit.
                    // Levels 1, 2 and 3 or more switch to the error, warning and good colors.
                    strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_bg_3);
                    if (level == 1) {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_err);
                    } else if (level == 2) {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_warn);
                    } else if (level >= 3) {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_good);
                    }

                    // segments sit at even indexes, separated by spacer views
                    for(int i = 0; i < childCount; i += 2) {
                        View seg = bar.getChildAt(i);
                        // Segment i/2 lights when it is below the level, so level 3 colors the
                        // children at 0, 2 and 4 and greys the rest.
                        if (i / 2 < level) {
                            seg.setBackgroundColor(strengthColor);
                        } else {
                            seg.setBackgroundColor(ContextCompat.getColor(loginActivity, R.color.auth_bg_3));
                        }
                    }
                }

                String[] labels = new String[]{"太弱了 🥲", "一般 😐", "不错 👍", "很强 💪"};
                // Empty input shows the neutral suggestion instead of a rating.
                if (pwd.isEmpty()) {
                    loginActivity.strengthHint.setText("建议字母、数字和符号组合");
                    loginActivity.strengthHint.setTextColor(ContextCompat.getColor(loginActivity, R.color.auth_txt_3));
                } else {
                    // The label index is level minus one, clamped so that a non-empty password
                    // scoring 0 still shows the first label. Level 4 reaches the last of the four
                    // labels.
                    loginActivity.strengthHint.setText(labels[Math.max(0, level - 1)]);
                    // The hint uses a different color scale from the bar: level 2 gets a text
                    // color instead of the warning color, and levels 0 and 1 get the error color.
                    if (level >= 3) {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_good);
                    } else if (level == 2) {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_txt_2);
                    } else {
                        strengthColor = ContextCompat.getColor(loginActivity, R.color.auth_err);
                    }

                    loginActivity.strengthHint.setTextColor(strengthColor);
                }
                break;
            case 8:
                break;
            case 9:
                ((NewEditIdActivity)this.activity).idCountView.setText(s.length() + " / 20");
                break;
            case 10:
                ((NewEditNicknameActivity)this.activity).nicknameCountView.setText(s.length() + " / 32");
                break;
            default:
                ((NewEditSignatureActivity)this.activity).signatureCountView.setText(s.length() + " / 128");
        }

    }
}
