/*
 * Shared string constants for preference file names and keys. Code that writes a value and code
 * that reads it both use these names, so they agree on where a value is stored.
 */
package com.renbetix.trackQilk.tracker;

/**
 * Names of the preference files and of the keys kept in them.
 */
public class Constants {
    public static final String PREF_MDM = "PREF_MDM";
    /**
     * The stored key is the literal text, not the field name; changing the text would lose values
     * saved under the old one.
     */
    public static final String CheckStatus = "Swtich";
    public static final String Pref_Overlay = "Pref_Overlay";

    /**
     * Entry keys for values kept in the preference files named above.
     */
    public static final String PREF_TOKEN = "token";
    public static final String PREF_USERID = "userId";
    public static final String Status = "status";
    public static final String IMEI = "imei";
    public static final String Version = "version";
    public static final String overlayValue = "overlayValue";
    public static final String PRIMARY_IP = "primaryIP";
    public static final String MOBILE_BYTES = "mobileBytes";
}
