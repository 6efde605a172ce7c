/*
 * Holds a calculate-fees response whose fields Gson fills from the JSON keys named in each
 * @SerializedName, and lets the whole tree travel in an Android Parcel. The root carries an
 * A2AResponse (Body, Footer and Header, with Result inside Header) and an ErrorMsg. Each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads them
 * back in that same order. Nested objects hand off to their own writeToParcel and CREATOR. A field
 * added, removed or reordered on only one side shifts every later read and corrupts the rest of
 * the object.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that yields
 * empty nested objects.
 */
data class CalculateFeesResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
) : Parcelable {
    /**
     * Reads a2AResponse before errorMsg because writeToParcel writes them in that order.
     */
    constructor(source: Parcel) : this(
        A2AResponse.CREATOR.createFromParcel(source),
        ErrorMsg.CREATOR.createFromParcel(source)
    )

    /**
     * Zero means the parcel content holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nested objects are written inline rather than through writeParcelable, so no class name
        // or null marker goes into the parcel. That is why the constructor reads them straight
        // through each CREATOR, and why these properties cannot be null when written.
        a2AResponse.writeToParcel(this, 0)
        errorMsg.writeToParcel(this, 0)
    }

    data class A2AResponse(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) : Parcelable {
        /**
         * The order is Body, then Footer, then Header, matching the writes in writeToParcel below.
         */
        constructor(source: Parcel) : this(
            Body.CREATOR.createFromParcel(source),
            Footer.CREATOR.createFromParcel(source),
            Header.CREATOR.createFromParcel(source)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            body.writeToParcel(this, 0)
            footer.writeToParcel(this, 0)
            header.writeToParcel(this, 0)
        }

        data class Body(
            @SerializedName("AccType")
            var accType: String = "",
            @SerializedName("Amount")
            var amount: String = "",
            @SerializedName("CdtrAcct")
            var cdtrAcct: String = "",
            @SerializedName("CdtrBic")
            var cdtrBic: String = "",
            @SerializedName("CdtrIsIndvl")
            var cdtrIsIndvl: Boolean = false,
            @SerializedName("CdtrName")
            var cdtrName: String = "",
            @SerializedName("CdtrPstlAdr")
            var cdtrPstlAdr: String = "",
            @SerializedName("detEngenTName")
            var detEngenTName: String = "",
            @SerializedName("Fees")
            var fees: String = "",
            @SerializedName("SrvID")
            var srvID: String = "",
            @SerializedName("Surname")
            var surname: String = "",
            @SerializedName("TotalAmount")
            var totalAmount: Double = 0.0,
            var mobileNumber: String = ""
        ) : Parcelable {
            /**
             * Arguments follow the constructor's parameter order, which must equal the write order
             * in writeToParcel. Each !! throws NullPointerException if the parcel holds a null
             * string at that slot. The fifth value is the boolean, decoded as true for any
             * non-zero int.
             */
            constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(accType)
                writeString(amount)
                writeString(cdtrAcct)
                writeString(cdtrBic)
                // The boolean travels as an Int: true becomes 1 and false becomes 0, and the
                // reader treats any non-zero as true.
                writeInt((if (cdtrIsIndvl) 1 else 0))
                writeString(cdtrName)
                writeString(cdtrPstlAdr)
                writeString(detEngenTName)
                writeString(fees)
                writeString(srvID)
                writeString(surname)
                // totalAmount is the twelfth value and the only Double, so it must be read with
                // readDouble at the same position.
                writeDouble(totalAmount)
                writeString(mobileNumber)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Body> {
                    override fun createFromParcel(source: Parcel): Body = Body(source)
                    // Returns an array of the requested size with every slot null, for callers
                    // that fill it afterwards.
                    override fun newArray(size: Int): Array<Body?> = arrayOfNulls(size)
                }
            }
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        ) : Parcelable {
            /**
             * A single string, so reading it back only requires that signature was written first.
             */
            constructor(source: Parcel) : this(
                source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(signature)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Footer> {
                    override fun createFromParcel(source: Parcel): Footer = Footer(source)
                    override fun newArray(size: Int): Array<Footer?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * srvID here is an Int, while Body.srvID is a String; each is parcelled with the matching
         * read and write call.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: String = "",
            @SerializedName("Result")
            var result: Result = Result(),
            @SerializedName("SessionID")
            var sessionID: String = "",
            @SerializedName("SrvID")
            var srvID: Int = 0,
            @SerializedName("TimeStamp")
            var timeStamp: String = ""
        ) : Parcelable {
            /**
             * Result sits third, between referanceNumber and sessionID. Its fields are consumed in
             * place by Result.CREATOR before sessionID is read.
             */
            constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                Result.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(guidID)
                writeString(referanceNumber)
                // Writing Result inline at this point keeps the layout aligned with the
                // constructor's read of Result.CREATOR.
                result.writeToParcel(this, 0)
                writeString(sessionID)
                writeInt(srvID)
                writeString(timeStamp)
            }

            /**
             * Same fields and parcel layout as ErrorMsg (two strings then an Int), but a separate
             * type reached through Header.
             */
            data class Result(
                @SerializedName("ADesc")
                var aDesc: String = "",
                @SerializedName("EDesc")
                var eDesc: String = "",
                @SerializedName("ErrorCode")
                var errorCode: Int = 0
            ) : Parcelable {
                /**
                 * Reads aDesc, eDesc and then errorCode, which is the write order in
                 * writeToParcel.
                 */
                constructor(source: Parcel) : this(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                    writeString(aDesc)
                    writeString(eDesc)
                    writeInt(errorCode)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Result> {
                        override fun createFromParcel(source: Parcel): Result = Result(source)
                        override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Header> {
                    override fun createFromParcel(source: Parcel): Header = Header(source)
                    override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<A2AResponse> {
                override fun createFromParcel(source: Parcel): A2AResponse = A2AResponse(source)
                override fun newArray(size: Int): Array<A2AResponse?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Top-level error block with the same JSON keys as Header.Result; errorCode defaults to 0 and
     * both descriptions default to empty.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String = "",
        @SerializedName("EDesc")
        var eDesc: String = "",
        @SerializedName("ErrorCode")
        var errorCode: Int = 0
    ) : Parcelable {
        /**
         * Reads two strings and then an Int, in the order writeToParcel emits them. A null string
         * in either slot fails on !!.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(aDesc)
            writeString(eDesc)
            writeInt(errorCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ErrorMsg> {
                override fun createFromParcel(source: Parcel): ErrorMsg = ErrorMsg(source)
                override fun newArray(size: Int): Array<ErrorMsg?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point used to rebuild the full response from a parcel. It delegates to the secondary
     * constructor, which recurses through each nested CREATOR in write order.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalculateFeesResponse> {
            override fun createFromParcel(source: Parcel): CalculateFeesResponse = CalculateFeesResponse(source)
            override fun newArray(size: Int): Array<CalculateFeesResponse?> = arrayOfNulls(size)
        }
    }
}
