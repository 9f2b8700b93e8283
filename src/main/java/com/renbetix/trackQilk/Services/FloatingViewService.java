/*
 * Runs a started service that shows the launcher icon in a small overlay window above other apps
 * until the icon is tapped. onCreate builds the view, wires the tap to a broadcast followed by
 * stopSelf, and adds the view to the window manager. onDestroy removes that same view, so both
 * fields set in onCreate must still be there at that point.
 */
package com.renbetix.trackQilk.Services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renbetix.trackQilk.R;

/**
 * Floats the app's icon over other apps while the agent navigates. A tap sends the "magicbox"
 * broadcast, which GetFloatingIconClick turns into bringing the form back, and ends the service.
 */
public class FloatingViewService extends Service {
    private WindowManager windowManager;
    private ImageView floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = new ImageView(this);
        floatingView.setImageResource(R.mipmap.ic_launcher);
        floatingView.setOnClickListener(v -> {
            sendBroadcast(new Intent("magicbox"));
            stopSelf();
        });
        // API 26 and later need TYPE_APPLICATION_OVERLAY for overlay windows, and older releases
        // use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key focus with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        // Without this removal the overlay window would outlive the service.
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
