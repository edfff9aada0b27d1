/*
 * Checks how the conversation-group service behaves with and without commercial abilities. Without
 * them, no group beans are offered and no group fragment is created. With them, a group is made
 * from a conversation's pop menu, shows its unread count, and is renamed and then deleted from the
 * group setting menu. Every step goes through TUICore extensions and the dialogs they open,
 * clicked through Robolectric shadows.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupEventListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import support.AppTestSupport;

// The service is a process-wide singleton: the unpaid case runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class TUIConversationGroupServiceTest {

    @Before
    public void startApp() throws Exception {
        AppTestSupport.startProviders();
    }

    @After
    public void unpay() {
        // Resets the commercial abilities after every test, whatever that test set.
        V2TIMManager.setCommercialAbilities(0);
    }

    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig", null, null);
        // Advances the main looper by one second so the work queued by login has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void a_appStartLoadsServiceWhichStaysInactiveUnpaid() {
        // The instance already exists after the providers start, before any login.
        assertNotNull(TUIConversationGroupService.getInstance());
        login("cg_unpaid");
        // Without the abilities, the group-bean extension list is empty and the fragment factory
        // returns null.
        assertTrue(TUICore.getExtensionList("ConversationGroupBeanExtensionClassicID", null).isEmpty());
        Map<String, Object> param = new HashMap<>();
        param.put("conversationGroupNameKey", "work");
        assertNull(TUICore.createObject("objectConversationGroup", "objectConversationGroupFragment", param));
    }

    @Test
    public void b_paidUserCreatesRenamesAndDeletesGroups() {
        // Grants the ability mask before logging in; the unpaid case skips only this step.
        V2TIMManager.setCommercialAbilities(1024L | 137438953472L);
        login("cg_paid");
        // Sending a message creates a conversation with cg_friend that can then be put in a group.
        V2TIMManager.getInstance().sendC2CTextMessage("hello", "cg_friend", null);
        TUIConversationGroupService service = TUIConversationGroupService.getInstance();
        List<String> created = new ArrayList<>();
        service.addConversationGroupEventListener(new ConversationGroupEventListener() {
            @Override
            public void onConversationGroupCreated(String groupName, List<ConversationInfo> conversationList) {
                // Records name:id of the first conversation, so putting c2c_cg_friend into work
                // records work:cg_friend.
                created.add(groupName + ":" + conversationList.get(0).getId());
            }
        });
        Activity activity = Robolectric.setupActivity(Activity.class);

        // a conversation's pop menu: into a new group
        ConversationInfo conversation = new ConversationInfo();
        conversation.setConversationId("c2c_cg_friend");
        Map<String, Object> param = new HashMap<>();
        param.put("context", activity);
        param.put("keyConversationInfo", conversation);
        // Clicks the first pop-menu extension for the conversation; item 0 of the dialog it opens
        // leads to the name prompt.
        TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param).get(0).getExtensionListener().onClicked(null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        enterName("work");
        assertEquals(Collections.singletonList("work:cg_friend"), created);
        assertEquals(Collections.singletonList("work"), service.getLoadedConversationGroupList());
        // Reports two unread messages for the work group's filter, which its bean must then carry.
        service.onUnreadMessageCountChangedByFilter(ConversationGroupUtils.createFilterForGroup("work"), 2);
        List<TUIExtensionInfo> beans = TUICore.getExtensionList("ConversationGroupBeanExtensionClassicID", null);
        List<ConversationGroupBean> data = (List<ConversationGroupBean>) beans.get(0).getData().get("conversationGroupBeanData");
        // The default group comes first, followed by work with its count of 2.
        assertEquals(ConversationGroupConstants.DEFAULT_GROUP_NAME, data.get(0).getTitle());
        assertEquals("work", data.get(1).getTitle());
        assertEquals(2, data.get(1).getUnReadCount());

        // the group setting menu: rename, then delete
        FrameLayout menu = new FrameLayout(activity);
        Map<String, Object> menuParam = new HashMap<>();
        menuParam.put("context", activity);
        // raiseExtension fills the FrameLayout and returns true; its first child opens the group
        // dialogs.
        assertTrue(TUICore.raiseExtension("extensionGroupSettingMenu", menu, menuParam));
        menu.getChildAt(0).performClick();
        // Two picks of item 0 lead to the name prompt, and the rename replaces work with friends.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        enterName("friends");
        assertEquals(Collections.singletonList("friends"), service.getLoadedConversationGroupList());
        menu.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Here the second pick is item 1, which removes the group and leaves the list empty.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(service.getLoadedConversationGroupList().isEmpty());
    }

    private static void enterName(String name) {
        // The latest dialog's custom view is the name field; confirming and then idling lets the
        // change finish before the assertions run.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
