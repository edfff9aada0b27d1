package app.ui;

import android.view.View;

import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAboutUsActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewOtherSettingActivity;

public final class FriendProfileNavListener implements android.view.View.OnClickListener {
    public final int mode;

    public FriendProfileNavListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 does nothing and serves as the no-op cancel handler in CnSaleCancelListener.
        // Modes 1 to 4 are the friend profile's four dialog cancel buttons, which do nothing there
        // either (`v -> {}`); modes 5 to 7 were view-only handlers of the channel info screen, which
        // has none of that form. Nothing creates modes 1 to 7. Modes 8 to 10 and any other value
        // only read a static field.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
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
                break;
            case 8:
                int flag = AccountListActivity.DEFAULT_FLAG;
                break;
            case 9:
                int flag2 = NewAboutUsActivity.DEFAULT_FLAG;
                break;
            case 10:
                int flag3 = NewAccountListActivity.DEFAULT_FLAG;
                break;
            default:
                int flag4 = NewOtherSettingActivity.DEFAULT_VALUE;
                break;
        }
    }

    private final void ignoreClick(View view) {
    }
}
