/*
 * Subclassing TypeToken keeps the List<String> type at runtime, despite erasure, so Gson can read
 * string lists.
 */
package com.renbetix.trackQilk.view

import com.google.gson.reflect.TypeToken

internal class PreparedDataStringListToken : TypeToken<List<String>>()
