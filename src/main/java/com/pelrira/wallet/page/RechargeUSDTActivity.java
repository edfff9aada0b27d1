/*
 * Shows the USDT recharge screen and lets the user copy the address or save the QR image. onCreate
 * verifies seven views and keeps all of them in the binding. It then shows a progress dialog,
 * starts an HttpClient.getRechargeInfo request whose TaskCallback receives this activity, and
 * registers long-click and click listeners on the QR image and the text buttons. saveQrCode writes
 * a bitmap directly on Android 10 and later; on earlier versions it first requests storage
 * permission and hands the bitmap to the permission callback.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.callback.TaskCallback;
import app.dialog3.NetUtil;
import app.gallery.BitmapSaver;
import app.permission.SaveQrPermissionCallback;
import app.wallet.withdraw.QrLongClickListener;
import app.wallet.withdraw.UsdtClickListener;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityRechargeUsdtBinding;
import com.pelrira.wallet.model.RechargeInfoBean;
import com.pelrira.wallet.viewmodel.WalletViewModel;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuicore.util.TUIBuild;

//充值USDT
public class RechargeUSDTActivity extends AppCompatActivity {
    public ActivityRechargeUsdtBinding binding;
    public WalletViewModel viewModel;
    public RechargeInfoBean rechargeInfo;
    /**
     * Created lazily on the first save under API 29 and later, then reused for later saves; it
     * stays null on older devices.
     */
    public BitmapSaver qrImageSaver;
    public Bitmap qrBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_recharge_usdt, null, false);
        // Unlike the sibling screens, every view looked up here is stored in the binding, so none
        // is checked only for presence.
        int id = R.id.img_qr_code;
        ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
        if (imgQrCode != null) {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.tvCopyAddress;
                TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
                if (tvCopyAddress != null) {
                    id = R.id.tvMinCharge;
                    TextView tvMinCharge = ViewBindings.findChildViewById(rootView, id);
                    if (tvMinCharge != null) {
                        id = R.id.tvSaveQRPicture;
                        TextView tvSaveQRPicture = ViewBindings.findChildViewById(rootView, id);
                        if (tvSaveQRPicture != null) {
                            id = R.id.tv_submit;
                            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                            if (tvSubmit != null) {
                                id = R.id.tv_wallet_address;
                                TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
                                if (tvWalletAddress != null) {
                                    LinearLayout root = (LinearLayout) rootView;
                                    binding = new ActivityRechargeUsdtBinding(root, imgQrCode, titleBar,
                                            tvCopyAddress, tvMinCharge, tvSaveQRPicture, tvSubmit, tvWalletAddress);
                                    setContentView(root);
                                    ImmersionBar immersionBar = ImmersionBar.with(this);
                                    immersionBar.transparentStatusBar();
                                    immersionBar.statusBarDarkFont(true);
                                    immersionBar.statusBarColor(R.color.gray_bg);
                                    immersionBar.init();
                                    binding.titleBar.a(new ActivityFinisher(this, 18));

                                    // Shown before the recharge-info request starts. This class
                                    // never dismisses it itself.
                                    NetUtil.showProgressDialog(this, "", true);
                                    HttpClient.getRechargeInfo(new TaskCallback(this, 8), 10003);
                                    // Long-pressing the QR image and tapping tvSaveQRPicture are
                                    // separate entry points. The UsdtClickListener indexes 0, 1
                                    // and 2 are the only difference between the copy, save and
                                    // submit listeners.
                                    binding.imgQrCode.setOnLongClickListener(new QrLongClickListener(this));
                                    binding.tvCopyAddress.setOnClickListener(new UsdtClickListener(this, 0));
                                    binding.tvSaveQRPicture.setOnClickListener(new UsdtClickListener(this, 1));
                                    // viewModel is assigned partway through wiring but still
                                    // inside onCreate. It is therefore in place before any click
                                    // is delivered on the main thread.
                                    viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
                                    binding.tvSubmit.setOnClickListener(new UsdtClickListener(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Saves the bitmap passed as an argument rather than reading qrBitmap. Devices on API 29 (Q)
     * or later use BitmapSaver without asking for a permission; below that, WRITE_EXTERNAL_STORAGE
     * is requested first.
     */
    public final void saveQrCode(Bitmap bitmap) {
        if (TUIBuild.getVersionInt() >= Build.VERSION_CODES.Q) {
            if (qrImageSaver == null) {
                qrImageSaver = new BitmapSaver();
            }
            qrImageSaver.saveBitmap(this, bitmap);
            return;
        }
        // The bitmap travels inside the callback because request() returns before the user answers
        // the permission dialog.
        SaveQrPermissionCallback callback = new SaveQrPermissionCallback(this, bitmap, 1);
        // The title, description and settings tip are user-facing Chinese prompts. They explain
        // that storage access must be granted before the QR code can be saved to the phone.
        PermissionRequester.newInstance(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .title("申请获取存储权限")
                .description("需要访问您的存储权限，并且开启后才能将您的二维码保存至手机")
                .settingsTip("请先打开存储权限")
                .callback(callback)
                .request();
    }
}
