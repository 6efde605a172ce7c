/*
 * Carries the fields of a money-transfer request as mutable strings, each defaulting to empty, and
 * makes them Parcelable so they can pass between Android components. writeToParcel writes the
 * eight fields in declaration order and the Parcel constructor reads them back in that same order,
 * so both lists must change together.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable

data class SendMoney(
    var serviceId: String = "",
    var cdtrAccount: String = "",
    var amount: String = "",
    var dbrtAccount: String = "",
    var dbtrAlias: String = "",
    var dbtrValue: String = "",
    var serviceBic : String = "",
    var fullTTC: String = ""
) : Parcelable {
    /**
     * Each read uses !!, so a null string in the parcel throws a NullPointerException;
     * writeToParcel never writes null because every property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(cdtrAccount)
        parcel.writeString(amount)
        parcel.writeString(dbrtAccount)
        parcel.writeString(dbtrAlias)
        parcel.writeString(dbtrValue)
        parcel.writeString(serviceBic)
        parcel.writeString(fullTTC)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMoney> {
        override fun createFromParcel(parcel: Parcel): SendMoney {
            return SendMoney(parcel)
        }

        override fun newArray(size: Int): Array<SendMoney?> {
            return arrayOfNulls(size)
        }
    }
}
