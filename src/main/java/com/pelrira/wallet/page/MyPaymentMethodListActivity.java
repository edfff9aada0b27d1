/*
 * Lists the user's payment methods. onCreate styles the status bar, checks the list and title bar
 * views, builds the binding, and attaches a vertical list backed by a PaymentMethodAdapter. The
 * adapter's clickListener is a TaskCallback bound to this activity. The list request is sent from
 * onResume rather than onCreate, so it runs on first display and again every time the screen comes
 * back to the foreground. Its result arrives through an ActionCallback bound to this activity.
 */
package com.pelrira.wallet.page;

import app.callback.TaskCallback;
import app.callbacks.ActionCallback;
import app.wallet.withdraw.BackClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.databinding.ActivityMyPaymentMethodListBinding;

public class MyPaymentMethodListActivity extends AppCompatActivity {
    public ActivityMyPaymentMethodListBinding binding;
    public PaymentMethodAdapter adapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is inflated and set as content.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        View root = getLayoutInflater().inflate(R.layout.activity_my_payment_method_list, null, false);
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.rcv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            // The root must be a LinearLayout for this cast. Both of the checked views are kept in
            // the binding.
            binding = new ActivityMyPaymentMethodListBinding((LinearLayout) root, recyclerView, titleBar);
            setContentView(binding.getRoot());
            binding.titleBar.a(new BackClickListener(this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new PaymentMethodAdapter();
            binding.recyclerView.setAdapter(adapter);
            // The listener is set by assigning the adapter's public field directly, after the
            // adapter has been attached to the list.
            adapter.clickListener = new TaskCallback(this, 6);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen requests the list again. 10003
        // is passed as the last argument, the same as in BillActivity's request.
        HttpClient.myPaymentWay(new ActionCallback(this, 14), 10003);
    }
}
