/*
 * Runs one of eight click behaviours, chosen by an integer fixed at construction, and each branch
 * casts the stored host and extra objects to the types it expects. Type 0 goes on only when N is
 * checked; otherwise it shows an agreement dialog whose buttons are handled by DialogClickListener
 * and DismissDialogListener. Types 1 and 2 apply a new language or theme and send a local
 * broadcast. Type 3 asks for confirmation before an account action, types 4 and 5 either edit or
 * select a server id, and the rest forward a menu item to its activity.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;
import com.chen.database.entity.User;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.calviro.im.login.LanguageSelectActivity;
import com.calviro.im.login.ThemeSelectActivity;
import com.calviro.im.login.ThemeSelectAdapter;
import com.calviro.im.login.account.AccountAdapter;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.ServerIdAddActivityNew;
import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.calviro.im.login.newui.ServerIdSelectAdapterNew;
import com.calviro.im.login.serverid.ServerIdAddActivity;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.login.serverid.ServerIdSelectAdapter;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.TUIBuild;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.login.ui.ThemeSelectCallback;
import app.login.ui.ThemeItem;
import app.login.ui.LanguageSelectAdapter;
import app.login.listeners.ResultCallback;
import app.main.actions.CrashRecord;
import app.main.actions.MainMenuItem;
import app.main.actions.MinimalistMenuItem;
import app.main.actions.MinimalistMenuViewHolder;
import app.session.CallbackDispatcher;
import app.report.DispatchCallback;
import app.push.ErrorCodes;
import app.ui.FriendProfileNavListener;
import privacy.PrivacyState;

/**
 * View click listener whose behaviour is selected by {@code type}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 6 each pick a specific case and every other value falls
     * to the default branch.
     */
    public final int type;
    /**
     * The object the click acts on; its required class depends on type, for example
     * CmccLoginActivity for 0 and LanguageSelectAdapter for 1.
     */
    public final Object host;
    /**
     * Per-click payload: for type 0 the RelativeLayout whose click is re-issued, for 1 a language
     * key, for 2 a ThemeItem, and for 3 to 5 the clicked User or ServerIdBean.
     */
    public final Object extra;

    /**
     * Arguments arrive as host, extra, type; the caller must pair type with objects of the classes
     * its branch casts to, or onClick throws ClassCastException.
     */
    public ActionClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.host = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        switch (this.type) {
            case 0:
                Object obj2 = this.host;
                CmccLoginActivity self = (CmccLoginActivity) obj2;
                // When N is checked the click goes through: K is shown only if the config asks for
                // loading and K exists, agreement is recorded, and the click is re-issued on
                // extra.
                if (self.N.isChecked()) {
                    if (((CmccLoginActivity) obj2).S.getLoadingVisible()) {
                        View view2 = self.K;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                    }
                    // Passes 4 with 1 here; the unchecked path below passes 4 with 0.
                    CmccLoginActivity.p(self, 4, 1);
                    PrivacyState privacyState = self.L.a;
                    if (privacyState != null) {
                        privacyState.agreed = true;
                    }
                    ((RelativeLayout) obj).performClick();
                    return;
                }
                // Unchecked path: hide K, clear the agreement flag and prompt instead of
                // continuing.
                self.K.setVisibility(8);
                PrivacyState privacyState2 = self.L.a;
                if (privacyState2 != null) {
                    privacyState2.agreed = false;
                }
                CmccLoginActivity.p(self, 4, 0);
                LoginListener loginListener = self.S.getLoginListener();
                // The prompt needs the privacy TextView inside the protocol layout; if either view
                // is missing, the user gets only a long toast.
                LinearLayout linearLayout = (LinearLayout) self.findViewById(com.netease.nis.quicklogin.R.id.yd_ll_protocol);
                TextView textView = null;
                if (linearLayout != null) {
                    textView = linearLayout.findViewById(com.netease.nis.quicklogin.R.id.yd_tv_privacy);
                }
                if (textView == null) {
                    Toast.makeText(self.getApplicationContext(), com.netease.nis.quicklogin.R.string.yd_privacy_agree, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // A login listener can handle the refusal itself by returning true from
                    // onDisagreePrivacy; the built-in dialog appears only when no listener is set
                    // or it returns false.
                    if (loginListener == null || !loginListener.onDisagreePrivacy(textView, self.L)) {
                        // The message is the configured dialog text, or, when that is empty, text
                        // built by ErrorCodes.buildPrivacyText around two fixed phrases; the
                        // positive button runs DialogClickListener type 0 with this listener, and
                        // the negative one only dismisses.
                        AlertDialog create = new AlertDialog.Builder(self).setMessage(TextUtils.isEmpty(self.S.getPrivacyDialogText()) ? ErrorCodes.buildPrivacyText(0, self.S, "请您仔细阅读", "，点击“确认”，表示您已经阅读并同意以上协议", true) : self.S.getPrivacyDialogText()).setPositiveButton("确认", new DialogClickListener(this, 0)).setNegativeButton("取消", new DismissDialogListener(0)).create();
                        // show is skipped on a finishing activity, but the window is still sized
                        // below.
                        if (!self.isFinishing()) {
                            create.show();
                        }
                        Window window = create.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) self.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                        // Width is 95% of the screen width, truncated to an int; a 1080-pixel-wide
                        // display gives 1026 pixels.
                        attributes.width = (int) (displayMetrics.widthPixels * 0.95d);
                        attributes.gravity = 17;
                        // After the window attributes, the message view gets LinkMovementMethod so
                        // links in the text respond to taps, and a text size from config, with 13
                        // used when the configured size is 0.
                        window.setAttributes(attributes);
                        ((TextView) create.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                        ((TextView) create.findViewById(android.R.id.message)).setTextSize(2, self.S.getPrivacyDialogTextSize() != 0.0f ? self.S.getPrivacyDialogTextSize() : 13.0f);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception while building or styling the dialog is printed, and the click
                    // ends there.
                    e.printStackTrace();
                    return;
                }
            case 1:
                // The key is mapped to a language code through languageCodes; an unknown key gives
                // null, which counts as a change unless the current language is also null.
                String str = (String) obj;
                LanguageSelectActivity languageActivity = ((LanguageSelectAdapter) this.host).activity;
                DispatchCallback dispatchCallback = languageActivity.languageChangeListener;
                String str2 = (String) languageActivity.languageCodes.get(str);
                // The activity that gets updated is the listener's target, not read from the
                // adapter's own activity field.
                LanguageSelectActivity demoActivity = (LanguageSelectActivity) dispatchCallback.target;
                // Re-selecting the current language does nothing: no redraw and no broadcast.
                if (TextUtils.equals(demoActivity.currentLanguage, str2)) {
                    return;
                }
                demoActivity.currentLanguage = str2;
                boolean equals = TextUtils.equals(str2, "zh");
                LanguageSelectAdapter l = demoActivity.languageAdapter;
                // Only two rows are handled: "zh" selects index 0 and every other code selects
                // index 1, so "en" highlights row 1.
                l.selectedIndex = !equals ? 1 : 0;
                l.notifyDataSetChanged();
                TUIThemeManager.getInstance().changeLanguage(demoActivity, demoActivity.currentLanguage);
                // The title is set again after changeLanguage so the string resource is read in
                // the new language.
                demoActivity.titleBar.setTitle(demoActivity.getResources().getString(R.string.demo_language_title), ITitleBarLayout.Position.MIDDLE);
                Intent intent = new Intent();
                intent.setAction("demoLanguageChangedAction");
                intent.putExtra("language", demoActivity.currentLanguage);
                // LocalBroadcastManager keeps the broadcast inside this process; receivers read
                // the new code from the "language" extra.
                LocalBroadcastManager.getInstance(demoActivity).sendBroadcast(intent);
                return;
            case 2:
                CallbackDispatcher callbackDispatcher = ((ThemeSelectAdapter) this.host).clickListener;
                int i2 = ((ThemeItem) obj).id;

                ThemeSelectActivity themeSelectActivity = (ThemeSelectActivity) callbackDispatcher.target;
                // Picking the current theme only notifies the static ThemeSelectActivity.instance
                // callback, when one is set, and leaves the screen untouched.
                if (themeSelectActivity.currentTheme == i2) {
                    ThemeSelectCallback themeCallback = ThemeSelectActivity.instance;
                    if (themeCallback != null) {
                        themeCallback.onReturn();
                    }
                    return;
                }
                themeSelectActivity.currentTheme = i2;
                ThemeSelectAdapter themeSelectAdapter = themeSelectActivity.adapter;
                themeSelectAdapter.selectedTheme = i2;
                themeSelectAdapter.notifyDataSetChanged();
                TUIThemeManager.getInstance().changeTheme(themeSelectActivity, themeSelectActivity.currentTheme);
                // Light colors are the defaults; theme 1 uses the lively set and 2 the serious
                // set, and any other id keeps the light colors and light back icon, so id 5
                // renders as light.
                int color = themeSelectActivity.getResources().getColor(R.color.core_header_start_color_light);
                int color2 = themeSelectActivity.getResources().getColor(R.color.core_title_bar_text_bg_light);
                int i3 = themeSelectActivity.currentTheme;
                int i;
                if (i3 == 1) {
                    color = themeSelectActivity.getResources().getColor(R.color.core_header_start_color_lively);
                    color2 = themeSelectActivity.getResources().getColor(R.color.core_title_bar_text_bg_lively);
                    i = R.drawable.core_title_bar_back_lively;
                } else if (i3 == 2) {
                    color = themeSelectActivity.getResources().getColor(R.color.core_header_start_color_serious);
                    color2 = themeSelectActivity.getResources().getColor(R.color.core_title_bar_text_bg_serious);
                    i = R.drawable.core_title_bar_back_serious;
                } else {
                    i = R.drawable.core_title_bar_back_light;
                }
                // Window.setStatusBarColor exists only from API level 21, so older devices keep
                // their status bar color while the title bar still changes.
                if (TUIBuild.getVersionInt() >= 21) {
                    themeSelectActivity.getWindow().setStatusBarColor(color);
                }
                themeSelectActivity.titleBar.setBackgroundColor(color);
                themeSelectActivity.titleBar.getMiddleTitle().setTextColor(color2);
                themeSelectActivity.titleBar.getLeftIcon().setBackgroundResource(i);
                Intent intent2 = new Intent();
                intent2.setAction("demoThemeChangedAction");
                // This broadcast carries no extra; after it the callback runs as in the unchanged
                // case.
                LocalBroadcastManager.getInstance(themeSelectActivity).sendBroadcast(intent2);
                ThemeSelectCallback themeCallback2 = ThemeSelectActivity.instance;
                if (themeCallback2 != null) {
                    themeCallback2.onReturn();
                    return;
                }
                return;
            case 3:
                CallbackDispatcher callbackDispatcher2 = ((AccountAdapter) this.host).listener;
                // Without a listener the click is ignored; otherwise a confirmation dialog opens
                // on the listener's AccountListActivity.
                if (callbackDispatcher2 != null) {
                    User user = (User) obj;
                    Context accountListActivity = (AccountListActivity) callbackDispatcher2.target;
                    // The dialog is cancelable, including by outside touches, and 75% wide; its
                    // positive button passes the clicked User to ListClickDispatcher with type 2,
                    // and its negative button goes to FriendProfileNavListener with type 8.
                    new TUIKitDialog(accountListActivity).builder().setCancelable(true).setCancelOutside(true)
                            .setTitle("确定删除该账号吗？")
                            .setDialogWidth(0.75F)
                            .setPositiveButton(accountListActivity.getString(R.string.sure),
                                    new com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.ListClickDispatcher(accountListActivity, user, 2))
                            .setNegativeButton(accountListActivity.getString(R.string.cancel), new FriendProfileNavListener(8)).show();
                    return;
                }
                return;
            case 4:
                ServerIdBean serverIdBean = (ServerIdBean) obj;
                ServerIdSelectAdapterNew serverIdSelectAdapterNew = (ServerIdSelectAdapterNew) this.host;
                // In edit mode a click opens the add screen for this bean instead of selecting it.
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
                if (serverIdSelectAdapterNew.editMode) {
                    Context context = view.getContext();
                    Intent intent3 = new Intent(context, ServerIdAddActivityNew.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("KEY_SERVER_ID_BEAN", serverIdBean);
                    context.startActivity(intent3);
                    return;
                }
                // Outside edit mode, the id is written to both the activity and its adapter so the
                // list redraws with the new row marked.
                CallbackDispatcher callbackDispatcher3 = serverIdSelectAdapterNew.clickListener;
                if (callbackDispatcher3 != null) {
                    ServerIdSelectActivityNew t = (ServerIdSelectActivityNew) callbackDispatcher3.target;
                    String str3 = serverIdBean.serverId;
                    t.selectedId = str3;
                    ServerIdSelectAdapterNew selectAdapterNew = t.adapter;
                    selectAdapterNew.selectedId = str3;
                    selectAdapterNew.notifyDataSetChanged();
                    // With a pending callback, the chosen id is returned and the screen closes;
                    // without one it stays open and shows the new selection.
                    ResultCallback resultcallback = ServerIdSelectActivityNew.pendingCallback;
                    if (resultcallback != null) {
                        resultcallback.onReturn(t.selectedId);
                        t.finish();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ServerIdBean serverIdBean2 = (ServerIdBean) obj;
                ServerIdSelectAdapter serverIdSelectAdapter = (ServerIdSelectAdapter) this.host;
                // Same edit-mode branch as type 4, but it opens ServerIdAddActivity.
                if (serverIdSelectAdapter.editMode) {
                    Context context = view.getContext();
                    Intent intent4 = new Intent(context, ServerIdAddActivity.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("KEY_SERVER_ID_BEAN", serverIdBean2);
                    context.startActivity(intent4);
                    return;
                }
                // Unlike type 4, the selection is stored only on the activity before its adapter
                // is refreshed.
                ServerIdSelectActivity doStartActivityForResult = (ServerIdSelectActivity) serverIdSelectAdapter.selectListener.target;
                doStartActivityForResult.selectedServerId = serverIdBean2.serverId;
                doStartActivityForResult.adapter.notifyDataSetChanged();
                // The static ServerIdSelectActivity.selectListener plays the part that
                // pendingCallback plays for type 4: it receives the id, then the activity
                // finishes.
                ResultCallback serverIdCallback = ServerIdSelectActivity.selectListener;
                if (serverIdCallback != null) {
                    serverIdCallback.onReturn(doStartActivityForResult.selectedServerId);
                    doStartActivityForResult.finish();
                    return;
                }
                return;
            case 6:
                // The item reaches the activity through the CrashRecord's adapter and its
                // clickHandler.
                MainMenuItem menuItem = (MainMenuItem) obj;
                ((CrashRecord) this.host).adapter.clickHandler.activity.onMenuItemClick(menuItem);
                return;
            default:
                // Every type other than 0 to 6 lands here and expects a MinimalistMenuViewHolder
                // host with a MinimalistMenuItem extra, forwarded the same way as type 6.
                MinimalistMenuItem conversationBean = (MinimalistMenuItem) obj;
                ((MinimalistMenuViewHolder) this.host).adapter.clickHandler.activity.onMenuItemClick(conversationBean);
                return;
        }
    }
}
