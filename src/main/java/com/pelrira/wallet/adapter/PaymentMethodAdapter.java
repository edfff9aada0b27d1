/*
 * Renders a user's saved payment methods as list rows, one per MyPaymentMethodBean. Creating a row
 * inflates the item layout and gathers its child views into an ItemPaymentMethodBinding stored on
 * the holder. Binding then matches the bean's type string to a PaymentMethod and fills in the
 * text, icon, QR image and check mark. The four public flags are read on every bind to decide
 * which controls show and whether the row reacts to taps, so changing them only affects rows bound
 * afterwards. Taps, long presses and the save action go to listener objects that receive this
 * adapter and the bean.
 */
package com.pelrira.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ItemPaymentMethodBinding;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;

import com.mikepenz.iconics.IconicsDrawable;

import glyphs.PrimaryIcon;

import w4.CrashUploader;
import w4.SlaRecord;
import app.server.ServerUrlListener;
import w4.PaymentMethodViewHolder;

import app.pay.PaymentMethod;

public class PaymentMethodAdapter extends BaseQuickAdapter<MyPaymentMethodBean, PaymentMethodViewHolder> {

    public static final int DEFAULT_TYPE = 0;
    /**
     * When true, this only hides the delete button; unlike editable and checkable it does not make
     * the whole row clickable.
     */
    public boolean selectable = false;
    /**
     * When true, the right-hand ivRight view is shown, the row becomes clickable and the delete
     * button is hidden.
     */
    public boolean editable = false;
    /**
     * When true, the check icon is shown, the row becomes clickable and the delete button is
     * hidden.
     */
    public boolean checkable = false;
    /**
     * When true, the QR image and save label are shown, the delete button is hidden, and the
     * bean's URL is loaded into the QR image.
     */
    public boolean showSave = false;
    public ServerUrlListener clickListener;


    @NonNull
    @Override
    public final PaymentMethodViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the list attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false);
        // id is reassigned before each lookup, so if a view is missing, the error message below
        // names the first id that failed.
        int id = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, id);
        if (bottomLine != null) {
            id = R.id.iivCheck;
            IconicsImageView iivCheck = ViewBindings.findChildViewById(view, id);
            if (iivCheck != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    id = R.id.iv_qr_code;
                    ImageView ivQrCode = ViewBindings.findChildViewById(view, id);
                    if (ivQrCode != null) {
                        id = R.id.iv_right;
                        ImageView ivRight = ViewBindings.findChildViewById(view, id);
                        if (ivRight != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.tv_content;
                            TextView tvContent = ViewBindings.findChildViewById(view, id);
                            if (tvContent != null) {
                                id = R.id.tv_delete;
                                TextView tvDelete = ViewBindings.findChildViewById(view, id);
                                if (tvDelete != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = ViewBindings.findChildViewById(view, id);
                                    if (tvName != null) {
                                        id = R.id.tv_save;
                                        TextView tvSave = ViewBindings.findChildViewById(view, id);
                                        if (tvSave != null) {
                                            ItemPaymentMethodBinding binding = new ItemPaymentMethodBinding(rootLayout,
                                                    bottomLine, iivCheck, ivIcon, ivQrCode, ivRight, tvContent,
                                                    tvDelete, tvName, tvSave);
                                            // The holder keeps the binding so that binding never
                                            // has to search for views again.
                                            PaymentMethodViewHolder holder = new PaymentMethodViewHolder(rootLayout);
                                            holder.binding = binding;
                                            return holder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and getResourceName turns the failing
        // id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position, @Nullable MyPaymentMethodBean item) {
        bindItemView2(holder, item, position);
    }

    /**
     * item view
     */
    private void bindItemView2(@NonNull PaymentMethodViewHolder holder, @Nullable MyPaymentMethodBean item, int position) {
        // A linear scan takes the first PaymentMethod whose code equals the bean's type; with no
        // match the row falls back to BANK_CARD, for example an unknown code "xyz" is shown with
        // the bank name.
        String type = item.getType();
        PaymentMethod method = PaymentMethod.BANK_CARD;
        List<PaymentMethod> list = Arrays.asList(PaymentMethod.values());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals(type)) {
                method = list.get(i);
                break;
            }
        }
        TextView tvName = holder.binding.tvName;
        TextView tvContent = holder.binding.tvContent;
        // Bank cards show their own bank name, and every other method shows its fixed label.
        tvName.setText(method == PaymentMethod.BANK_CARD ? item.getBankName() : method.label);
        View bottomLine = holder.binding.bottomLine;
        View tvDelect = holder.binding.tvDelete;
        TextView saveView = holder.binding.tvSave;
        ImageView ivQrCode = holder.binding.ivQrCode;
        IconicsImageView iivCheck = holder.binding.iivCheck;
        tvContent.setText(item.getShowContent());
        holder.binding.ivIcon.setBackgroundResource(method.iconRes);
        // Only the last row hides its divider, and INVISIBLE keeps its space; with 5 items,
        // position 4 gets INVISIBLE and positions 0 to 3 get VISIBLE.
        bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // The delete button always gets a listener tagged 0. The row click, tagged 1, is set only
        // when editable or checkable; otherwise null clears any listener left from an earlier bind
        // of this recycled holder.
        tvDelect.setOnClickListener(new CrashUploader(this, item, 0));
        holder.itemView.setOnClickListener((editable || checkable) ? new CrashUploader(this, item, 1) : null);
        // The delete button shows only when all four flags are false.
        tvDelect.setVisibility((selectable || editable || checkable || showSave) ? View.GONE : View.VISIBLE);
        holder.binding.ivRight.setVisibility(editable ? View.VISIBLE : View.GONE);
        iivCheck.setVisibility(checkable ? View.VISIBLE : View.GONE);
        iivCheck.setVisibility(checkable ? View.VISIBLE : View.GONE);
        ivQrCode.setVisibility(showSave ? View.VISIBLE : View.GONE);
        saveView.setVisibility(showSave ? View.VISIBLE : View.GONE);
        // One fixed label is used for non-bank methods and another for bank cards.
        saveView.setText(method != PaymentMethod.BANK_CARD ? "\u957f\u6309\u56fe\u7247\u4fdd\u5b58\u5230\u76f8\u518c"
                : "\u4fdd\u5b58\u94f6\u884c\u5361\u53f7");
        // In save mode, non-bank rows hide their text so that only the QR image remains.
        tvContent.setVisibility(showSave && method != PaymentMethod.BANK_CARD ? View.GONE : View.VISIBLE);
        // The check icon is a filled or an empty circle depending on the bean's isSelected flag.
        IconicsDrawable iconDrawable = new IconicsDrawable(getContext(), item.isSelected() ? PrimaryIcon.pho_check_circle : PrimaryIcon.pho_circle);
        // The image loads only in save mode with a non-empty URL; otherwise it is cleared so a
        // recycled holder does not show the previous row's image.
        if (showSave && !TextUtils.isEmpty(item.getUrl())) {
            GlideEngine.loadImage(ivQrCode, item.getUrl(), null);
        } else {
            GlideEngine.clear(ivQrCode);
        }
        // The save label's listener also receives the resolved method, so it can act differently
        // for bank cards.
        saveView.setOnClickListener(new SlaRecord(this, method, item));
        // A long press on the QR image goes to a listener tagged 2, alongside the delete (0) and
        // row (1) listeners.
        ivQrCode.setOnLongClickListener(new com.chad.library.adapter.base.QrCodeLongClickListener(this, item, 2));
        iivCheck.setIcon(iconDrawable);
    }
}
