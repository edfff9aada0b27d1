package app.ui;

import android.view.View;

import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAboutUsActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewOtherSettingActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.FriendProfileNewUIActivity;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.OfficialAccountInfoActivity;

public final class FriendProfileNavListener implements android.view.View.OnClickListener {
    public final int mode;

    public FriendProfileNavListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 does nothing and serves as the no-op cancel handler in CnSaleCancelListener.
        // Modes 1 to 7 pass the clicked view to static handlers. Modes 8 to 10 and any other value
        // only read a static field.
        switch (mode) {
            case 0:
                break;
            case 1:
                FriendProfileNewUIActivity.r(view);
                break;
            case 2:
                FriendProfileNewUIActivity.C(view);
                break;
            case 3:
                FriendProfileNewUIActivity.B(view);
                break;
            case 4:
                FriendProfileNewUIActivity.D(view);
                break;
            case 5:
                OfficialAccountInfoActivity.a(view);
                break;
            case 6:
                OfficialAccountInfoActivity.e(view);
                break;
            case 7:
                OfficialAccountInfoActivity.o(view);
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
