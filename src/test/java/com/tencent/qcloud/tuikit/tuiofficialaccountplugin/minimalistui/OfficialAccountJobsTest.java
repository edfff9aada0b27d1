/*
 * Robolectric end-to-end tests of the channel screens reached from the contacts tab, run against a
 * backend server started for each test together with the IM. The user helper creates backend users
 * and leaves the last one signed in. The channel and follow helpers set up data through
 * HttpClient, and the tests then drive the screens from MainActivity, catching each newly started
 * screen with started and waiting for async work with AppTestSupport.until. Results are checked in
 * the views, in the backend's channel row through backendChannel, and in the IM conversation's
 * last custom message through lastNotice. Order matters: the owner must create a channel before
 * another user follows it, and useAccount switches the signed-in user before that user's view is
 * read.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calviro.im.main.MainActivity;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIC2CChatNewActivity;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import support.AppTestSupport;

/** The channels of the contacts header and the screens they open, against the IM and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountJobsTest {
    /**
     * Set in start before each test and stopped in stop after it, so each test's users and
     * channels live in its own server.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startWithIm();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A backend user under its own IM id, with its IM nick name; ends signed in as that user. */
    private Store.User user(String phone, String nickName) {
        // The IM id is the phone prefixed with "oa", so "13900001101" becomes "oa13900001101".
        // Each test uses its own phone numbers.
        return AppTestSupport.account(server, "oa" + phone, phone, nickName);
    }

    /** The signed-in user makes a channel through the backend; its IM account is "official_" + channelId. */
    private static void channel(String channelId, String name) throws InterruptedException {
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("name", name);
        bean.addParams("channelId", channelId);
        bean.addParams("introduction", "every day");
        bean.addParams("faceUrl", "");
        // For channelId "news" this sends {"buttons":[],"channelId":"news"}: no buttons and an
        // empty faceUrl. Tests that need buttons or a picture go through
        // CreateOfficialAccountActivity instead.
        bean.addParams("customString", "{\"buttons\":[],\"channelId\":\"" + channelId + "\"}");
        AppTestSupport.call(reply -> HttpClient.OfficialAccountCreate(bean, reply, 1));
    }

    /** The backend's channel row for the ID, as the signed-in user sees it. */
    private static JSONObject backendChannel(String channelId) throws InterruptedException {
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("channelId", channelId);
        // The reply data is turned into JSON text and parsed back as an array, whatever type
        // getData returns, and the first row is taken. A search that finds nothing would throw
        // IndexOutOfBoundsException.
        return JSON.parseArray(JSON.toJSONString(AppTestSupport.call(reply -> HttpClient.officialAccountSearch(bean, reply, 1)).getData())).getJSONObject(0);
    }

    /** The signed-in user follows the channel through the backend. */
    private static void follow(String channelUserId) throws InterruptedException {
        BaseRequestBean follow = new BaseRequestBean();
        // Takes the channel's IM user ID, such as "official_news", not the bare channel ID.
        follow.addParams("officialAccountUserId", channelUserId);
        AppTestSupport.call(reply -> HttpClient.OfficialAccountSubscribe(follow, reply, 1));
    }

    /** The custom data of the signed-in user's last message in the conversation. */
    private static JSONObject lastNotice(String conversationId) {
        V2TIMConversation conversation = AppTestSupport.im(callback -> V2TIMManager.getConversationManager().getConversation(conversationId, callback));
        // The last message's custom element holds UTF-8 JSON. The tests read its businessID, text,
        // imageUrl and imageWidth fields.
        return JSON.parseObject(new String(conversation.getLastMessage().getCustomElem().getData(), StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T started(Class<T> expected) throws InterruptedException {
        // Passes a plain Activity built here, the expected class and a 3000 ms limit to
        // AppTestSupport.next, and returns the screen that comes back, typed as T.
        return AppTestSupport.next(Robolectric.buildActivity(Activity.class).get(), expected, 3000);
    }

    private static View row(RecyclerView list, int position) {
        // Creates a holder of the right view type for the position and binds it, so a row can be
        // read or clicked without the RecyclerView laying out children. Each call gives a new
        // view, so a row must be fetched again after the data changes.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The contacts tab's "channels" row. */
    private static OfficialAccountListActivity channelsFromContacts() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.august.wqiapp.R.id.main_navigation_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView contacts = main.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list);
        row(contacts, 0).findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.cat_official_account).performClick();
        OfficialAccountListActivity list = started(OfficialAccountListActivity.class);
        // Waits until the latest dialog has closed so that the list is loaded before it is
        // returned. This expects a dialog to have been shown.
        AppTestSupport.idle(200);
        AppTestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        return list;
    }

    /** Opens the channel list's title-bar menu and taps one of its rows. */
    private static void menu(OfficialAccountListActivity list, int item) {
        ((TitleBarLayout) list.findViewById(R.id.official_account_list_title_bar)).getRightGroup().performClick();
        // The right-group click opens a popup window, and the menu row is found by ID in the
        // latest popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void aChannelFollowedFromTheListMovesUnderFollowings() throws Exception {
        user("13900001101", "Olga");
        channel("news", "Daily News");
        // Bob is signed in last, so the list shows Olga's channel as one he does not follow.
        user("13900001102", "Bob");

        OfficialAccountListActivity list = channelsFromContacts();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Two rows: a section title at 0 and the recommended channel at 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        View recommended = row(rows, 1);
        assertEquals("Daily News", ((TextView) recommended.findViewById(R.id.tv_name)).getText().toString());
        recommended.findViewById(R.id.btn_follow).performClick();
        // row(rows, 0) is rebuilt inside the lambda each time so that it reflects the adapter's
        // data after the follow reply.
        AppTestSupport.until(() -> list.getString(R.string.official_account_my_followings).equals(
                ((TextView) row(rows, 0).findViewById(R.id.tv_section_title)).getText().toString()), 5000);
        // Still two rows: the title now reads as followings and the channel has moved under it.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(list.getString(R.string.official_account_my_followings), ((TextView) row(rows, 0).findViewById(R.id.tv_section_title)).getText().toString());

        menu(list, R.id.menu_search_channel);
        started(SearchOfficialAccountActivity.class);
    }

    @Test
    public void aChannelCreatedFromTheMenuCarriesItsUploadedImageAndButtonsIsEditedAndItsUserButtonOpensThatChat() throws Exception {
        Store.User olga = user("13900001201", "Olga");
        OfficialAccountListActivity list = channelsFromContacts();
        menu(list, R.id.menu_create_channel);
        CreateOfficialAccountActivity create = started(CreateOfficialAccountActivity.class);

        // An 8×8 PNG in the cache dir acts as the picked picture and is returned as a file Uri.
        File png = new File(create.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        create.findViewById(R.id.upload_avatar_btn).performClick();
        // The avatar button must ask for content with ACTION_GET_CONTENT. receiveResult then hands
        // back the file as if the user had picked it.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) create.findViewById(R.id.etName)).setText("Daily News");
        ((EditText) create.findViewById(R.id.etId)).setText("news");
        ((EditText) create.findViewById(R.id.etDesc)).setText("every day");

        // tvConfig opens the buttons dialog. Button 1 is set as a link and button 2 as a user
        // button whose content is Olga's IM id.
        create.findViewById(R.id.tvConfig).performClick();
        Dialog buttons = ShadowDialog.getLatestDialog();
        ((EditText) buttons.findViewById(R.id.editName1)).setText("Site");
        ((EditText) buttons.findViewById(R.id.editContent1)).setText("https://example.org");
        buttons.findViewById(R.id.tvTypeLink1).performClick();
        ((EditText) buttons.findViewById(R.id.editName2)).setText("Ask Olga");
        ((EditText) buttons.findViewById(R.id.editContent2)).setText(olga.accid);
        buttons.findViewById(R.id.tvTypeUser2).performClick();
        buttons.findViewById(R.id.btn_submit).performClick();

        create.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.until(create::isFinishing, 5000);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        JSONObject saved = backendChannel("news");
        assertEquals("Daily News", saved.getString("name"));
        // A faceUrl under the server's base URL shows that the picture was uploaded to the backend
        // before the channel was saved.
        assertTrue(saved.getString("faceUrl").startsWith(server.baseUrl()));
        JSONObject button = JSON.parseObject(saved.getString("customString")).getJSONArray("buttons").getJSONObject(0);
        assertEquals("Site", button.getString("text"));
        assertEquals("https://example.org", button.getString("value"));
        // A link button is stored with type "1".
        assertEquals("1", button.getString("type"));

        OfficialAccountListActivity again = channelsFromContacts();
        // Row 1 is Olga's own channel, under the section title at row 0.
        row(again.findViewById(R.id.recycler_view), 1).performClick();
        OfficialAccountInfoActivity info = started(OfficialAccountInfoActivity.class);
        AppTestSupport.until(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0, 5000);
        info.findViewById(R.id.Tag_edit).performClick();
        CreateOfficialAccountActivity edit = started(CreateOfficialAccountActivity.class);
        // Tag_edit reopens the create screen in edit mode, pre-filled with the channel ID.
        assertEquals("news", ((EditText) edit.findViewById(R.id.etId)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("Daily Digest");
        edit.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.until(edit::isFinishing, 5000);
        JSONObject edited = backendChannel("news");
        assertEquals("Daily Digest", edited.getString("name"));
        // Editing only the name keeps the saved picture URL and buttons, so the edit must resend
        // the existing values.
        assertEquals(saved.getString("faceUrl"), edited.getString("faceUrl"));
        assertEquals("Site", JSON.parseObject(edited.getString("customString")).getJSONArray("buttons").getJSONObject(0).getString("text"));

        // a follower taps the user button in the channel's chat
        user("13900001202", "Bob");
        OfficialAccountListActivity bobs = channelsFromContacts();
        row(bobs.findViewById(R.id.recycler_view), 1).performClick();
        OfficialAccountInfoActivity page = started(OfficialAccountInfoActivity.class);
        AppTestSupport.until(() -> ((TextView) page.findViewById(R.id.tv_name)).length() > 0, 5000);
        // The first click on cv_follow follows the channel, and tv_follow then shows the message
        // label. A second click opens the channel's chat.
        page.findViewById(R.id.cv_follow).performClick();
        AppTestSupport.until(() -> page.getString(R.string.official_account_message).equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()), 5000);
        page.findViewById(R.id.cv_follow).performClick();
        TUIC2CChatNewActivity channelChat = started(TUIC2CChatNewActivity.class);
        // Child 1 of the button container is the second configured button, the user button for
        // Olga.
        TextView askOlga = (TextView) ((ViewGroup) channelChat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.ll_button_container)).getChildAt(1);
        assertEquals("Ask Olga", askOlga.getText().toString());
        askOlga.performClick();
        // The user button opens a one-to-one chat whose chatId is the button's content, Olga's IM
        // id.
        assertEquals(olga.accid, started(TUIC2CChatNewActivity.class).getIntent().getStringExtra("chatId"));
    }

    @Test
    public void myChannelsOpenTheInfoAndAnotherUserFollowsBySearch() throws Exception {
        user("13900001301", "Olga");
        channel("news", "Daily News");
        OfficialAccountListActivity ownersList = channelsFromContacts();
        // The "my channels" menu row lists the channels the signed-in user owns.
        menu(ownersList, R.id.menu_my_channel);
        MyOfficialAccountActivity mine = started(MyOfficialAccountActivity.class);
        RecyclerView myRows = mine.findViewById(R.id.recycler_view);
        AppTestSupport.until(() -> myRows.getAdapter().getItemCount() > 0, 5000);
        View own = row(myRows, 0);
        assertEquals("Daily News", ((TextView) own.findViewById(R.id.tv_name)).getText().toString());
        own.performClick();
        OfficialAccountInfoActivity info = started(OfficialAccountInfoActivity.class);
        AppTestSupport.until(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0, 5000);
        assertEquals("Daily News", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        user("13900001302", "Bob");
        OfficialAccountListActivity list = channelsFromContacts();
        menu(list, R.id.menu_search_channel);
        SearchOfficialAccountActivity search = started(SearchOfficialAccountActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("news");
        search.findViewById(R.id.search_button).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        AppTestSupport.until(() -> found.getAdapter().getItemCount() > 0, 5000);
        row(found, 0).findViewById(R.id.btn_follow).performClick();
        AppTestSupport.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // subscribed is read as Bob sees the row, since Bob is still signed in.
        assertTrue(backendChannel("news").getBooleanValue("subscribed"));
    }

    @Test
    public void aNoticeFromTheOwnersInfoPageReachesTheFollower() throws Exception {
        user("13900001401", "Olga");
        channel("news", "Daily News");
        Store.User bob = user("13900001402", "Bob");
        // Follows by the channel's IM account, "official_" + "news".
        follow("official_news");
        // Olga is found again by phone and signed back in, so the info page below is the owner's
        // view.
        AppTestSupport.useAccount(server, server.store.findUser("13900001401"));

        OfficialAccountListActivity list = channelsFromContacts();
        row(list.findViewById(R.id.recycler_view), 1).performClick();
        OfficialAccountInfoActivity info = started(OfficialAccountInfoActivity.class);
        AppTestSupport.until(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0, 5000);
        // On the owner's info page, Tag_subscriber_num opens the send-notice screen.
        info.findViewById(R.id.Tag_subscriber_num).performClick();
        OfficialAccountSendNoticeActivity send = started(OfficialAccountSendNoticeActivity.class);
        ((EditText) send.findViewById(R.id.etContent)).setText("meet at nine");
        send.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.until(send::isFinishing, 5000);
        assertTrue(send.isFinishing());

        AppTestSupport.useAccount(server, bob);
        // Bob's conversation ID is "c2c_" followed by the channel's IM account. The notice must
        // arrive as a custom message with businessID "official_notice".
        JSONObject notice = lastNotice("c2c_official_news");
        assertEquals("official_notice", notice.getString("businessID"));
        assertEquals("meet at nine", notice.getString("text"));
    }

    @Test
    public void aNoticeWithAPictureFromTheChannelChatsBottomBarReachesTheFollower() throws Exception {
        Store.User olga = user("13900001501", "Olga");
        channel("tech", "Tech Daily");
        Store.User bob = user("13900001502", "Bob");
        follow("official_tech");
        AppTestSupport.useAccount(server, olga);

        // the owner follows the own channel on its page, then opens its chat there
        OfficialAccountListActivity list = channelsFromContacts();
        row(list.findViewById(R.id.recycler_view), 1).performClick();
        OfficialAccountInfoActivity info = started(OfficialAccountInfoActivity.class);
        AppTestSupport.until(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0, 5000);
        // The owner follows its own channel first, because cv_follow opens the chat only once it
        // shows the message label.
        info.findViewById(R.id.cv_follow).performClick();
        AppTestSupport.until(() -> info.getString(R.string.official_account_message).equals(((TextView) info.findViewById(R.id.tv_follow)).getText().toString()), 5000);
        info.findViewById(R.id.cv_follow).performClick();
        TUIC2CChatNewActivity chat = started(TUIC2CChatNewActivity.class);
        // send_notice in the chat's bottom bar is the second way to reach the send-notice screen.
        chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_notice).performClick();
        OfficialAccountSendNoticeActivity send = started(OfficialAccountSendNoticeActivity.class);

        File png = new File(send.getCacheDir(), "notice.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40×30 picture, so imageWidth in the notice can be checked against 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // clImageHint stays hidden until a picture has been picked, and then it becomes visible.
        assertEquals(View.GONE, send.findViewById(R.id.clImageHint).getVisibility());
        send.findViewById(R.id.tvPickImage).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppTestSupport.until(() -> send.findViewById(R.id.clImageHint).getVisibility() == View.VISIBLE, 5000);
        ((EditText) send.findViewById(R.id.etContent)).setText("new phones");
        send.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.until(send::isFinishing, 5000);
        assertTrue(send.isFinishing());

        AppTestSupport.useAccount(server, bob);
        JSONObject notice = lastNotice("c2c_official_tech");
        assertEquals("new phones", notice.getString("text"));
        // The picture is uploaded to the backend and the notice carries its URL, not the local
        // file.
        assertTrue(notice.getString("imageUrl").startsWith(server.baseUrl()));
        assertEquals(40, notice.getIntValue("imageWidth"));
    }

    @Test
    public void channelFormsRefuseAMissingPictureABadLinkATakenIdAndAnEmptyNotice() throws Exception {
        user("13900001601", "Olga");
        // Olga takes the ID "taken" first, so Bob's create request below clashes with it.
        channel("taken", "Taken");
        user("13900001602", "Bob");
        OfficialAccountListActivity list = channelsFromContacts();
        menu(list, R.id.menu_create_channel);
        CreateOfficialAccountActivity create = started(CreateOfficialAccountActivity.class);
        ((EditText) create.findViewById(R.id.etName)).setText("Mine");
        ((EditText) create.findViewById(R.id.etId)).setText("taken");
        ((EditText) create.findViewById(R.id.etDesc)).setText("mine too");
        // Submitting without a picture is refused with a toast before any ID check.
        create.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择频道头像", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.tvConfig).performClick();
        Dialog buttons = ShadowDialog.getLatestDialog();
        ((EditText) buttons.findViewById(R.id.editName1)).setText("Site");
        ((EditText) buttons.findViewById(R.id.editContent1)).setText("not a link");
        // Text that is not a URL is refused for a link button, and the dialog stays open. It is
        // dismissed by hand before the test goes on.
        buttons.findViewById(R.id.tvTypeLink1).performClick();
        buttons.findViewById(R.id.btn_submit).performClick();
        assertEquals("按钮1内容不是正确的链接", ShadowToast.getTextOfLatestToast());
        assertTrue(buttons.isShowing());
        buttons.dismiss();

        File png = new File(create.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        create.findViewById(R.id.upload_avatar_btn).performClick();
        // With a picture present, submit reaches the backend. The taken ID is refused there, and
        // the screen stays open.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        create.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.until(() -> "频道ID已存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("频道ID已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        // Built without extras, just to test the form check.
        OfficialAccountSendNoticeActivity send = Robolectric.buildActivity(OfficialAccountSendNoticeActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.etContent)).setText("  ");
        send.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入通知内容或者选择一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }
}
