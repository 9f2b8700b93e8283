/*
 * Wraps Android SharedPreferences reads and writes in static helpers. Each helper opens the named
 * preference file on every call, and each setter writes synchronously with commit(). Most keys
 * live in the file named by Constants.PREF_MDM, which clear() empties in one step. Overlay state
 * and the "Swtich" flag go to the files named by Constants.Pref_Overlay and Constants.CheckStatus
 * instead. Getters fall back to a fixed or caller-supplied default when a key is missing, and the
 * generic token and int helpers catch every exception, so a failed read yields the default and a
 * failed write is dropped without notice.
 */
package com.renbetix.trackQilk.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class PrefrenceUtils {
    /**
     * Removes every key in the PREF_MDM file, which includes the status, IMEI, version, primary
     * IP, byte count, token and user ID written by the helpers below; commit() blocks until the
     * change is written.
     */
    public static void clear(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        preferences.edit().clear().commit();

    }



    /**
     * Stored under Constants.Status and read back by getStatus, which returns the empty string if
     * nothing was saved.
     */
    public static void SaveStatus(Context ctx, String status) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constants.Status, status);
        editor.commit();
    }

    public static void saveImei(Context ctx, String imei) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constants.IMEI, imei);
        editor.commit();
    }

    /**
     * Pairs with getVersion, which returns -1 when no version has been saved, so -1 means "never
     * stored".
     */
    public static void saveVersion(Context ctx, int version) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constants.Version, version);
        editor.commit();
    }

    public static void saveOverlayState(Context ctx, int state) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.Pref_Overlay, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constants.overlayValue, state);
        editor.commit();
    }

    /**
     * Returns 0 until saveOverlayState has written a value.
     */
    public static int getOverlayState(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.Pref_Overlay, MODE_PRIVATE);
        return pref.getInt(Constants.overlayValue, 0);
    }

    /**
     * The literal key "Swtich" must match the one in getState exactly; changing only one of them
     * would make getState always return its default false.
     */
    public static void saveState(Context ctx, boolean state) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.CheckStatus, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Swtich", state);
        editor.commit();
    }

    public static boolean getState(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.CheckStatus, MODE_PRIVATE);
        return pref.getBoolean("Swtich", false);
    }


    public static int getVersion(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        return pref.getInt(Constants.Version, -1);
    }


    /**
     * Returns the empty string, not null, when no IMEI has been saved.
     */
    public static String getImei(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        return pref.getString(Constants.IMEI, "");
    }

    public static String getStatus(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        return pref.getString(Constants.Status, "");
    }

    public static void savePrimaryIP(Context ctx, String primaryIP) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constants.PRIMARY_IP, primaryIP);
        editor.commit();
    }

    /**
     * defaultUrl is returned only when the key is absent; a saved empty string comes back as it
     * is.
     */
    public static String getPrimaryIP(Context ctx, String defaultUrl) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        return pref.getString(Constants.PRIMARY_IP, defaultUrl);
    }

    /**
     * putLong unboxes byteCount, so a null Long throws NullPointerException here rather than
     * storing anything.
     */
    public static void saveMobileBytes(Context ctx, Long byteCount) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(Constants.MOBILE_BYTES, byteCount);
        editor.commit();
    }

    /**
     * The second argument is the fallback used when nothing is stored, not a value to save; it is
     * unboxed for getLong, so passing null throws.
     */
    public static Long getMobileByte(Context ctx, Long byteCount) {
        SharedPreferences pref = ctx.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
        return pref.getLong(Constants.MOBILE_BYTES, byteCount);
    }

    /**
     * Stores any string key in PREF_MDM; TrackingController reads the auth token back through
     * getTokenPreference with Constants.PREF_TOKEN. Any exception is swallowed, so a failure
     * leaves nothing saved and reports nothing.
     */
    public static void setTokenPreference(Context nContext, String preferenceItem, String preferenceItemValue) {
        try {
            SharedPreferences logPreference;
            SharedPreferences.Editor logPreferenceEditor;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            logPreferenceEditor = logPreference.edit();
            logPreferenceEditor.putString(preferenceItem, preferenceItemValue);
            logPreferenceEditor.commit();
        } catch (Exception e) {

        }

    }

    /**
     * Same body as setIntPreference; TrackingController reads the stored agent ID with
     * getUserIDPreference(Constants.PREF_USERID, -1) to decide which buffered positions to upload.
     */
    public static void setUserIDPreference(Context nContext, String preferenceItem, int preferenceItemValue) {
        try {
            SharedPreferences logPreference;
            SharedPreferences.Editor logPreferenceEditor;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            logPreferenceEditor = logPreference.edit();
            logPreferenceEditor.putInt(preferenceItem, preferenceItemValue);
            logPreferenceEditor.commit();
        } catch (Exception e) {

        }

    }

    public static void setIntPreference(Context nContext, String preferenceItem, int preferenceItemValue) {
        try {
            SharedPreferences logPreference;
            SharedPreferences.Editor logPreferenceEditor;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            logPreferenceEditor = logPreference.edit();
            logPreferenceEditor.putInt(preferenceItem, preferenceItemValue);
            logPreferenceEditor.commit();
        } catch (Exception e) {

        }

    }

    /**
     * Any exception, including the ClassCastException raised when the key holds a non-int value,
     * returns deafaultValue instead.
     */
    public static int getIntPreference(Context nContext, String preferenceItem, int deafaultValue) {
        try {
            SharedPreferences logPreference;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            return logPreference.getInt(preferenceItem, deafaultValue);
        } catch (Exception e) {
            return deafaultValue;
        }

    }

    public static String getTokenPreference(Context nContext, String preferenceItem, String deafaultValue) {
        try {
            SharedPreferences logPreference;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            return logPreference.getString(preferenceItem, deafaultValue);
        } catch (Exception e) {
            return deafaultValue;
        }

    }

    /**
     * Performs the same lookup as getIntPreference in the same file, so a key written by either
     * int setter can be read by either int getter.
     */
    public static int getUserIDPreference(Context nContext, String preferenceItem, int deafaultValue) {
        try {
            SharedPreferences logPreference;
            logPreference = nContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE);
            return logPreference.getInt(preferenceItem, deafaultValue);
        } catch (Exception e) {
            return deafaultValue;
        }

    }
}
