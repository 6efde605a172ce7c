package com.a2a.madfooatcom.efawateercom.model

import android.os.Parcelable
import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to a non-null value, so a new response starts with an empty bill list
 * and empty header, yet callers can still set any property to null.
 */
data class GetRegBillingResponse (

	@field:b("A2AResponse") var a2AResponse : A2AResponse? = A2AResponse(), @b("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
	data class A2AResponse (

		@b("Body") var body : Body? = Body(), @b("Footer") var footer : Footer? = Footer(), @b("Header") var header : Header? = Header()
	) {
		@Parcelize data class Body (
			@b("Bill") var bill : List<Bill>? = listOf()
		) : Parcelable {
			@Parcelize
			data class Bill (
				@b("BillerADesc") var billerADesc : String? = "",
				@b("BillerCode") var billerCode : String? = "",
				@b("ServiceTypeADesc") var serviceTypeADesc : String? = "",
				@b("ServiceTypeEDesc") var serviceTypeEDesc : String? = "",
				@b("BillerEDesc") var billerEDesc : String? = "",
				@b("BillingNo") var billingNo : String? = "",
				@b("NickName") var nickName : String? = "",
				@b("ServiceType") var serviceType: String? = "",
				var selected: Boolean = false,
				var enable: Int = 0,
				@b("DenoFlag") var denoFlag: Boolean? = false,
				@b("IncPayments") var incPayments: String? = "",
				@b("isPrepaid") var isPrepaid: Boolean? = false,
				var eWalletFees: Double? = .0,
				var billStatus: String? = ""
			) : Parcelable
		}

		data class Footer (
			@b("Signature") var signature : String? = ""
		)

		data class Header(
			@b("GuidID") var guidID: String? = "",
			@b("ReferanceNumber") var referanceNumber: Any? = Any(),
			@b("Result") var result: Result? = Result(),
			@b("SessionID") var sessionID: Any? = Any(),
			@b("SrvID") var srvID: Int? = 0,
			@b("TimeStamp") var timeStamp: String? = ""
		)
	}

	data class ErrorMsg (

		@b("ADesc") var aDesc : String? = "",
		@b("EDesc") var eDesc : String? = "",
		@b("ErrorCode") var errorCode : Int? = 0
	)

	/**
	 * This Parcelable list of Bill lets chosen bills travel in a Bundle.
	 */
	@Parcelize
	class SelectedBills : ArrayList<A2AResponse.Body.Bill>(), Parcelable
}
