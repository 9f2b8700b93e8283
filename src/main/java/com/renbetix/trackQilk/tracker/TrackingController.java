/*
 * Buffers device positions in a local database and uploads them in batches to the tracking API.
 * onPositionUpdate stores each fix. read() runs on a repeating 20-second CountDownTimer and on
 * every offline-to-online change reported by NetworkManager; it loads stored rows, deletes those
 * whose agent ID differs from the saved user ID, and posts the rest through updateLocation. Rows
 * are deleted only after the server reports success, so failed uploads stay queued for a later
 * read. A 401 reply calls stop(), which ends position updates, network listening, pending retries
 * and the timer.
 */
package com.renbetix.trackQilk.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.renbetix.trackQilk.R;
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper;
import com.renbetix.trackQilk.adapter.local.Singleton;
import com.renbetix.trackQilk.model.LocationUpdate;
import com.renbetix.trackQilk.model.TaskDetailModelResponse;
import com.renbetix.trackQilk.remote.AppApiService;
import com.renbetix.trackQilk.remote.TrackQlik;
import com.renbetix.trackQilk.utility.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingController implements PositionProvider.PositionListener, NetworkManager.NetworkHandler {

    private static final String TAG = TrackingController.class.getSimpleName();

    /**
     * Delay in milliseconds before retry() schedules another read.
     */
    private static final int RETRY_DELAY = 30 * 1000;
    private static final int WAKE_LOCK_TIMEOUT = 120000;

    private Context context;
    private Handler handler;
    private SharedPreferences preferences;
    private PositionProvider positionProvider;
    private DatabaseHelper databaseHelper;
    private NetworkManager networkManager;

    /**
     * Last connectivity state seen, seeded from NetworkManager in the constructor; onNetworkUpdate
     * compares against it to detect a change from offline to online.
     */
    private boolean isOnline;
    /**
     * Set true when a read finds no stored positions, and false after an insert succeeds while
     * online.
     */
    private boolean isWaiting;

    private String url;

    TrackQlik service;

    /**
     * new Handler() binds to the current thread's Looper, so the controller has to be created on a
     * thread that has one.
     */
    public TrackingController(Context ctx) {
        context = ctx;
        handler = new Handler();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
         positionProvider = PositionProviderFactory.create(context, this);
        databaseHelper = new DatabaseHelper(context);
        networkManager = new NetworkManager(context, this);
        isOnline = networkManager.isOnline();
        Log.d("Response","Track Controler create");
        url = preferences.getString("url", "https://tracker-api.example/ServiceApi/api/");
        service = AppApiService.getInstance();

    }

    CountDownTimer cTimer = null;

    private void startTimer()
    {
        // Future and interval are both 20000 ms, so each countdown produces a read on its tick and
        // then restarts from onFinish while stopTimer is false, giving about one read every 20
        // seconds.
        cTimer = new CountDownTimer(20000, 20000) {
            public void onTick(long millisUntilFinished){
                read();
            }
            public void onFinish() {
                if (!stopTimer)
                    cTimer.start();
            }
        };
        cTimer.start();
    }

    private boolean stopTimer=false;

    /**
     * Cancelling and nulling lets a later startTimer build a fresh timer; the null check makes
     * repeated stop calls harmless.
     */
    private void stopTimer()
    {
        if (cTimer!=null)
        {
            cTimer.cancel();
            cTimer=null;
        }
    }

    /**
     * A SecurityException from startUpdates is only logged, so network listening and the upload
     * timer still start and already stored positions keep uploading.
     */
    public void start() {

        try {
            positionProvider.startUpdates();
        } catch (SecurityException error) {
            Log.w(TAG, error);
        }
        networkManager.start(); // start listening for internet connection
        startTimer();



    }

    public void stop() {
        networkManager.stop();
        try {
            positionProvider.stopUpdates();
        } catch (SecurityException error) {
            Log.w(TAG, error);
        }
        // Drops any runnable posted by retry(), so no delayed read fires after stop.
        handler.removeCallbacksAndMessages(null);
        stopTimer();
    }


    @Override
    public void onPositionUpdate(Position position) {
        // Null fixes are ignored; each valid one is stored first, then its "lat,lon" string is
        // posted to the shared location LiveData for observers.
        if (position != null) {
            write(position);
            Singleton.INSTANCE.getLocationUpdate().postValue(""+position.getLatitude()+","+position.getLongitude());
        }
    }

    @Override
    public void onNetworkUpdate(boolean isOnline) {
        StatusActivity.addMessage(context.getString(isOnline ? R.string.status_network_online : R.string.status_network_offline));

        // Only a change from offline to online triggers an immediate read; repeated online
        // notifications do not.
        if (!this.isOnline && isOnline) {
            read();
        }

        // Updated after the check so that the comparison above sees the previous state.
        this.isOnline = isOnline;
    }

    @Override
    public void onPositionError(Throwable error) {
    }

    private void log(String action, Position position) {
        Log.d("Response",position != null ? action + " (id:" + position.getId() + " time:" + position.getTime() +
                " lat:" + position.getLatitude() + " lon:" + position.getLongitude() + ")" : action);
    }

    private void write(Position position) {
        log("location updated = ", position);
        databaseHelper.insertPositionAsync(position, new DatabaseHelper.DatabaseHandler<Void>() {
            @Override
            public void onComplete(boolean success, Void result) {
                if (success && isOnline) {
                    isWaiting = false;

                }
            }
        });
    }

    private void read() {
        // Returns without touching the database while offline; stored rows wait for the next tick
        // or reconnect.
        if (!NetworkConnection.isConnected(context))
            return;
        log("read", null);
        databaseHelper.selectPositionAsync(new DatabaseHelper.DatabaseHandler<List<Position>>() {
            @Override
            public void onComplete(boolean success, List<Position> result) {
                if (success) {
                    if (result != null && !result.isEmpty()) {
                        List<Position> filteredList = new ArrayList<Position>();
                        for (int i = 0; i < result.size(); i++)
                        {
                            // The saved user ID is read again for each row. Example: with user ID
                            // 7 stored, rows for agents 7, 7 and 3 send two positions and delete
                            // the agent-3 row.
                            if (result.get(i).getAgentID() ==
                                    PrefrenceUtils.getUserIDPreference(context, Constants.PREF_USERID, -1))
                            {
                                filteredList.add(result.get(i));
                            } else
                            {
                                delete(result.get(i)); // delete old data having userid != to logged-in userID
                            }
                        }

                        send(filteredList);

                    } else {
                        isWaiting = true;

                    }
                }
            }
        });
    }

    private void delete(Position position) {
        log("delete", position);
        databaseHelper.deletePositionAsync(position.getId(), new DatabaseHelper.DatabaseHandler<Void>() {
            @Override
            public void onComplete(boolean success, Void result) {
            }
        });
    }

    /**
     * The saved token gets a "Bearer " prefix; with no saved token the header value is just
     * "Bearer ".
     */
    private void send(List<Position> positions) {
        Log.d("send","record size = "+positions.size()+"");
        String token = PrefrenceUtils.getTokenPreference(context, Constants.PREF_TOKEN, "");
        token = "Bearer " + token;

        // If filtering removed every row, no request is made.
        if(!positions.isEmpty())
            updateLocation(token,positions);
    }

    private void retry() {
        log("retry", null);
        Log.d("Response","servicer reetry");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnline) {
                    read();
                }
            }
        }, RETRY_DELAY);
    }

    /**
     * Turns each position into a LocationUpdate, with its time formatted by
     * ApiUtils.StCurrentDateTime, and sends the whole batch in one call.
     */
    private void updateLocation(String Token,final List<Position> positions)
    {
        String firebaseToken = SharedPreferencesHelper.Companion.getInstance().getFcmToken();
        List<LocationUpdate> locationUpdateList = new ArrayList<>();

        for(int i = 0; i<positions.size(); i++)
        {
            String date = ApiUtils.StCurrentDateTime(positions.get(i).getTime());
            LocationUpdate locationUpdate = new LocationUpdate(Long.valueOf(positions.get(i).getAgentID()),
                    date, positions.get(i).getLatitude(),
                    positions.get(i).getLongitude(), null);
            locationUpdateList.add(locationUpdate);
        }

        if (locationUpdateList.size()>0) {
            // Only the first record carries the FCM token, and only until a successful upload with
            // a non-null token marks it as synced; later batches then leave it out.
            if (!SharedPreferencesHelper.Companion.getInstance().isFcmTokenSynced()) {
                locationUpdateList.get(0).setFirebaseToken(firebaseToken);

            }
        }
        Call<TaskDetailModelResponse> caller = service.updateLocation(Token, locationUpdateList);
        caller.enqueue(new Callback<TaskDetailModelResponse>() {
            @Override
            public void onResponse(Call<TaskDetailModelResponse> call, Response<TaskDetailModelResponse> response) {
                if (response.isSuccessful()) {
                    TaskDetailModelResponse res = response.body();

                    // Rows are deleted only on a successful body; any other reply leaves them in
                    // the database, so they are sent again on a later read.
                    if(res.isSuccess()) {
                        if (firebaseToken != null)
                        SharedPreferencesHelper.Companion.getInstance().setFcmTokenSynced(true);

                        for(int i = 0; i<positions.size(); i++)
                        {
                            delete(positions.get(i));

                        }
                    }
                }
                else if (response.code() == 401) //unauthorized call
                {
                    // A 401 ends position updates, network listening and the timer; nothing in
                    // this class starts them again.
                    TrackingController.this.stop(); //stop location service
                }
            }

            @Override
            public void onFailure(Call<TaskDetailModelResponse> call, Throwable t) {
                // Network failures are only logged; the positions stay stored and go out on the
                // next read.
                Log.d("Response", "Fail" + t.getMessage());
            }
        });
    }


}
