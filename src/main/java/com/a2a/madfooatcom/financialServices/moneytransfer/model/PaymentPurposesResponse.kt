/*
 * Models a JSON reply that carries payment purpose lists and a bank list, with field names mapped
 * for Gson through SerializedName. It also makes the whole object tree Parcelable by hand, so it
 * can be passed between Android components. Each writeToParcel writes its fields in a fixed order
 * and calls down into its nested objects. Each Creator reads the values back in exactly that
 * order, so the write side and the read side must change together. Lists are written as a count
 * followed by their elements, and strings are read back with !!.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level holder that pairs the service envelope with a separate error block. Every property has
 * a default, so an instance can be built with no arguments.
 */
data class PaymentPurposesResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
):Parcelable {
    /**
     * Writes the envelope first and the error block second, and PaymentPurposesResponseCreator
     * reads them in that same order. The incoming flags are not passed on, so nested objects are
     * always written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        a2AResponse.writeToParcel(parcel, 0)
        errorMsg.writeToParcel(parcel, 0)

    }

    /**
     * Returning 0 declares that nothing in this tree holds file descriptors. Every nested type
     * here returns 0 for the same reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the nested objects purely by position, because the parcel holds no keys or markers. If
     * the write order changes, every later read picks up the wrong values.
     */
    class PaymentPurposesResponseCreator : Parcelable.Creator<PaymentPurposesResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentPurposesResponse {
            return PaymentPurposesResponse(
                A2AResponse.CREATOR.createFromParcel(parcel),
                ErrorMsg.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size with all entries null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<PaymentPurposesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPurposesResponse> = PaymentPurposesResponseCreator()
    }

    data class A2AResponse(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ):Parcelable {
        /**
         * Writes in the order body, footer, header. This is the parcel order that
         * A2AResponseCreator depends on, not the order the JSON keys arrive in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            body.writeToParcel(parcel, 0)
            footer.writeToParcel(parcel, 0)
            header.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class A2AResponseCreator : Parcelable.Creator<A2AResponse> {
            /**
             * Reads the three parts back in the order they were written: body, then footer, then
             * header.
             */
            override fun createFromParcel(parcel: Parcel): A2AResponse {
                return A2AResponse(
                    Body.CREATOR.createFromParcel(parcel),
                    Footer.CREATOR.createFromParcel(parcel),
                    Header.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<A2AResponse?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<A2AResponse> = A2AResponseCreator()
        }

        /**
         * Holds two lists of PaymentPurpose with the same element type, plus the bank list.
         * bankList is declared as a List, but reading from a parcel always rebuilds it as an
         * ArrayList.
         */
        data class Body(
            @SerializedName("PaymentPurposes")
            var paymentPurposes: ArrayList<PaymentPurpose> = arrayListOf(),
            @SerializedName("PaymentPurposesRTP")
            var paymentPurposesRTP: ArrayList<PaymentPurpose> = arrayListOf(),
            @SerializedName("IPSBANKNAME")
            var bankList: List<BankNameIPS> = listOf()
            ):Parcelable {
            /**
             * Each list is written as its size followed by its elements. For example, 2 purposes,
             * 0 RTP purposes and 1 bank produce the stream 2, P1, P2, 0, 1, B1.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(paymentPurposes.size)
                paymentPurposes.forEach { it.writeToParcel(parcel, 0) }

                parcel.writeInt(paymentPurposesRTP.size)
                paymentPurposesRTP.forEach { it.writeToParcel(parcel, 0) }

                parcel.writeInt(bankList.size)
                bankList.forEach { it.writeToParcel(parcel, 0) }

            }

            override fun describeContents(): Int {
                return 0
            }
            class BodyCreator : Parcelable.Creator<Body> {
                override fun createFromParcel(parcel: Parcel): Body {
                    // The count read here serves as both the initial capacity and the loop count.
                    // With a count of 0 the list comes back empty and no element reads happen, so
                    // the next readInt lands on the RTP count.
                    val paymentPurposesSize = parcel.readInt()
                    val paymentPurposes = ArrayList<PaymentPurpose>(paymentPurposesSize).apply {
                        repeat(paymentPurposesSize) {
                            add(PaymentPurpose.CREATOR.createFromParcel(parcel))
                        }
                    }

                    // The RTP count comes straight after the last regular purpose, so this read is
                    // only correct if the previous loop consumed exactly that many elements.
                    val paymentPurposesRTPSize = parcel.readInt()
                    val paymentPurposesRTP = ArrayList<PaymentPurpose>(paymentPurposesRTPSize).apply {
                        repeat(paymentPurposesRTPSize) {
                            add(PaymentPurpose.CREATOR.createFromParcel(parcel))
                        }
                    }

                    // Bank entries are rebuilt through BankNameIPS.CREATOR. This relies on that
                    // type reading back exactly what its own writeToParcel wrote.
                    val bankListSize = parcel.readInt()
                    val bankList = ArrayList<BankNameIPS>(bankListSize).apply {
                        repeat(bankListSize) {
                            add(BankNameIPS.CREATOR.createFromParcel(parcel))
                        }
                    }

                    return Body(paymentPurposes, paymentPurposesRTP, bankList)
                }

                override fun newArray(size: Int): Array<Body?> {
                    return arrayOfNulls(size)
                }
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Body> = BodyCreator()
            }

            /**
             * One purpose entry, made up of a code plus two description and value pairs, one
             * prefixed A and one prefixed E.
             */
            data class PaymentPurpose(
                @SerializedName("ADesc")
                var aDesc: String = "",
                @SerializedName("AValue")
                var aValue: String = "",
                @SerializedName("Code")
                var code: String = "",
                @SerializedName("EDesc")
                var eDesc: String = "",
                @SerializedName("EValue")
                var eValue: String = ""
            ):Parcelable{
                /**
                 * Writes the fields in the order aDesc, aValue, code, eDesc, eValue. The Creator's
                 * constructor arguments follow the same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(aDesc)
                    parcel.writeString(aValue)
                    parcel.writeString(code)
                    parcel.writeString(eDesc)
                    parcel.writeString(eValue)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class PaymentPurposeCreator : Parcelable.Creator<PaymentPurpose> {
                    override fun createFromParcel(parcel: Parcel): PaymentPurpose {
                        // The five reads fill the constructor positionally, so they match the
                        // write order only while the property order stays the same. The !! throws
                        // NullPointerException if any string comes back null.
                        return PaymentPurpose(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<PaymentPurpose?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<PaymentPurpose> = PaymentPurposeCreator()
                }
            }
        }

        /**
         * Holds only the signature string taken from the envelope footer.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        ):Parcelable {
            /**
             * Writes a single string, so the footer takes exactly one string slot between the body
             * and the header.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(signature)
            }

            override fun describeContents(): Int {
                return 0
            }

            class FooterCreator : Parcelable.Creator<Footer> {
                override fun createFromParcel(parcel: Parcel): Footer {
                    return Footer(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Footer?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Footer> = FooterCreator()
            }
        }

        /**
         * Header metadata for the reply. Its nested Result holds the description pair and error
         * code reported by the service.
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
        ):Parcelable {
            /**
             * The Result is written inline between referanceNumber and sessionID, so its two
             * strings and one int sit in the middle of the header's stream, followed by the
             * remaining header values.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(guidID)
                parcel.writeString(referanceNumber)
                result.writeToParcel(parcel, 0)
                parcel.writeString(sessionID)
                parcel.writeInt(srvID)
                parcel.writeString(timeStamp)
            }

            override fun describeContents(): Int {
                return 0
            }

            class HeaderCreator : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel): Header {
                    // Mirrors the write sequence: two strings, the nested Result, a string, the
                    // int srvID, and a final string.
                    return Header(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Result.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Header> = HeaderCreator()
            }

            /**
             * Has the same shape as ErrorMsg (two descriptions and an int code), but it is a
             * separate type that is written inside the header.
             */
            data class Result(
                @SerializedName("ADesc")
                var aDesc: String = "",
                @SerializedName("EDesc")
                var eDesc: String = "",
                @SerializedName("ErrorCode")
                var errorCode: Int = 0
            ):Parcelable {
                /**
                 * Writes the two strings before the int, and ResultCreator reads them in that same
                 * order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(aDesc)
                    parcel.writeString(eDesc)
                    parcel.writeInt(errorCode)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class ResultCreator : Parcelable.Creator<Result> {
                    override fun createFromParcel(parcel: Parcel): Result {
                        return Result(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Result?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Result> = ResultCreator()
                }
            }
        }
    }

    /**
     * Top-level error block, parceled after the whole envelope. It uses the same field layout as
     * the header's Result.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String = "",
        @SerializedName("EDesc")
        var eDesc: String = "",
        @SerializedName("ErrorCode")
        var errorCode: Int = 0
    ):Parcelable {
        /**
         * Writes the same layout as Result: aDesc, eDesc, then errorCode.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(aDesc)
            parcel.writeString(eDesc)
            parcel.writeInt(errorCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ErrorMsgCreator : Parcelable.Creator<ErrorMsg> {
            override fun createFromParcel(parcel: Parcel): ErrorMsg {
                // Reads the two strings and then the int. A null string stops the read with
                // NullPointerException instead of falling back to the empty default.
                return ErrorMsg(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ErrorMsg?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorMsg> = ErrorMsgCreator()
        }
    }
}
