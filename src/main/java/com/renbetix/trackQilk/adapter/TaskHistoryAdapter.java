/*
 * Shows a list of TaskListHistoryData items as cards inflated from task_card_layout.
 * onCreateViewHolder inflates a card and caches its views in MyViewHolder. onBindViewHolder passes
 * the item at that position and the one shared listener to bind, which fills the texts and wires
 * the clicks. The constructor keeps the given list as is, so item count and binding read its
 * current contents. The listener receives the clicked view's id, which lets a single callback tell
 * a card tap from a products-button tap.
 */
package com.renbetix.trackQilk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;
import com.renbetix.trackQilk.drawer.TrackQlikApplication;
import com.renbetix.trackQilk.model.TaskListHistoryData;

import java.util.List;

public class TaskHistoryAdapter extends RecyclerView.Adapter<TaskHistoryAdapter.MyViewHolder> {
    private List<TaskListHistoryData> dataSet;
    private OnItemClickListener listener;
    public TaskHistoryAdapter(List<TaskListHistoryData> data, OnItemClickListener listener) {
        this.dataSet = data;
        this.listener = listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_card_layout, parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        holder.bind(dataSet.get(listPosition),listener);
    }
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public interface OnItemClickListener {
        /**
         * The id is either the card root's id or btnViewProducts' id, depending on what was
         * tapped.
         */
        void onItemClick(@IdRes int id, TaskListHistoryData item, int adapterPosition);
    }

    /**
     * It is static, so it keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleAddress, titleCustomerName, titleDateTime,status;
        ImageView imageViewIcon;
        Button btnViewProducts;
        TextView tvOrderId, tvTaskId, createdDateTv, assignedDateTv;

        MyViewHolder(View itemView) {
            super(itemView);
            this.titleAddress = itemView.findViewById(R.id.title_address);
            this.titleCustomerName = itemView.findViewById(R.id.title_customerName);
            this.titleDateTime = itemView.findViewById(R.id.title_dateTime);
            this.status = itemView.findViewById(R.id.status);
            this.imageViewIcon = itemView.findViewById(R.id.imageView_icon);
            Button btnPickup = itemView.findViewById(R.id.btnPickup);
            this.btnViewProducts = itemView.findViewById(R.id.btnViewProducts);
            // The pickup button is hidden on every history card and is not kept as a field.
            btnPickup.setVisibility(View.GONE);
            this.tvOrderId = itemView.findViewById(R.id.tvOrderId);
            this.tvTaskId = itemView.findViewById(R.id.tvTaskId);
            this.createdDateTv = itemView.findViewById(R.id.tvCreatedDate);
            this.assignedDateTv = itemView.findViewById(R.id.tvAssignedDate);
        }

        void bind(final TaskListHistoryData item, final OnItemClickListener listener) {
            // Pickup items show their delivery time and an order id; other items show a start-end
            // range, such as "09:00 - 10:00", and hide the order id.
            if (item.getPickUpPoint()) {
                // Concatenating with "" turns the value into text, so a null shows as "null".
                titleDateTime.setText("" + item.getPickupDeliveryTime());
                titleAddress.setText(item.getAddress());
                status.setText(item.getStatus());
                titleCustomerName.setText(item.getCustomerName());
                tvOrderId.setVisibility(View.VISIBLE);
                // The order id fills the placeholder in the text_order_id string, resolved through
                // the application context.
                tvOrderId.setText(TrackQlikApplication.getAppContext().getString(R.string.text_order_id, "" + item.getOrderID()));
            } else {
                titleDateTime.setText(item.getStartDateTime() + " - " + item.getEndDateTime());
                titleAddress.setText(item.getAddress());
                status.setText(item.getStatus());
                titleCustomerName.setText(item.getCustomerName());
                tvOrderId.setVisibility(View.GONE);
            }
            tvTaskId.setText(TrackQlikApplication.getAppContext().getString(R.string.text_task_id, "" + item.getId()));
            // Holders are recycled, so the listeners are set again on every bind to capture the
            // current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION if
                    // the item was removed meanwhile.
                    listener.onItemClick(itemView.getId(), item, getAdapterPosition());
                }
            });
            btnViewProducts.setVisibility(item.isShowProductTableOnMainTask() ? View.VISIBLE : View.GONE);
            btnViewProducts.setOnClickListener(view -> listener.onItemClick(btnViewProducts.getId(), item, getAdapterPosition()));
            // A null date leaves just the label, "Created Date: ".
            createdDateTv.setText("Created Date: " + (item.getCreatedDateTime() != null ? item.getCreatedDateTime() : ""));
            assignedDateTv.setText("Assigned Date: " + (item.getAssignedDateTime() != null ? item.getAssignedDateTime() : ""));
        }
    }
}
