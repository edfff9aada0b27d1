/*
 * Shows a group's notice in a text field and, when the group info says the user can manage the
 * group, lets them edit it and save it through the group manager presenter. The group info arrives
 * as a serializable intent extra and is read once in onCreate. The save button passes the field
 * text to setGroupNotice, which skips the request when nothing changed. After a successful update
 * the local group info is changed, the static listener is told the new text, and the screen
 * closes.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import util.ErrorReporter;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter;

public class GroupNoticeActivityNew extends BaseNewUILightActivity {

    private EditText editText;
    private TitleBarLayout titleBarLayout;
    private GroupInfo groupInfo;
    private View btnSave;

    private GroupManagerPresenter presenter;
    /**
     * Static, so one listener is shared by every instance of this screen and stays set until the
     * setter is called again; it must be registered before a save succeeds to hear about it.
     */
    private static OnGroupNoticeChangedListener changedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice_new);
        editText = findViewById(R.id.group_notice_text);
        titleBarLayout = findViewById(R.id.group_notice_title_bar);
        btnSave = findViewById(R.id.btn_save);

        // The caller must put a GroupInfo under the "groupInfo" key; the lines below use it
        // without a null check.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        presenter = new GroupManagerPresenter();
        if (!TextUtils.isEmpty(groupInfo.getNotice())) {
            editText.setText(groupInfo.getNotice());
        }
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupNoticeActivityNew.this.finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.group_notice), ITitleBarLayout.Position.MIDDLE);
        // The title bar's right group is hidden because saving goes through btnSave instead.
        titleBarLayout.getRightGroup().setVisibility(View.GONE);
        // Only managers get an editable field and a visible save button; for others the field is
        // made non-focusable so it only displays the notice.
        if (groupInfo.isCanManagerGroup()) {
            editText.setClickable(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGroupNotice(editText.getText().toString());
                }
            });
        } else {
            editText.setClickable(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            btnSave.setVisibility(View.GONE);
        }
    }

    private void setGroupNotice(final String notice) {
        // Saving unchanged text closes the screen without a network request.
        if (TextUtils.equals(notice, groupInfo.getNotice())) {
            finish();
            return;
        }
        IUIKitCallback<Void> callBack = new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                groupInfo.setNotice(notice);
                if (changedListener != null) {
                    changedListener.onChanged(notice);
                }
                ToastUtil.toastShortMessage(
                        GroupNoticeActivityNew.this.getResources().getString(R.string.modify_group_notice_success));
                finish();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                ErrorReporter.report("modifyGroupNotice error , errCode ", errCode, " errMsg ", errMsg);
            }
        };
        presenter.modifyGroupNotification(groupInfo.getId(), notice, callBack);
    }

    public static void setOnGroupNoticeChangedListener(OnGroupNoticeChangedListener listener) {
        changedListener = listener;
    }

    public interface OnGroupNoticeChangedListener {
        void onChanged(String notice);
    }
}
