/*
 * Form screen that submits the user's real name to request removal of the add-friend restriction.
 * onCreate wires the back action and the submit button. onClick validates the trimmed name, shows
 * a progress dialog and calls unfreezeAddFriend with this activity as the HttpInterface and code
 * 10003. The reply comes back to onSuccess or onFailure on this same object.
 */
package com.calviro.im.profile;

import app.click.ClickDispatcher2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.dialog3.NetUtil;

public class UnfreezeAddFriendActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public TitleBarLayout titleBar;
    public ClearableEditTextWithIcon nameEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfreeze_add_friend);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("解除添加好友限制", ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 25));

        nameEdit = findViewById(R.id.edit_name);
        TextView submitView = findViewById(R.id.btn_submit);

        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // The text is trimmed first, so whitespace-only input counts as empty. In that case a
            // toast asks for the real name and no request is sent.
            if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                ToastUtil.toastShortMessage("请输入真实姓名！");
                return;
            }


            BaseRequestBean requestBean = new BaseRequestBean();
            // The trimmed text is what gets sent: input "  Ann  " is submitted as "Ann".
            requestBean.addParams("name", nameEdit.getText().toString().trim());

            NetUtil.showProgressDialog(UnfreezeAddFriendActivity.this, "", false);

            // The code 10003 returns as codeType in onSuccess, which reacts only when the code
            // matches.
            HttpClient.unfreezeAddFriend(requestBean, this, 10003);
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so default key handling still
        // applies.
        return false;
    }

    @Override
    public final void onSuccess(int codeType, BaseResponseData responseData) {
        if (codeType == 10003) {
            ToastUtil.toastShortMessage("提交成功！");
            // Clearing the field after success means a second tap on submit fails the empty check
            // instead of sending the name again.
            nameEdit.setText("");
        }
    }

    @Override
    public final void onFailure(int codeType, String errorMsg) {
        // Failure shows errorMsg whatever the codeType is.
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public final void onComplete() {

    }
}
