/*
 * Routes the IM SDK's self-profile-updated event to whichever profile screen created this
 * listener, chosen by an integer code fixed at construction. The screen is stored as a
 * View.OnClickListener and cast back to its concrete type when the event arrives, so the code and
 * the object passed in must match.
 */
package app.callback;

import android.view.View;

import com.calviro.im.profile.ProfileLayout;
import com.calviro.im.profile.ProfileMinamalistLayout;
import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.SelfDetailMinamalistActivity;
import com.calviro.im.profile.newui.NewSelfDetailActivity;
import com.calviro.im.profile.newui.ProfileFragment;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * 当前用户的资料修改了，更新相关界面显示
 */
public final class ActivityClickListener extends V2TIMSDKListener {

    /**
     * Selects the screen: 0 ProfileLayout, 1 ProfileMinamalistLayout, 2 SelfDetailActivity, 3
     * SelfDetailMinamalistActivity, 4 NewSelfDetailActivity, and any other value ProfileFragment.
     */
    public final int type;
    public final View.OnClickListener listener;

    public ActivityClickListener(int type, View.OnClickListener listener) {

        super();
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {

        switch (type) {

            case 0: {
                ProfileLayout.populateUserInfo((ProfileLayout) listener, info);
                break;
            }

            case 1: {
                ProfileMinamalistLayout.populateUserInfo((ProfileMinamalistLayout) listener, info);
                break;
            }

            case 2: {
                SelfDetailActivity.populateUserInfo((SelfDetailActivity) listener, info);
                break;
            }

            case 3: {
                SelfDetailMinamalistActivity.populateUserInfo((SelfDetailMinamalistActivity) listener, info);
                break;
            }

            case 4: {

                NewSelfDetailActivity.populateUserInfo((NewSelfDetailActivity) listener, info);
                break;
            }

            // Catch-all for every code outside 0–4, so an unexpected code lands here and needs a
            // ProfileFragment as the listener.
            default:{

                ProfileFragment.populateUserInfo((ProfileFragment) listener, info);
                break;
            }
        }

    }
}
