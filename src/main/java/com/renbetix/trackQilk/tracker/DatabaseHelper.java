/*
 * Keeps location fixes in a local SQLite table named position until callers remove them by id, and
 * offers three calls: insert, select in id order, and delete by id. Each call passes its database
 * work to runAsync. runAsync runs the work on one executor that is shared by every DatabaseHelper.
 * It then posts the outcome to the main thread. A failure is logged and reported as success false
 * with a null result, and nothing is thrown to the caller. SQLite assigns the id column, and the
 * ids that selectPositionAsync reads back are the ones that deletePositionAsync takes.
 */
package com.renbetix.trackQilk.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The positions waiting for upload. Each call runs on a background thread and reports to its
 * handler on the main thread.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public interface DatabaseHandler<T> {
        void onComplete(boolean success, T result);
    }

    /**
     * The executor is static and single-threaded, so the work of all instances runs one job at a
     * time in submission order. For example, an insert queued before a select has finished by the
     * time the select reads the table.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DatabaseHelper(Context context) {
        super(context, "tracker.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE position (id INTEGER PRIMARY KEY AUTOINCREMENT, agentId INTEGER, "
                + "time INTEGER, latitude REAL, longitude REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertPositionAsync(final Position position, DatabaseHandler<Void> handler) {
        runAsync(() -> {
            ContentValues values = new ContentValues();
            values.put("agentId", position.getAgentID());
            // The time is stored as epoch milliseconds, and selectPositionAsync turns it back into
            // a Date with new Date(long).
            values.put("time", position.getTime().getTime());
            values.put("latitude", position.getLatitude());
            values.put("longitude", position.getLongitude());
            // insertOrThrow raises an exception on failure instead of returning -1, so runAsync
            // reports the failure as success false.
            getWritableDatabase().insertOrThrow("position", null, values);
            return null;
        }, handler);
    }

    public void selectPositionAsync(DatabaseHandler<List<Position>> handler) {
        runAsync(() -> {
            List<Position> positions = new ArrayList<>();
            // Rows are sorted by the autoincrement id, so the oldest insert comes first. The
            // column indices 0 to 4 read below follow this projection's order.
            try (Cursor cursor = getReadableDatabase().query("position",
                    new String[]{"id", "agentId", "time", "latitude", "longitude"}, null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    positions.add(new Position(cursor.getLong(0), cursor.getInt(1), new Date(cursor.getLong(2)),
                            cursor.getDouble(3), cursor.getDouble(4)));
                }
            }
            return positions;
        }, handler);
    }

    public void deletePositionAsync(final long id, DatabaseHandler<Void> handler) {
        runAsync(() -> {
            // Deleting an id that is not in the table changes no rows and is still reported as a
            // success.
            getWritableDatabase().delete("position", "id = ?", new String[]{String.valueOf(id)});
            return null;
        }, handler);
    }

    /**
     * Runs work on the shared executor and hands the result to the handler on the main thread. The
     * result and success flag are copied into final locals because the posted lambda can only
     * capture effectively final values.
     */
    private <T> void runAsync(final Callable<T> work, final DatabaseHandler<T> handler) {
        executor.execute(() -> {
            T result = null;
            boolean success = true;
            try {
                result = work.call();
            } catch (Exception error) {
                Log.w(DatabaseHelper.class.getSimpleName(), error);
                success = false;
            }
            final T value = result;
            final boolean done = success;
            // The handler is called on the main thread in every case, with a null value when the
            // work threw.
            mainHandler.post(() -> handler.onComplete(done, value));
        });
    }
}
