/*
 * Shows TaskListDataModel items as cards from task_card_layout and adds each task's distance from
 * the current location. bind fills the texts in a different way for pickup and non-pickup items.
 * It then decides whether the order id is visible from the id alone, and computes the distance.
 * For pickup items the distance is measured to the delivery coordinate; for other items it is
 * measured to the task's own coordinate. The pickup button, the card and the products button all
 * report to one listener, with the clicked view's id telling them apart.
 */
package com.renbetix.trackQilk.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;
import com.renbetix.trackQilk.adapter.local.Singleton;
import com.renbetix.trackQilk.enums.ActionType;
import com.renbetix.trackQilk.model.TaskListDataModel;
import com.renbetix.trackQilk.utility.Utils;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> {
    private List<TaskListDataModel> dataSet;
    private OnItemClickListener listener;
    /**
     * Used in bind to resolve the order and task id strings.
     */
    private final Context context;

    public TaskListAdapter(Context context, List<TaskListDataModel> data, OnItemClickListener listener) {
        this.dataSet = data;
        this.listener = listener;
        this.context = context;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
         * id is the id of btnPickup, of the card root or of btnViewProducts, whichever was tapped.
         */
        void onItemClick(@IdRes int id , TaskListDataModel item, int adapterPosition);
    }


    /**
     * It is an inner class, not static, so bind can read the adapter's context field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView titleAddress,titleCustomerName,titleDateTime, createdDateTv, assignedDateTv,status;
        ImageView imageViewIcon;
        Button btnPickup, btnViewProducts;
        TextView tvOrderId, tvTaskId, tvDistance, labelDistance;

        MyViewHolder(View itemView) {
            super(itemView);
            this.titleAddress              =  itemView.findViewById(R.id.title_address);
            this.titleCustomerName         =  itemView.findViewById(R.id.title_customerName);
            this.titleDateTime             =  itemView.findViewById(R.id.title_dateTime);
            this.createdDateTv              =  itemView.findViewById(R.id.tvCreatedDate);
            this.assignedDateTv             =  itemView.findViewById(R.id.tvAssignedDate);
            this.status                    =  itemView.findViewById(R.id.status);
            this.imageViewIcon             =  itemView.findViewById(R.id.imageView_icon);
            this.btnPickup                 =  itemView.findViewById(R.id.btnPickup);
            this.btnViewProducts           =  itemView.findViewById(R.id.btnViewProducts);
            this.tvOrderId                 =  itemView.findViewById(R.id.tvOrderId);
            this.tvTaskId                  =  itemView.findViewById(R.id.tvTaskId);
            this.tvDistance                =  itemView.findViewById(R.id.tvDistance);
            this.labelDistance             =  itemView.findViewById(R.id.labelDistance);

        }
        void bind(final TaskListDataModel item, final OnItemClickListener listener) {
            // Stays 0 when there is no usable coordinate or no current location, and 0 makes the
            // distance fields blank.
            int distanceInMeters = 0;
            if (item.getPickUpPoint()) {
                titleDateTime.setText(item.getPickupDateTime() + " - " + item.getPickupDeliveryTime() + " - " + item.getType());
                titleAddress.setText(item.getAddress());
                status.setText(item.getStatus());
                titleCustomerName.setText(item.getCustomerName());
                // The pickup button appears only for these four ActionType statuses; any other
                // status hides it.
                if (item.getStatus().equals(ActionType.ASSIGNED.getValue()) ||
                        item.getStatus().equals(ActionType.ACCEPTED.getValue()) ||
                        item.getStatus().equals(ActionType.ACKNOWLEDGE_VALUE.getValue()) ||
                        item.getStatus().equals(ActionType.NONE.getValue())) {
                    btnPickup.setVisibility(View.VISIBLE);
                } else {
                    btnPickup.setVisibility(View.GONE);
                }


            } else {
                titleDateTime.setText(item.getStartDateTime() + " - " + item.getEndDateTime());
                titleAddress.setText(item.getAddress());
                // A resumed task shows its next status in place of its current one.
                if (item.getStatus().equals(ActionType.RESUMED.getValue())) {
                    status.setText(item.getNextStatus());
                } else {
                    status.setText(item.getStatus());
                }
                titleCustomerName.setText(item.getCustomerName());
                btnPickup.setVisibility(View.GONE);
                tvOrderId.setVisibility(View.GONE);
            }

            // This runs after both branches, so the order id's visibility depends only on whether
            // it is non-empty. A non-pickup task with order "A12" still shows it, even though its
            // branch hid the field.
            if (item.getOrderID() != null && !item.getOrderID().isEmpty()) {
                tvOrderId.setVisibility(View.VISIBLE);
                tvOrderId.setText(context.getString(R.string.text_order_id, "" + item.getOrderID()));
            } else {
                tvOrderId.setVisibility(View.GONE);
            }

            tvTaskId.setText(context.getString(R.string.text_task_id, "" + item.getID()));
            // view.getId() is the pickup button's id here and the card root's id on the next line.
            btnPickup.setOnClickListener(view -> listener.onItemClick(view.getId(), item, getAdapterPosition()));
            itemView.setOnClickListener(view -> listener.onItemClick(view.getId(), item, getAdapterPosition()));

            String gpsCoordinate;
            if (item.getPickUpPoint()) {
                gpsCoordinate = item.getDeliveryGPSCordinate();
            } else {
                gpsCoordinate = item.getGPSCoordinate();
            }

            // An empty string and a lone comma are skipped, so neither gets parsed.
            if (gpsCoordinate != null && !gpsCoordinate.isEmpty() && !gpsCoordinate.equals(",")) {
                Location taskLoc = Utils.getLocation(gpsCoordinate);
                // The current location is the latest value of the Singleton's location update,
                // parsed the same way as the task coordinate.
                Location currentLocManual = Utils.getLocation(Singleton.INSTANCE.getLocationUpdate().getValue());

                if (currentLocManual != null) {
                    // The cast truncates, so 1234.9 becomes 1234, and anything below 1 becomes 0
                    // and shows as blank.
                    distanceInMeters = (int) Utils.calculateDistance(currentLocManual, taskLoc);
                }
            }

            if (distanceInMeters == 0) {
                tvDistance.setText("");
                labelDistance.setText("");
            } else {
                // The formatted number and its unit both come from Utils, given the same value.
                tvDistance.setText("" + Utils.getDistanceFormatted(distanceInMeters));
                labelDistance.setText(Utils.getDistanceUnit(distanceInMeters));
            }

            btnViewProducts.setVisibility(item.isShowProductTableOnMainTask() ? View.VISIBLE : View.GONE);
            btnViewProducts.setOnClickListener(view -> listener.onItemClick(view.getId(), item, getAdapterPosition()));
            // A null date leaves only the label text.
            createdDateTv.setText("Created Date: " + (item.getCreatedDateTime() != null ? item.getCreatedDateTime() : ""));
            assignedDateTv.setText("Assigned Date: " + (item.getAssignedDateTime() != null ? item.getAssignedDateTime() : ""));
        }
    }
}
