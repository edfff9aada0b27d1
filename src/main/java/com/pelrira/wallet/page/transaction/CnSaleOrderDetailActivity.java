/*
 * Shows one sale order, identified by the integer "orderId" intent extra. onCreate styles the
 * status bar, inflates the layout, checks its required children and builds the binding. It then
 * prepares two vertical lists, one for payment methods and one for transfer orders, and attaches a
 * CnSaleCancelListener to the cancel text. It calls loadOrderDetail, which shows a progress dialog
 * and posts the id to HttpClient.cnSaleOrderDetail, with a CallbackDispatcher handling the
 * response. The adapters and orderDetailBean are public so that the callback side can fill them.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ActivityFinisher;
import app.dialog3.NetUtil;
import app.session.CallbackDispatcher;
import app.ui.CnSaleCancelListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.MyTransactionOrderAdapter;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.databinding.ActivityCnSaleOrderDetailBinding;
import com.pelrira.wallet.model.CnSaleOrderDetailBean;

public class CnSaleOrderDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityCnSaleOrderDetailBinding binding;
    /**
     * -1 when the intent carries no "orderId".
     */
    public int orderId;
    public CnSaleOrderDetailBean orderDetailBean;
    public PaymentMethodAdapter paymentMethodAdapter;
    public MyTransactionOrderAdapter transactionOrderAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of -1 is sent to the server unchanged if the extra is missing.
        orderId = getIntent().getIntExtra("orderId", -1);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        View root = getLayoutInflater().inflate(R.layout.activity_cn_sale_order_detail, null, false);
        // This line only checks that llAction exists; the binding does not keep it.
        requireView(root, R.id.llAction);
        RecyclerView rcvPaymentMethod = requireView(root, R.id.rcv_payment_method);
        RecyclerView rcvTransferOrder = requireView(root, R.id.rcv_transfer_order);
        TitleBar titleBar = requireView(root, R.id.title_bar);
        TextView tvBalance = requireView(root, R.id.tvBalance);
        TextView tvCancel = requireView(root, R.id.tvCancel);
        TextView tvCreateTime = requireView(root, R.id.tvCreateTime);
        TextView tvMaxBalance = requireView(root, R.id.tvMaxBalance);
        TextView tvMinBalance = requireView(root, R.id.tvMinBalance);
        TextView tvOrderNo = requireView(root, R.id.tvOrderNo);
        TextView tvStatus = requireView(root, R.id.tvStatus);
        TextView tvTimeLimit = requireView(root, R.id.tvTimeLimit);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActivityCnSaleOrderDetailBinding(rootLayout, rcvPaymentMethod, rcvTransferOrder, titleBar,
                tvBalance, tvCancel, tvCreateTime, tvMaxBalance, tvMinBalance, tvOrderNo, tvStatus, tvTimeLimit);
        setContentView(rootLayout);
        binding.titleBar.a(new ActivityFinisher(this, 5));
        paymentMethodAdapter = new PaymentMethodAdapter();
        // The flag is set before the adapter is attached, so the list is configured before any
        // item is bound.
        paymentMethodAdapter.selectable = true;
        binding.rcvPaymentMethod.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rcvPaymentMethod.setAdapter(paymentMethodAdapter);
        transactionOrderAdapter = new MyTransactionOrderAdapter();
        // As with the payment list, the flag is set before setAdapter so that every bound row sees
        // it.
        transactionOrderAdapter.hideLabel = true;
        binding.rcvTransferOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rcvTransferOrder.setAdapter(transactionOrderAdapter);

        // The listener receives the activity, so it can reach orderId and the adapters through the
        // public fields.
        binding.tvCancel.setOnClickListener(new CnSaleCancelListener(this));

        // Called last, so the binding and both adapters exist before any response can arrive.
        loadOrderDetail();
    }

    /**
     * Builds a request whose only parameter is "id" set to the current orderId, shows a progress
     * dialog, then issues the detail call. Because it reads orderId each time, calling it again
     * re-requests the same order.
     */
    public final void loadOrderDetail() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("id", orderId);
        // The dialog is shown before the request starts, so it is visible for the whole call; this
        // screen passes true where the red detail screen passes false.
        NetUtil.showProgressDialog(this, "", true);
        // The response goes to CallbackDispatcher variant 3, which is given this activity.
        HttpClient.cnSaleOrderDetail(baseRequestBean, new CallbackDispatcher(this, 3), 1);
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
