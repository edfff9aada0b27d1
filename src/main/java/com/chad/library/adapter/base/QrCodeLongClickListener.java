/*
 * On a long press of a payment-method row's QR image, onLongClick reads the pressed view's
 * drawable and, when it holds a bitmap, passes that bitmap and the view's context to a new
 * BitmapSaver.
 */
package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.model.MyPaymentMethodBean;

import app.gallery.BitmapSaver;

/**
 * A long press on a payment-method row's QR image saves it to the gallery.
 */
public final class QrCodeLongClickListener implements View.OnLongClickListener {
    public final PaymentMethodAdapter adapter;
    public final MyPaymentMethodBean item;
    public final int kind;

    public QrCodeLongClickListener(PaymentMethodAdapter adapter, MyPaymentMethodBean item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast assumes the listener is set only on an ImageView; any other view throws
        // ClassCastException.
        Drawable drawable = ((ImageView) v).getDrawable();
        // Drawables that are not BitmapDrawable, including null, are skipped and nothing is saved.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            new BitmapSaver().saveBitmap(v.getContext(), bitmap);
        }
        // Returning true consumes the long press even when nothing was saved, so no click fires on
        // release.
        return true;
    }
}
