/*
 * Sets up a screen for sending an amount to a single target taken from the "targetId" intent
 * extra. onCreate binds the amount and memo inputs and attaches a text watcher and a decimal input
 * filter to the amount field. It routes the send button to a ClickDispatcher and asks the IM SDK
 * for the logged-in user's profile, passing the result to a DispatchCallback. Unlike the group
 * screen, it makes no group lookup and has no count input.
 */
package com.pelrira.wallet.page.red;

import util.StringOps;

import app.click.ActivityFinisher;
import app.click.ActivityHandler;
import app.click.ActivityTextWatcher;
import app.click.ClickDispatcher;
import app.click.DecimalInputFilter;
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

import java.util.List;

public class SendRedPackageActivity extends BaseLightActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public EditText amountInput;
    public EditText memoInput;
    public TextView showAmountView;
    public Button sendButton;

    public String unusedText = "";
    public String targetId = "";
    public float amount = 0;
    public String memoDefault = "";
    public String textDefault =  "";
    public String otherDefault = "";

    /**
     * The argument differs from the group screen's filter, so the two screens can apply different
     * input rules through the same filter class.
     */
    public final DecimalInputFilter decimalInputFilter = new DecimalInputFilter(1);

    public SendRedPackageActivity() {
        new ActivityHandler(1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_send_red);
        ((TitleBar) findViewById(R.id.title_bar)).a(new ActivityFinisher(this, 2));
        // getStringExtra yields null when no target was passed.
        targetId = getIntent().getStringExtra("targetId");
        TextView maxRedpacketAmountView = findViewById(R.id.maxRedpacketAmount);
        amountInput = findViewById(R.id.edit_amount);
        memoInput = findViewById(R.id.edit_memo);
        showAmountView = findViewById(R.id.tv_show_amount);
        sendButton = findViewById(R.id.btn_send);
        // Works because amountWatcher, though declared at the end of the class, is initialized
        // during construction.
        amountInput.addTextChangedListener(amountWatcher);
        // setFilters replaces any XML-declared filters with this single one.
        amountInput.setFilters(new InputFilter[] {decimalInputFilter});
        sendButton.setOnClickListener(new ClickDispatcher(this, 1));

        List<String> list = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());

        // The profile request is asynchronous, so the callback may run after the user has already
        // started typing.
        V2TIMManager.getInstance().getUsersInfo(list, new DispatchCallback(this, 2));
    }

    public final ActivityTextWatcher amountWatcher = new ActivityTextWatcher(this, 1);
}
