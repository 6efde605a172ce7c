package com.a2a.madfooatcom.efawateercom.model

import android.os.Parcel
import android.os.Parcelable
import e.g.c.w.b
import n2.a.a.b.g.i
import app.proxy.c0
import app.proxy.m0

open class Denomination(@b("ADesc") private var aDesc: String? = "",
                        @b("ArShortDesc") private var arShortDesc: String? = "",
                        @b("Code") private var code: String? = "",
                        @b("EDesc") private var eDesc: String? = "",
                        @b("EnShortDesc") private var enShortDesc: String? = "",
                        @b("Type") private var type: String? = "") : c0(), Parcelable, m0 {

    override fun a(): String? {
        return code
    }

    override fun b(): String? {
        return aDesc
    }

    fun b(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun c(): String? {
        return eDesc
    }

    fun c(arShortDesc: String?) {
        this.arShortDesc = arShortDesc
    }

    override fun d(): String? {
        return enShortDesc
    }

    fun d(code: String?) {
        this.code = code
    }

    override fun e(): String? {
        return arShortDesc
    }

    fun e(eDesc: String?) {
        this.eDesc = eDesc
    }

    fun f(enShortDesc: String?) {
        this.enShortDesc = enShortDesc
    }

    override fun g(): String? {
        return type
    }

    fun g(type: String?) {
        this.type = type
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel: aDesc, arShortDesc, code,
     * eDesc, enShortDesc, type. Reordering either side silently swaps fields after unparcelling.
     * Null strings are written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(b())
            writeString(e())
            writeString(a())
            writeString(c())
            writeString(d())
            writeString(g())
        }
    }

    /**
     * Throws NullPointerException when eDesc is null, for the same reason as in BillerSrvType.
     */
    override fun toString() = c()?.let { i.a(it, b()) }!!

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Denomination>

        init {
            CREATOR = object : Parcelable.Creator<Denomination> {
                override fun newArray(size: Int): Array<Denomination?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Denomination = Denomination(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }
        }
    }
}
