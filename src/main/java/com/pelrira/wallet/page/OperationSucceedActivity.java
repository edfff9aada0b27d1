/*
 * Shows a success screen after an operation. onCreate checks that the label image, title bar,
 * message and submit views exist, builds the binding from the root, the title bar and the submit
 * button, and gives the submit button an ActivityClickListener bound to this activity. No
 * status-bar styling and no data loading happen here.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.wallet.withdraw.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityOperationSucceedBinding;

public class OperationSucceedActivity extends AppCompatActivity {
    public ActivityOperationSucceedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_operation_succeed, null, false);
        // Remembers the ID being checked, so the exception reports the right view.
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(root, id);
            if (ivLabel == null) break missingId;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(root, id);
            if (tvMessage == null) break missingId;
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(root, id);
            if (tvSubmit == null) break missingId;
            // The label and message views are checked but not kept in the binding. The root must
            // be a ConstraintLayout.
            binding = new ActivityOperationSucceedBinding((ConstraintLayout) root, titleBar, tvSubmit);
            setContentView(binding.getRoot());
            binding.titleBar.a(new ActivityFinisher(this, 13));
            // Same listener class as BillActivity's time label, but with 1 instead of 0.
            binding.tvSubmit.setOnClickListener(new ActivityClickListener(this, 1));
            return;
        }
        // Reached only when a lookup breaks out, naming the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
