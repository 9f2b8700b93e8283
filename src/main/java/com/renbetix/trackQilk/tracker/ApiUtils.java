package com.renbetix.trackQilk.tracker;

import com.renbetix.trackQilk.utility.extensions.DateConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApiUtils {
    /**
     * A date and time as the server takes them.
     */
    public static String StCurrentDateTime(Date date) {
        return new SimpleDateFormat(DateConstants.SERVER_DATE_FORMAT_RESPONSE, Locale.US).format(date);
    }
}
