/*
 * Maps a JSON reply made of a header, a list of bills, a footer signature and an error message
 * onto Kotlin objects through Gson's @SerializedName keys. Every property has a default, so Kotlin
 * provides a no-argument constructor, and keys missing from the JSON keep those defaults. Body and
 * Bill are Parcelable through @Parcelize, so they can travel in Bundles and Intents. SelectedBills
 * carries a chosen group of bills the same way.
 */
package com.a2a.madfooatcom.efawateercom.model

import android.os.Parcel
import android.os.Parcelable
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

data class GetRegBillingResponse (

	@field:SerializedName("A2AResponse") var a2AResponse : A2AResponse? = A2AResponse(), @SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
	data class A2AResponse (

		@SerializedName("Body") var body : Body? = Body(), @SerializedName("Footer") var footer : Footer? = Footer(), @SerializedName("Header") var header : Header? = Header()
	) {
		@Parcelize data class Body (
			@SerializedName("Bill") var bill : List<Bill>? = listOf()
		) : Parcelable {
			@Parcelize
			data class Bill (
				@SerializedName("BillerADesc") var billerADesc : String? = "",
				@SerializedName("BillerCode") var billerCode : String? = "",
				@SerializedName("ServiceTypeADesc") var serviceTypeADesc : String? = "",
				@SerializedName("ServiceTypeEDesc") var serviceTypeEDesc : String? = "",
				@SerializedName("BillerEDesc") var billerEDesc : String? = "",
				@SerializedName("BillingNo") var billingNo : String? = "",
				@SerializedName("NickName") var nickName : String? = "",
				@SerializedName("ServiceType") var serviceType: String? = "",
				var selected: Boolean = false,
				var enable: Int = 0,
				@SerializedName("DenoFlag") var denoFlag: Boolean? = false,
				@SerializedName("IncPayments") var incPayments: String? = "",
				@SerializedName("isPrepaid") var isPrepaid: Boolean? = false,
				var eWalletFees: Double? = .0,
				var billStatus: String? = ""
			) : Parcelable {
				/** The biller, service and number under the names the edit-amount screen reads. */
				val billerNameEn get() = billerEDesc
				val billerNameAr get() = billerADesc
				val serviceTypeEn get() = serviceTypeEDesc
				val serviceTypeAr get() = serviceTypeADesc
				val billingNumber get() = billingNo
			}
		}

		data class Footer (
			@SerializedName("Signature") var signature : String? = ""
		)

		data class Header(
			@SerializedName("GuidID") var guidID: String? = "",
			@SerializedName("ReferanceNumber") var referanceNumber: Any? = Any(),
			@SerializedName("Result") var result: Result? = Result(),
			@SerializedName("SessionID") var sessionID: Any? = Any(),
			@SerializedName("SrvID") var srvID: Int? = 0,
			@SerializedName("TimeStamp") var timeStamp: String? = ""
		)
	}

	data class ErrorMsg (

		@SerializedName("ADesc") var aDesc : String? = "",
		@SerializedName("EDesc") var eDesc : String? = "",
		@SerializedName("ErrorCode") var errorCode : Int? = 0
	)

	@Parcelize
	class SelectedBills : ArrayList<A2AResponse.Body.Bill>(), Parcelable {
		companion object : Parceler<SelectedBills> {
			override fun SelectedBills.write(parcel: Parcel, flags: Int) {
				// Writes the entries as one list, which create reads back in the same order.
				parcel.writeList(toList())
			}

			override fun create(parcel: Parcel): SelectedBills = SelectedBills().apply {
				// Bill's class loader lets the Parcelable bills inside the list be rebuilt;
				// entries are appended to the new, empty instance.
				parcel.readList(this as MutableList<Any?>, A2AResponse.Body.Bill::class.java.classLoader)
			}
		}
	}
}
