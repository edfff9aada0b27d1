/*
 * Sets up a screen for sending an amount to a group whose ID comes from the "targetId" intent
 * extra. onCreate looks up the count, amount and memo inputs. It attaches a text watcher and a
 * decimal input filter to the amount field, and routes the send button to a ClickDispatcher. It
 * then starts two asynchronous IM SDK lookups: one for the logged-in user's profile, handled by
 * RedPackageGroupCallback, and one for the target group's info, handled by DispatchCallback. The
 * public fields hold the state those helper classes read and write.
 */
package com.pelrira.wallet.page.red;

import util.StringOps;

import app.click.ActivityFinisher;
import app.click.ActivityHandler;
import app.click.ActivityTextWatcher;
import app.click.ClickDispatcher;
import app.click.DecimalInputFilter;
import app.click.RedPackageGroupCallback;
import app.report.DispatchCallback;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import java.util.Arrays;
import java.util.List;

public class SendGroupRedPackageActivity extends BaseLightActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditText countInput;
    public EditText amountInput;
    public EditText memoInput;
    public TextView showAmountView;
    public Button sendButton;

    public TextView groupCountView;

    public String unusedText = "";
    public String targetId = "";
    public float amount = 0;
    public int count = 0;
    public String memoDefault = "";
    public String textDefault =  "";
    public String showAmountText = "";

    /**
     * Created once per activity and installed as the only filter on the amount field in onCreate.
     */
    public final DecimalInputFilter decimalInputFilter = new DecimalInputFilter(0);

    public SendGroupRedPackageActivity() {
        new ActivityHandler(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_send_red_group);
        ((TitleBar) findViewById(R.id.title_bar)).a(new ActivityFinisher(this, 1));
        // Null if the extra is missing, which makes the group lookup below query a list containing
        // null.
        targetId = getIntent().getStringExtra("targetId");
        TextView maxRedpacketAmountView = findViewById(R.id.maxRedpacketAmount);
        countInput = findViewById(R.id.edit_count);
        groupCountView = findViewById(R.id.tvGroupCount);
        amountInput = findViewById(R.id.edit_amount);
        memoInput = findViewById(R.id.edit_memo);
        showAmountView = findViewById(R.id.tv_show_amount);
        sendButton = findViewById(R.id.btn_send);
        // amountWatcher is declared below onCreate, but field initializers run in the constructor,
        // so it is already non-null here.
        amountInput.addTextChangedListener(amountWatcher);
        // setFilters replaces any filters declared in the layout XML with this single one.
        amountInput.setFilters(new InputFilter[] {decimalInputFilter});
        sendButton.setOnClickListener(new ClickDispatcher(this, 0));

        // Wraps the logged-in user ID from the IM SDK into a list, because getUsersInfo takes a
        // list of IDs.
        List<String> list = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());

        V2TIMManager.getInstance().getUsersInfo(list, new RedPackageGroupCallback(this));
        // Both lookups are asynchronous and may complete in either order, so neither callback can
        // rely on the other having run.
        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(targetId), new DispatchCallback(this, 1));
    }

    /**
     * Each activity instance gets its own watcher bound to it, created at construction time.
     */
    public final ActivityTextWatcher amountWatcher = new ActivityTextWatcher(this, 0);
}
