/*
 * Dialog shell for the login screen that only passes context and theme to Dialog. Its public
 * title, icon, activity and container fields stay null until they are assigned from outside.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.calviro.im.login.newui.NewLoginActivity;

public final class LoginDialog extends Dialog {
    public TextView titleView;
    public IconicsImageView icon;
    public NewLoginActivity activity;
    public LinearLayout container;
    public static final int DEFAULT_MODE = 0;
    
    public LoginDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
