/*
 * Holds one beneficiary as read from JSON and lets it be passed between Android components as a
 * Parcelable. writeToParcel and the nested creator's createFromParcel must handle the ten
 * constructor fields in the same order, so adding or reordering a field means changing both
 * together. The companion exposes that creator as CREATOR. accountNumber and toString derive
 * values from the stored fields, so they are not written to the parcel.
 */
package com.a2a.madfooatcom.managebeneficiaries.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.ViewUtils

data class Beneficiary(
    @SerializedName("ADesc")
    @JvmField var aDesc: String? = "",
    @SerializedName("Alias")
    var alias: String? = "",
    @SerializedName("EDesc")
    @JvmField var eDesc: String? = "",
    @SerializedName("ID")
    var id: String? = "",
    @SerializedName("Image")
    var image: String? = "",
    @SerializedName("MobileNumber")
    @JvmField var mobileNumber: String? = "",
    @SerializedName("Trusted")
    var trusted: Boolean = false,
    @SerializedName("AccID")
    @JvmField var accId: String? = "",
    @SerializedName("ServiceBIC")
    @JvmField var serviceBic: String? = "",
    var type: String? = ""
) : Parcelable {

    /**
     * Writes the fields in constructor order, and writes trusted as an int because it is stored as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aDesc)
        parcel.writeString(alias)
        parcel.writeString(eDesc)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(mobileNumber)
        parcel.writeInt(if (trusted) 1 else 0)
        parcel.writeString(accId)
        parcel.writeString(serviceBic)
        parcel.writeString(type)
    }

    /** What the beneficiary is reached by: the IBAN, else the mobile number. */
    val accountNumber: String?
        get() = if (accId.isNullOrEmpty()) mobileNumber else accId

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Display text built from the English and Arabic descriptions
    override fun toString(): String {
        return eDesc?.let { ViewUtils.localized(it, aDesc) } ?: ""
    }

    class BeneficiaryCreator : Parcelable.Creator<Beneficiary> {
        /**
         * Reads the fields back in the order writeToParcel wrote them. Any nonzero int becomes
         * true: 1 gives true, 0 gives false.
         */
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
        /**
         * Android looks up a static CREATOR field, so JvmField exposes it as a plain static field
         * rather than through a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Beneficiary> = BeneficiaryCreator()
    }
}
