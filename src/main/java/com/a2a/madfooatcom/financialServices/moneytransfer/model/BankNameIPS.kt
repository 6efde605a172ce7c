/*
 * Holds five string fields that Gson fills from the JSON keys named in the annotations, and that
 * travel between Android components as a Parcelable. The write and read sides below must handle
 * the fields in the same order.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankNameIPS(
    @SerializedName("ADesc")
    var aDesc: String,
    @SerializedName("AValue")
    var aValue: String,
    @SerializedName("Code")
    var code: String,
    @SerializedName("EDesc")
    var eDesc: String,
    @SerializedName("EValue")
    var eValue: String
) : Parcelable {
    constructor() : this("", "", "", "", "")

    companion object CREATOR : Parcelable.Creator<BankNameIPS> {
        override fun createFromParcel(parcel: Parcel): BankNameIPS {
            // Reads the five strings back in the order writeToParcel wrote them; each !! throws if
            // a read returns null.
            return BankNameIPS(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankNameIPS?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order must match createFromParcel, because a Parcel returns values by position, not by
     * name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aDesc)
        parcel.writeString(aValue)
        parcel.writeString(code)
        parcel.writeString(eDesc)
        parcel.writeString(eValue)
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
