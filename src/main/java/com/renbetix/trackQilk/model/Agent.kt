/*
 * Holds an agent record that Gson fills from the JSON keys named in @SerializedName, and
 * implements Parcelable by hand so it can be passed in Intents or Bundles. writeToParcel and
 * createFromParcel must read and write the fields in exactly the same order. If a field is added,
 * it has to go in at the same position in both methods, or every later field is read wrongly.
 */
package com.renbetix.trackQilk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Agent(
    @SerializedName("EmployeeID")
    var employeeID: String? = null,

    @SerializedName("Hub")
    var hub: String? = null,

    @SerializedName("ID")
    var iD: Double? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("CompanyID")
    var companyID: String? = null,

    @SerializedName("Username")
    var username: String? = null,

    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("DistanceFromTask")
    var distanceFromTask: String? = null
) : Parcelable {
    /**
     * Zero means the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employeeID)
        dest.writeString(hub)
        // writeDouble cannot carry null, so an int marker goes first: 0 alone for null, or 1
        // followed by the value. For example, iD = 42.0 writes 1 and then 42.0.
        if (iD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iD?.let { dest.writeDouble(it) }
        }
        dest.writeString(name)
        dest.writeString(companyID)
        dest.writeString(username)
        dest.writeString(status)
        dest.writeString(distanceFromTask)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Agent?> = object : Parcelable.Creator<Agent?> {
            override fun createFromParcel(source: Parcel): Agent {
                val agent = Agent()
                agent.employeeID = source.readString()
                agent.hub = source.readString()
                var iD: Double? = null
                // Reads the marker from writeToParcel. A nonzero marker means a double follows,
                // and zero leaves iD null.
                if (source.readInt() != 0) {
                    iD = source.readDouble()
                }
                agent.iD = iD
                agent.name = source.readString()
                agent.companyID = source.readString()
                agent.username = source.readString()
                agent.status = source.readString()
                agent.distanceFromTask = source.readString()
                return agent
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Agent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
