/*
 * Builds a PositionProvider, passing the context and listener through unchanged.
 */
package com.renbetix.trackQilk.tracker;

import android.content.Context;

public class PositionProviderFactory {

    public static PositionProvider create(Context context, PositionProvider.PositionListener listener) {
        return new PositionProvider(context, listener);
    }
}
