/*
 * Holds one alias record that Gson fills from JSON keys such as "AliasType" and "AliasValue". It
 * can be passed between Android components as a Parcelable. The six fields are written to the
 * parcel in declaration order and read back in that same order through the constructor.
 */
package com.a2a.madfooatcom.settings.myprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor. Fields missing
 * from the JSON then keep "" rather than null.
 */
data class Aliase constructor(
    @SerializedName("AliasType")

    @JvmField var aliasType: String? = "",

    @SerializedName("AliasValue")

    var aliasValue: String? = "",

    @SerializedName("ExpirationDate")

    var expirationDate: String? = "",

    @SerializedName("RecordID")

    var recordID: String? = "",

    @SerializedName("StartDate")

    var startDate: String? = "",

    @SerializedName("Status")

    var status: String? = ""

) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel. Reordering either side shifts
     * values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aliasType)
        parcel.writeString(aliasValue)
        parcel.writeString(expirationDate)
        parcel.writeString(recordID)
        parcel.writeString(startDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Aliase> {
        /**
         * Values read back may be null, which the nullable fields allow.
         */
        override fun createFromParcel(parcel: Parcel): Aliase {
            return Aliase(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Aliase?> {
            return arrayOfNulls(size)
        }
    }

}
