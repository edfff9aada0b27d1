/*
 * Gives live feedback on the forgot-password form, chosen by action code. Action 0 watches the
 * account field and switches the icon, the activity's mode and the length limit between email and
 * phone. Action 1 scores the new password, colors the strength bar and sets the hint. Any other
 * value only refreshes the password-match hint. Only onTextChanged does any work, and the other
 * two callbacks are empty.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewForgetPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ForgetPasswordTextWatcher implements TextWatcher {
    public final int action;
    public final NewForgetPasswordActivity activity;

    public ForgetPasswordTextWatcher(NewForgetPasswordActivity newForgetPasswordActivity, int action) {
        this.action = action;
        this.activity = newForgetPasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch(action){
            case 0:
                NewForgetPasswordActivity accountActivity = activity;
                String account = s.toString().trim();
                Pattern phonePattern = NewForgetPasswordActivity.PHONE_PATTERN;
                // An empty account resets to phone mode (1) with no length limit, so the click
                // listener's phone check applies until email text is typed.
                if(account.isEmpty()){
                    accountActivity.accountIcon.setImageResource(R.drawable.ic_auth_user);
                    accountActivity.accountInput.setFilters(new InputFilter[0]);
                    accountActivity.mode = 1;
                    return;
                }else{
                    Pattern accountPattern = NewForgetPasswordActivity.ACCOUNT_PATTERN;
                    Matcher accountMatcher = accountPattern.matcher(account);
                    // The account pattern is tried first, so text that matches both patterns
                    // counts as email. Text that matches neither keeps the previous mode, icon and
                    // filter.
                    if(accountMatcher.matches()){
                        accountActivity.accountIcon.setImageResource(R.drawable.ic_auth_mail);
                        accountActivity.mode = 2;
                        accountActivity.accountInput.setFilters(new InputFilter[0]);
                    }else if(NewForgetPasswordActivity.PHONE_PATTERN.matcher(account).matches()) {
                        accountActivity.accountIcon.setImageResource(R.drawable.ic_auth_user);
                        accountActivity.mode = 1;
                        // Phone mode caps input at 11 characters. The email branch and the empty
                        // case clear the filter again.
                        accountActivity.accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                }

                break;
            case 1:
                NewForgetPasswordActivity passwordActivity = activity;
                String password = s.toString();
                Pattern pattern = NewForgetPasswordActivity.PHONE_PATTERN;
                // one point each for length, mixed case, digits and symbols
                int strength = 0;
                // One point each comes from a length of 8 or more, both upper and lower case, a
                // digit, and any other character, for a range of 0 to 4. For "Abc12345!" that
                // gives 1+1+1+1 = 4, and for "abc" it gives 0.
                if(password.length() >= 8){
                    strength = 1;
                }

                if(Pattern.compile("[A-Z]").matcher(password).find() && Pattern.compile("[a-z]").matcher(password).find()){
                    strength++;
                }

                if(Pattern.compile("\\d").matcher(password).find()){
                    strength++;
                }

                if(Pattern.compile("[^A-Za-z0-9]").matcher(password).find()){
                    strength++;
                }

                View bar = passwordActivity.strengthBar;
                if(bar instanceof LinearLayout){
                    ViewGroup barGroup = (LinearLayout)bar;
                    int childCount = barGroup.getChildCount();
                    // Strength 0 keeps the neutral color, 1 uses the error color, 2 the warning
                    // color, and 3 or 4 the good color.
                    int color = ContextCompat.getColor(passwordActivity, R.color.auth_bg_3);
                    if(strength == 1){
                        color = ContextCompat.getColor(passwordActivity, R.color.auth_err);
                    }else if(strength == 2){
                        color = ContextCompat.getColor(passwordActivity, R.color.auth_warn);
                    }else if(strength >= 3){
                        color = ContextCompat.getColor(passwordActivity, R.color.auth_good);
                    }

                    // segments sit at even indexes, separated by spacer views
                    for(int index = 0; index < childCount; index += 2){
                        View segment = barGroup.getChildAt(index);
                        if(index / 2 < strength){
                            segment.setBackgroundColor(color);
                        }else {
                            segment.setBackgroundColor(ContextCompat.getColor(passwordActivity, R.color.auth_bg_3));
                        }
                    }
                }

                String[] labels = {
                        "太弱了 \uD83E\uDD72",
                        "一般 \uD83D\uDE10",
                        "不错 \uD83D\uDC4D",
                        "很强 \uD83D\uDCAA"
                };

                if(password.isEmpty()){
                    passwordActivity.strengthHint.setText("建议字母、数字和符号组合");
                    passwordActivity.strengthHint.setTextColor(ContextCompat.getColor(passwordActivity, R.color.auth_txt_3));
                }else {
                    // Strength 0 and 1 both show the first label, because the index is clamped at
                    // zero, and strength 4 shows the last. The hint color is the good color from 3
                    // up, the neutral text color at 2, and the error color at 0 or 1.
                    passwordActivity.strengthHint.setText(labels[Math.max(0, strength - 1)]);
                    int hintColor = strength >= 3 ? ContextCompat.getColor(passwordActivity, R.color.auth_good) : (strength == 2 ? ContextCompat.getColor(passwordActivity, R.color.auth_txt_2) : ContextCompat.getColor(passwordActivity, R.color.auth_err));
                    passwordActivity.strengthHint.setTextColor(hintColor);
                }

                // The match hint is refreshed here too, since a change to the new password can
                // make the confirm field match or stop matching.
                NewForgetPasswordActivity.updatePasswordMatchHint(passwordActivity);

                break;
            default:
                NewForgetPasswordActivity.updatePasswordMatchHint(activity);

        }
    }
}
