/*
 * Drives the screen that binds or changes a phone number or email, chosen by action code. 0 closes
 * it, 1 sends a code for the first contact, 2 sends a code to the newly typed value, and any other
 * value validates the form and submits. The activity's isEmail and isUnbound flags decide which
 * code type is sent. They also decide which of three HttpClient calls is made, with the activity
 * passed as the receiver of the response.
 */
package app.login.listeners;

import android.text.TextUtils;
import android.view.View;

import app.account.AccountCache;
import app.dialog3.NetUtil;
import app.helper.DialogHelper;
import app.validation.ValidatorUtil;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.calviro.im.login.newui.NewBindActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class NewBindClickListener implements View.OnClickListener {
    public final int action;
    public final NewBindActivity activity;

    public NewBindClickListener(NewBindActivity newBindActivity, int action) {
        this.action = action;
        this.activity = newBindActivity;
    }

    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                NewBindActivity closingActivity = activity;
                int flag = NewBindActivity.DEFAULT_FLAG;
                closingActivity.finish();

                break;
            case 1:
                NewBindActivity currentActivity = activity;
                // When unbound, the code goes to newValue and the email flag is inverted. For
                // example, an unbound screen with isEmail true sends type 1 to newValue, while a
                // bound email screen sends type 2 to currValue. An empty target sends nothing.
                String target = currentActivity.isUnbound ? currentActivity.newValue : currentActivity.currValue;
                if(!TextUtils.isEmpty(target)){
                    boolean useEmail = currentActivity.isUnbound ? !currentActivity.isEmail : currentActivity.isEmail;
                    AccountCache.sendCode(currentActivity, target, useEmail?2:1, currentActivity.currCodeButton);
                }
                break;
            case 2:
                NewBindActivity newActivity = activity;
                boolean isEmail = newActivity.isEmail;
                // Type 2 is used for email and 1 for phone. The typed value is passed as it
                // stands, with no format check at this step.
                AccountCache.sendCode(newActivity, DialogHelper.getText(newActivity.newInfoInput), isEmail?2:1, newActivity.newCodeButton);
                break;
            default:
                NewBindActivity bindActivity = activity;
                String newInfo = DialogHelper.getText(bindActivity.newInfoInput);
                // isEmail decides which single format is checked. After that, the new code is
                // required, and the code for the current contact is required only while its layout
                // is visible.
                if(bindActivity.isEmail && !ValidatorUtil.isEmail(newInfo)){
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }

                if(!bindActivity.isEmail && !ValidatorUtil.isPhone(newInfo)){
                    ToastUtil.toastShortMessage("请输入正确手机号码！");
                    return;
                }

                if(TextUtils.isEmpty(bindActivity.newCodeInput.getText().toString())){
                    ToastUtil.toastShortMessage("请输入新验证码");
                    return;
                }

                if(bindActivity.currCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bindActivity.currCodeInput.getText().toString())){
                    ToastUtil.toastShortMessage("请输入原验证码");
                    return;
                }

                BaseRequestBean bean = new BaseRequestBean();
                String newValue = DialogHelper.getText(bindActivity.newInfoInput);
                String newCode = DialogHelper.getText(bindActivity.newCodeInput);
                // currCode can be empty when its layout is hidden, and it is added to the request
                // in every branch regardless.
                String currCode = DialogHelper.getText(bindActivity.currCodeInput);
                // The unbound case names the second code after the other channel: emailCode for a
                // new phone and smsCode for a new email.
                if(bindActivity.isUnbound){
                    if(!bindActivity.isEmail){
                        bean.addParams("phonenumber", newValue);
                        bean.addParams("code", newCode);
                        bean.addParams("emailCode", currCode);
                        NetUtil.showProgressDialog(bindActivity, "", false);
                        HttpClient.bindPhoneNumber(bean, bindActivity, 10003);
                    }else {
                        bean.addParams("email", newValue);
                        bean.addParams("code", newCode);
                        bean.addParams("smsCode", currCode);
                        NetUtil.showProgressDialog(bindActivity, "", false);
                        HttpClient.bindEmail(bean, bindActivity, 10003);
                    }
                }else if(!bindActivity.isEmail){
                    bean.addParams("phonenumber", newValue);
                    bean.addParams("code", newCode);
                    bean.addParams("oldPhone", bindActivity.currValue);
                    bean.addParams("oldCode", currCode);
                    NetUtil.showProgressDialog(bindActivity, "", false);
                    HttpClient.changePhoneNumber(bean, bindActivity, 10003);
                }else {
                    bean.addParams("email", newValue);
                    bean.addParams("code", newCode);
                    bean.addParams("smsCode", currCode);
                    NetUtil.showProgressDialog(bindActivity, "", false);
                    HttpClient.bindEmail(bean, bindActivity, 10003);
                }

                break;
        }

    }
}
