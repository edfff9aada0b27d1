/*
 * On click, starts the activity registered under TRTCMainActivity through TUICore, with a
 * back-type marker in the bundle. When a profile callback is set, it then closes the activity
 * hosting the minimalist profile.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;

import com.calviro.im.profile.ProfileMinamalistLayout;
import com.calviro.im.profile.ProfileMinimalistFragment;
import com.tencent.qcloud.tuicore.TUICore;

import app.session.CallbackDispatcher;

public final class StartTrtcClickListener implements View.OnClickListener {

    public final ProfileMinamalistLayout layout;

    public StartTrtcClickListener(ProfileMinamalistLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("backToRTCubeDemoTypeKey", "backToRTCubeDemoTypeIM");
        TUICore.startActivity("TRTCMainActivity", bundle);

        // The callback must be a CallbackDispatcher whose target is the ProfileMinimalistFragment.
        if (layout.profileCallback != null) {

            ((ProfileMinimalistFragment)((CallbackDispatcher) layout.profileCallback).target).getActivity().finish();
        }
    }
}
