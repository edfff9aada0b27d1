/*
 * Sets up a transfer screen for the recipient given by the "targetId" intent extra. onCreate
 * styles the status bar, inflates the layout, checks each required child and builds a binding over
 * the used ones. It then wires the title bar, a ClickDispatcher2 on the send button and a text
 * watcher on the amount field. The amount field and the amount field shared through the public
 * fields are the state that those helpers read.
 */
package com.pelrira.wallet.page.red;

import app.click.ActivityFinisher;
import app.click.ActivityTextWatcher;
import app.click.ClickDispatcher2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivitySendTransferBinding;

public class SendTransferActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivitySendTransferBinding binding;

    public String targetId = "";
    /**
     * A double here, while the red-package screens keep their amount as a float.
     */
    public double amount = 0.0;

    /**
     * Initialized in the constructor, so it exists before onCreate attaches it to the amount
     * field.
     */
    public final ActivityTextWatcher amountWatcher = new ActivityTextWatcher(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before setContentView; it applies to the window, so the order relative to the
        // content does not matter.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_bg)
                .init();
        View root = getLayoutInflater().inflate(R.layout.activity_send_transfer, null, false);
        Button btnSend = requireView(root, R.id.btn_send);
        EditText editAmount = requireView(root, R.id.edit_amount);
        // The results of this line and the next are discarded: they only check that these views
        // are present, since the binding does not hold them.
        requireView(root, R.id.edit_memo);
        requireView(root, R.id.maxRedpacketAmount);
        TitleBar titleBar = requireView(root, R.id.title_bar);
        TextView tvShowAmount = requireView(root, R.id.tv_show_amount);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActivitySendTransferBinding(rootLayout, btnSend, editAmount, titleBar, tvShowAmount);
        setContentView(rootLayout);
        // Read after setContentView, so a null extra only surfaces when the helpers use targetId.
        targetId = getIntent().getStringExtra("targetId");
        binding.titleBar.a(new ActivityFinisher(this, 3));
        binding.btnSend.setOnClickListener(new ClickDispatcher2(this, 0));
        binding.editAmount.addTextChangedListener(amountWatcher);
    }

    /** Finds a required child of the inflated layout, failing the same way generated view binding does. */
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
