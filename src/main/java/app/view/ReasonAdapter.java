/*
 * Lists report reasons in a RecyclerView while keeping the selection on ReportChatActivity, not in
 * the adapter. Each bind compares the row's bean by reference with activity.selectedReason to show
 * or hide the check. A tap stores the bean there and rebinds every row, so at most one check is
 * visible. reasonList is raw and filled from outside; its elements must be ReportReasonBean or the
 * cast in onBindViewHolder throws.
 */
package app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.calviro.im.bean.ReportReasonBean;
import com.calviro.im.profile.newui.ReportChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The report reasons of ReportChatActivity, one row each; tapping a row makes it the activity's
 * selectedReason and marks it.
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {
    public final Context context;
    public final ReportChatActivity activity;
    /**
     * Raw list, cast element by element at bind time.
     */
    public List reasonList = new ArrayList();

    public ReasonAdapter(Context context, ReportChatActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(context).inflate(R.layout.item_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonHolder holder, int position) {
        ReportReasonBean reason = (ReportReasonBean) reasonList.get(position);
        holder.reasonView.setText(reason.getReasonDescription());
        // Reference equality means a different bean with the same text stays unchecked. INVISIBLE
        // rather than GONE keeps the check's space so row text doesn't shift.
        holder.checkView.setVisibility(reason == activity.selectedReason ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on every bind and captures this row's bean, so a recycled view
        // never acts for the row it showed before.
        holder.itemView.setOnClickListener(v -> {
            activity.selectedReason = reason;
            // A full rebind is needed so the previously checked row clears its check.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return reasonList == null ? 0 : reasonList.size();
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {
        public final TextView reasonView;
        public final View checkView;

        public ReasonHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.tv_reason);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
