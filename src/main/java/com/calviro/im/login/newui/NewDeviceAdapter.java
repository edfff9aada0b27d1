/*
 * Shows LoginDeviceBean records as rows of layout_device_item_new, each wrapped in a
 * ProfileRowViewHolder and filled by AppHelper.bindLoginDeviceRow.
 */
package com.calviro.im.login.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.LoginDeviceBean;

import app.storage.AppHelper;

import java.util.ArrayList;

import app.login.listeners.ProfileRowViewHolder;

public class NewDeviceAdapter extends RecyclerView.Adapter {
   /**
    * Raw list whose elements are cast to LoginDeviceBean when bound. It must be assigned before
    * the RecyclerView asks for the count, since getItemCount dereferences it.
    */
   public ArrayList devices;
   public NewDeviceManagementActivity hostActivity;

   @Override
    public final int getItemCount() {
        return devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileRowViewHolder rowHolder=(ProfileRowViewHolder) holder;
        LoginDeviceBean item=(LoginDeviceBean)devices.get(position);
        AppHelper.bindLoginDeviceRow(rowHolder.rowView,item, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // hostActivity supplies the inflater context, so it must also be set before the first row
        // is created.
        View rowView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_device_item_new, parent, false);
        return new ProfileRowViewHolder(rowView);
    }
}
