/*
 * Maps the two record states to the integer codes stored for them.
 */
package com.renbetix.trackQilk.room

enum class DbRecordStatus(val value: Int) {
    STATUS_PENDING(1), STATUS_COMPLETED(2);
}
