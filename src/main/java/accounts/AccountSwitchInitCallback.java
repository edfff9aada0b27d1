package accounts;

import com.chen.database.entity.User;
import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * SDK listener handed to initSDK when switching to a saved account (0 classic list, 1 new list).
 */
public final class AccountSwitchInitCallback extends V2TIMSDKListener {
    public final User user;
    public final int kind;

    public AccountSwitchInitCallback(User user, int kind) {
        this.user = user;
        this.kind = kind;
    }
}
