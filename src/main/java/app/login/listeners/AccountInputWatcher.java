/*
 * Watches the account field as the user types and changes its leading icon to hint whether the
 * entry looks like an email or a phone number. Only onTextChanged acts: it trims the text, resets
 * the icon and filters when the text is empty, and caps phone-like input at 11 characters.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewLoginActivity;

public final class AccountInputWatcher implements TextWatcher {
    public final ImageView iconView;
    public final EditText inputView;

    public AccountInputWatcher(EditText inputView, ImageView iconView) {
        this.iconView = iconView;
        this.inputView = inputView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int newCount) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int count, int newCount) {
        String trimmedInput = sequence.toString().trim();
        boolean isEmpty = trimmedInput.isEmpty();
        TextView inputView = this.inputView;
        ImageView iconView = this.iconView;
        // Empty or whitespace-only input, such as "  ", restores the user icon and removes every
        // input filter, so a later email can be longer than 11 characters.
        if (isEmpty) {
            iconView.setImageResource(R.drawable.ic_auth_user);
            inputView.setFilters(new InputFilter[0]);
            return;
        }
        // LETTER_PATTERN is checked first, so its icon wins when both patterns match. Input
        // matching neither keeps the previous icon and filter.
        if (NewLoginActivity.LETTER_PATTERN.matcher(trimmedInput).matches()) {
            iconView.setImageResource(R.drawable.ic_auth_mail);
        } else if (NewLoginActivity.PHONE_PATTERN.matcher(trimmedInput).matches()) {
            iconView.setImageResource(R.drawable.ic_auth_user);
            // The 11-character cap stays until the trimmed text is empty, because neither the
            // letter branch nor unmatched input resets the filters.
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
    }
}
