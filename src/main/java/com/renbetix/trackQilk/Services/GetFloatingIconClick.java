package com.renbetix.trackQilk.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbetix.trackQilk.view.FormActivity;

public class GetFloatingIconClick extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mIntent = new Intent(context, FormActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running FormActivity, drops activities above it, and
        // hands it this intent. A receiver's context may be no activity, hence NEW_TASK.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }
}
