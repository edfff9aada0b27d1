/*
 * Screen for adding a payment method. A three-column grid offers every PaymentMethod value, and
 * the form below switches between bank-card fields and account fields for the other types.
 * onCreate binds the views, fills the grid and the bank name picker, and wires the photo and
 * submit buttons to listeners. updateFormForPaymentType has to run whenever paymentType changes to
 * keep the visible fields and hints in step. A picked image comes back through onActivityResult,
 * which passes it to an image compressor with an ImagePickCallback; binding stays null until
 * onCreate sets it.
 */
package com.pelrira.wallet.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.messaging.MultiRoleHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.SelectPaymentMethodAdapter;
import com.pelrira.wallet.databinding.ActivityAddPaymentMethodBinding;
import com.pelrira.wallet.widget.FormInputView;

import java.util.Arrays;
import java.util.List;

import compress.ImageCompressor;

import app.pay.PaymentMethod;

import withdraw.ImagePickCallback;
import withdraw.PaymentMethodClickListener;

import app.click.ActivityFinisher;

import app.payment.dialog.DialogItemClickListener;

public class AddPaymentMethodActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public ActivityAddPaymentMethodBinding binding;

    public SelectPaymentMethodAdapter paymentMethodAdapter;
    /**
     * Default selection; because of this value the form opens with the bank-card section shown.
     */
    public PaymentMethod paymentType = PaymentMethod.BANK_CARD;
    /**
     * Each enum constant, in declaration order, becomes one grid cell. Arrays.asList gives a
     * fixed-size list, so adding to it or removing from it throws UnsupportedOperationException.
     */
    public final List<PaymentMethod> paymentTypes = Arrays.asList(PaymentMethod.values());
    public String bankName = "";
    /**
     * Fixed choices offered by the bank name field's picker; onCreate sets them on fivBankName.
     */
    public final String[] bankNames = {
            "中国人民银行", "中国工商银行", "中国农业银行", "中国银行", "中国建设银行",
            "交通银行", "中国邮政储蓄银行", "招商银行", "中信银行",
            "中国光大银行", "华夏银行", "上海浦东发展银行", "兴业银行",
            "平安银行", "广发银行", "浙商银行", "恒丰银行",
            "渤海银行", "北京银行", "上海银行", "江苏银行",
            "南京银行", "宁波银行", "徽商银行", "杭州银行",
            "盛京银行"};

    /**
     * Reads binding, so it can only run after onCreate has built it. Only BANK_CARD shows llBank
     * and hides llAccount; every other type does the reverse. Hints are chosen separately: WECHAT
     * gets WeChat prompts, and every other type, BANK_CARD included, gets Alipay prompts, which
     * stay hidden in the bank-card case.
     */
    public final void updateFormForPaymentType() {
        binding.llBank.setVisibility(paymentType == PaymentMethod.BANK_CARD ? View.VISIBLE : View.GONE);
        binding.llAccount.setVisibility(paymentType != PaymentMethod.BANK_CARD ? View.VISIBLE : View.GONE);
        binding.fivNickName.setHint(paymentType == PaymentMethod.WECHAT ? "请输入微信昵称" : "请输入支付宝昵称");
        binding.fivAccount.setHint(paymentType == PaymentMethod.WECHAT ? "请输入微信账号" : "请输入支付宝账号");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with non-null data is handled, whatever requestCode and resultCode are. The
        // data URI is loaded into the compressor, which gets the external cache directory path and
        // an ImagePickCallback for this activity before launch().
        if (data != null && !TextUtils.isEmpty(data.toString())) {
            MultiRoleHolder compressBuilder = ImageCompressor.with(this);
            compressBuilder.load(data.getData());
            compressBuilder.a = getExternalCacheDir().getPath();
            compressBuilder.c = new ImagePickCallback(this);
            compressBuilder.launch();
        } else {
            Log.e("AddPaymentMethodActivity", "uri is empty");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar setup runs before the layout is inflated: transparent, with dark icons and a
        // white colour.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();

        View rootView = getLayoutInflater().inflate(R.layout.activity_add_payment_method, null, false);
        // Assigned before each lookup, so after a break it still holds the ID that was not found.
        // For example, if llBank is absent, id is R.id.llBank and the message names that resource.
        int id;
        // Bind every required child view; a missing one ends in the exception below
        missingId:
        {
            id = R.id.fivAccount;
            FormInputView fivAccount = ViewBindings.findChildViewById(rootView, id);
            if (fivAccount == null) {
                break missingId;
            }
            id = R.id.fivBankName;
            FormInputView fivBankName = ViewBindings.findChildViewById(rootView, id);
            if (fivBankName == null) {
                break missingId;
            }
            id = R.id.fivBankNameSub;
            FormInputView fivBankNameSub = ViewBindings.findChildViewById(rootView, id);
            if (fivBankNameSub == null) {
                break missingId;
            }
            id = R.id.fivCardNumber;
            FormInputView fivCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (fivCardNumber == null) {
                break missingId;
            }
            id = R.id.fivNickName;
            FormInputView fivNickName = ViewBindings.findChildViewById(rootView, id);
            if (fivNickName == null) {
                break missingId;
            }
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.llAccount;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }
            id = R.id.llBank;
            LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
            if (llBank == null) {
                break missingId;
            }
            id = R.id.rcvPaymentMethod;
            RecyclerView rcvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rcvPaymentMethod == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            binding = new ActivityAddPaymentMethodBinding(root, fivAccount, fivBankName, fivBankNameSub,
                    fivCardNumber, fivNickName, ivPhoto, llAccount, llBank, rcvPaymentMethod, titleBar, tvSubmit);
            setContentView(root);
            binding.titleBar.a(new ActivityFinisher(this, 9));

            paymentMethodAdapter = new SelectPaymentMethodAdapter();
            // Three columns, so N payment types fill ceil(N/3) rows; for example, 4 types fill one
            // full row and one cell of the next.
            binding.rcvPaymentMethod.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rcvPaymentMethod.setAdapter(paymentMethodAdapter);
            paymentMethodAdapter.addAll(paymentTypes);
            paymentMethodAdapter.setOnItemClickListener(new DialogItemClickListener(this, 1));
            binding.fivBankName.setSelectDataList(Arrays.asList(bankNames));

            binding.ivPhoto.setOnClickListener(new PaymentMethodClickListener(this, 0));
            // Called once binding exists and paymentType holds its default, so the first frame
            // already shows the bank-card section with the right hints.
            updateFormForPaymentType();

            binding.ivPhoto.setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.add_group_member);
            // CENTER_INSIDE centres the placeholder and only scales it down, never up, inside the
            // photo view.
            binding.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivPhoto.setBackgroundResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.bottom_action_border);
            binding.tvSubmit.setOnClickListener(new PaymentMethodClickListener(this, 1));
            return;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
