/*
 * Binds a list of task records to rows inflated from one layout. Clicks on the whole row, the
 * products button and the assign button all go to a single listener, which tells them apart by the
 * clicked view's id. Rows are recycled, so `bind` sets every visibility and text it uses on each
 * call rather than relying on the layout's defaults.
 */
package com.renbetix.trackQilk.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;
import com.renbetix.trackQilk.drawer.TrackQlikApplication;
import com.renbetix.trackQilk.model.TaskListHistoryData;

import java.util.List;

public class AdminTaskListAdapter extends RecyclerView.Adapter<AdminTaskListAdapter.MyViewHolder> {

    /**
     * Kept as the caller's list reference; `getItemCount` and `onBindViewHolder` read it directly,
     * so the RecyclerView only redraws after the caller changes the list and calls a notify
     * method.
     */
    private List<TaskListHistoryData> dataSet;
    private AdminTaskListAdapter.OnItemClickListener listener;

    public AdminTaskListAdapter(List<TaskListHistoryData> data, OnItemClickListener listener) {
        this.dataSet = data;
        this.listener = listener;
    }

    @Override
    public AdminTaskListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_layout_manager, parent, false);
        return new AdminTaskListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TaskListHistoryData item = dataSet.get(listPosition);
        holder.bind(item, listener);

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * `id` is the clicked view's id (row, products button or assign button). `position` comes from
     * `getAdapterPosition`, which is `RecyclerView.NO_POSITION` (-1) while a row is being removed
     * or re-laid out.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, TaskListHistoryData item, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleAddress;
        TextView titleCustomerName, titleDateTime;
        TextView createdDateTv,assignedDateTv;
        TextView status;
        ImageView imageViewIcon;
        TextView tvOrderId, tvTaskId;
        Button btnViewProducts, btnAssignTask;
        /**
         * Each view is looked up once per holder, so `bind` does no tree searches when a row
         * scrolls back into view.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            titleAddress = itemView.findViewById(R.id.title_address);
            titleCustomerName = itemView.findViewById(R.id.title_customerName);
            titleDateTime = itemView.findViewById(R.id.title_dateTime);
            createdDateTv = itemView.findViewById(R.id.tvCreatedDate);
            assignedDateTv = itemView.findViewById(R.id.tvAssignedDate);
            status = itemView.findViewById(R.id.status);
            imageViewIcon = itemView.findViewById(R.id.imageView_icon);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvTaskId = itemView.findViewById(R.id.tvTaskId);
            btnViewProducts = itemView.findViewById(R.id.btnViewProducts);
            btnAssignTask = itemView.findViewById(R.id.btnAssignTask);
        }

        void bind(final TaskListHistoryData item, final OnItemClickListener listener) {
            // A recycled row may have hidden this view, so it is made visible again before
            // binding.
            tvOrderId.setVisibility(View.VISIBLE);
            if (item.getPickUpPoint()) {
                // Pickup tasks show a single time, while other tasks show a range such as "10:00 -
                // 11:00" built from the start and end values.
                titleDateTime.setText(item.getPickupDeliveryTime() + "");
                titleAddress.setText(item.getAddress());
                titleCustomerName.setText(item.getCustomerName());
                tvOrderId.setText(TrackQlikApplication.getAppContext().getString(R.string.text_order_id, item.getOrderID() + ""));
            } else {
                titleDateTime.setText(item.getStartDateTime() + " - " + item.getEndDateTime());
                titleAddress.setText(item.getAddress());
                titleCustomerName.setText(item.getCustomerName());
            }

            // A null auto-allocate flag counts as false. Auto-allocated tasks always show their
            // status and never the assign button.
            if(item.isOnAutoAllocate()!=null&&item.isOnAutoAllocate())
            {
                btnAssignTask.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
            }
            else
            {
                // The case-sensitive match means only the exact text "Unassigned" swaps the status
                // label for the assign button.
                if(item.getTaskAppStatus().equals("Unassigned"))
                {
                    status.setVisibility(View.GONE);
                    btnAssignTask.setVisibility(View.VISIBLE);
                }
                else {
                    status.setVisibility(View.VISIBLE);
                    btnAssignTask.setVisibility(View.GONE);
                }
            }

            // The status text is set even when the label is hidden, so it is already correct if a
            // later bind shows it.
            status.setText(item.getStatus());
            tvTaskId.setText(TrackQlikApplication.getAppContext().getString(R.string.text_task_id, item.getId() + ""));
            // A non-empty order ID is shown for every task type, not only for pickup points. A
            // non-pickup task without one shows none, not the recycled row's.
            if (item.getOrderID() != null && !item.getOrderID().isEmpty())
                tvOrderId.setText(TrackQlikApplication.getAppContext().getString(R.string.text_order_id, item.getOrderID() + ""));
            else if (!item.getPickUpPoint())
                tvOrderId.setText("");

            // A new listener is attached on each bind so the click reports the item now in this
            // row, not one from an earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(itemView.getId(), item, getAdapterPosition());
                }
            });
            // The products button is shown only when the item asks for its product table.
            btnViewProducts.setVisibility(item.isShowProductTableOnMainTask() ? View.VISIBLE : View.GONE);
            btnViewProducts.setOnClickListener(view -> listener.onItemClick(btnViewProducts.getId(), item, getAdapterPosition()));
            btnAssignTask.setOnClickListener(view -> listener.onItemClick(btnAssignTask.getId(), item, getAdapterPosition()));
            // A null date leaves just the label, for example "Created Date: ".
            createdDateTv.setText("Created Date: "+(item.getCreatedDateTime()!=null?item.getCreatedDateTime():""));
            assignedDateTv.setText("Assigned Date: "+(item.getAssignedDateTime()!=null?item.getAssignedDateTime():""));
        }
    }
}
