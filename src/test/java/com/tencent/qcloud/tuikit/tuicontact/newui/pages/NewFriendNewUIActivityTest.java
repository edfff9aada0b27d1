/*
 * Checks that accepting a friend request on the new-friend screen makes the two users friends,
 * marks the row as handled and leaves a greeting in the applicant's conversation. The test
 * switches between two IM logins, so a request sent under one is read under the other.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class NewFriendNewUIActivityTest {

    private static void login(String user) {
        // Signs in as the given IM user with the fixed app id and signature this test uses.
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig", null, null);
    }

    @Test
    public void acceptingARequestMakesFriendsAndGreetsTheApplicant() {
        login("nf_bob");
        V2TIMFriendAddApplication request = new V2TIMFriendAddApplication("nf_alice");
        request.setAddWording("I am Bob");
        // The wording set here is what the row must later show as its description.
        V2TIMManager.getFriendshipManager().addFriend(request, null);

        login("nf_alice");
        NewFriendNewUIActivity activity = Robolectric.buildActivity(NewFriendNewUIActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.new_friend_list);
        // Builds row 0 straight from the adapter, so no layout pass is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("I am Bob", ((TextView) row.findViewById(R.id.description)).getText().toString());
        row.findViewById(R.id.agree).performClick();
        // Runs the main-thread work queued by accepting before the checks below.
        ShadowLooper.idleMainLooper();

        List<String> friends = new ArrayList<>();
        for (V2TIMFriendInfo info : AppTestSupport.<List<V2TIMFriendInfo>>im(V2TIMManager.getFriendshipManager()::getFriendList)) {
            friends.add(info.getUserID());
        }
        assertTrue(friends.contains("nf_bob"));
        // A fresh row 0 now shows the result text.
        View accepted = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.result_tv).getVisibility());

        login("nf_bob");
        // Bob's conversation with Alice has the ID c2c_ plus her id, and its last message must be
        // the greeting text.
        V2TIMConversation conversation = AppTestSupport.im(callback -> V2TIMManager.getConversationManager().getConversation("c2c_nf_alice", callback));
        assertEquals("Hi", conversation.getLastMessage().getTextElem().getText());
    }
}
