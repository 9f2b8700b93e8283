/*
 * Carries an optional date range through a Parcel. Each bound is written as a presence int and
 * then, when present, its Long, and CREATOR reads them back in the same order.
 */
package com.renbetix.trackQilk.model

import android.os.Parcel
import android.os.Parcelable

data class
    FilterData (
        var startDate: Long? = null,
        var endDate: Long? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FilterData> {
            override fun createFromParcel(parcel: Parcel): FilterData {
                // Reads must follow the order in writeToParcel: the start flag and value, then the
                // end flag and value.
                return FilterData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    )
            }

            override fun newArray(size: Int): Array<FilterData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 0 marks null, so startDate null and endDate 5 writes 0, 1, 5.
            if (startDate == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(startDate!!)
            }
            if (endDate == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(endDate!!)
            }
        }
    }
