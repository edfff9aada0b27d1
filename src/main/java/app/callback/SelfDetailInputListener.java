/*
 * Receives text entered in a popup card on the self-detail screen. Type 0 treats the text as a new
 * account ID, validates it and sends a change request to the server behind a progress dialog.
 * Every other type stores the text as the signature and saves the profile.
 */
package app.callback;

import android.widget.Toast;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.calviro.im.profile.SelfDetailActivity;
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;

import app.dialog3.NetUtil;
import app.messaging.CallbackHandler;

public final class SelfDetailInputListener implements PopupInputCard.OnClickListener {

    public final int type;
    public final SelfDetailActivity activity;

    public SelfDetailInputListener(SelfDetailActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {

        switch (type) {

            case 0: {

                // The whole text must be letters followed by digits, and the length check then
                // demands at least six characters. For example, abc123 passes, ab12 is too short,
                // and a1b2c3 and 12abc fail the pattern.
                String patternStr = "^[a-zA-Z]+[0-9]+$";

                if (text.matches(patternStr) && text.length()>5) {
                    BaseRequestBean requestBean2= new BaseRequestBean();
                    requestBean2.addParams("appid",text);
                    NetUtil.showProgressDialog(activity, "", false);
                    HttpClient.changeUserId(requestBean2,new CallbackHandler(activity,text,2),1);

                }else {

                    Toast.makeText(activity.getApplicationContext(), "字母开头+数字 最低6位数的ID号", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default: {

                activity.signature = text;
                activity.updateProfile();
                break;
            }
        }
    }
}
