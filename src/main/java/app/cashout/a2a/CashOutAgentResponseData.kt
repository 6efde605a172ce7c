/*
 * Gson maps a cash-out agent reply onto these classes through the @SerializedName keys: an
 * A2AResponse envelope of body, footer and header, plus a separate ErrorMsg. Each property is
 * nullable but defaults to an empty object, empty string or zero, so a newly built instance has no
 * null parts.
 */
package app.cashout.a2a

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class CashOutAgentResponseData(
	@SerializedName("A2AResponse")
	var a2AResponse: A2AResponse? = A2AResponse(),

	@SerializedName("ErrorMsg")
	var errorMsg: ErrorMsg? = ErrorMsg()
) {
	data class A2AResponse(
		@SerializedName("Body")
		var body: Body? = Body(),

		@SerializedName("Footer")
		var footer: Footer? = Footer(),

		@SerializedName("Header")
		var header: Header? = Header()
	) {
		/**
		 * Has no fields, so Gson drops whatever the Body JSON holds.
		 */
		class Body

		data class Footer(
			@SerializedName("Signature")
			var signature: String? = ""
		)

		data class Header(
			@SerializedName("GuidID")
			var guidID: String? = "",

			@SerializedName("ReferanceNumber")
			var referanceNumber: Any? = Any(),

			@SerializedName("Result")
			var result: Result? = Result(),

			@SerializedName("SessionID")
			var sessionID: Any? = Any(),

			@SerializedName("SrvID")
			var srvID: Int? = 0,

			@SerializedName("TimeStamp")
			var timeStamp: String? = ""
		)
	}

	data class ErrorMsg(
		@SerializedName("ADesc")
		var aDesc: String? = "",

		@SerializedName("EDesc")
		var eDesc: String? = "",

		@SerializedName("ErrorCode")
		var errorCode: Int? = 0
	)
}
