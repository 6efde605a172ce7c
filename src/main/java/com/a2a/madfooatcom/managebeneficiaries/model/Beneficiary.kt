package com.a2a.madfooatcom.managebeneficiaries.model

import android.os.Parcel
import android.os.Parcelable
import e.g.c.w.b
import n2.a.a.b.g.i

data class Beneficiary(
    @b("ADesc")
    var aDesc: String? = "",
    @b("Alias")
    var alias: String? = "",
    @b("EDesc")
    var eDesc: String? = "",
    @b("ID")
    var id: String? = "",
    @b("Image")
    var image: String? = "",
    @b("MobileNumber")
    var mobileNumber: String? = "",
    @b("Trusted")
    var trusted: Boolean = false,
    @b("AccID")
    var accId: String? = "",
    @b("ServiceBIC")
    var serviceBic: String? = "",
    var type: String? = ""
) : Parcelable {

    /**
     * createFromParcel reads these same ten values in exactly this order, so adding, removing or
     * reordering a field must change both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aDesc)
        parcel.writeString(alias)
        parcel.writeString(eDesc)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(mobileNumber)
        // Stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (trusted) 1 else 0)
        parcel.writeString(accId)
        parcel.writeString(serviceBic)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Display text built from the English and Arabic descriptions
    override fun toString(): String {
        return eDesc?.let { i.a(it, aDesc) } ?: ""
    }

    class BeneficiaryCreator : Parcelable.Creator<Beneficiary> {
        override fun createFromParcel(parcel: Parcel) = Beneficiary(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Beneficiary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Beneficiary> = BeneficiaryCreator()
    }
}
