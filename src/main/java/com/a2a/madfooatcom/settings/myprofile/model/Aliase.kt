package com.a2a.madfooatcom.settings.myprofile.model

import android.os.Parcel
import android.os.Parcelable
import e.g.c.w.b

data class Aliase constructor(
    @b("AliasType")

    var aliasType: String? = "",

    @b("AliasValue")

    var aliasValue: String? = "",

    @b("ExpirationDate")

    var expirationDate: String? = "",

    @b("RecordID")

    var recordID: String? = "",

    @b("StartDate")

    var startDate: String? = "",

    @b("Status")

    var status: String? = ""

) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that order,
     * so the two must change together.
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

    companion object CREATOR : Parcelable.Creator<Aliase> {
        override fun createFromParcel(parcel: Parcel): Aliase {
            // readString may return null, which the nullable fields accept. The empty-string
            // defaults apply only when arguments are omitted.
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
