/*
 * Describes the JSON response read with Gson for an ATM cash-out. Because every parameter has a
 * default, Kotlin generates a no-arg constructor. Gson uses that constructor, so keys absent from
 * the JSON keep their default values instead of becoming null. A2AResponse.Header carries the
 * shared Result, and ErrorMsg holds the error code with two descriptions.
 */
package app.cashout.a2a

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class CashOutAtmResponseData(

	@SerializedName("A2AResponse")
	val a2AResponse: A2AResponse? = A2AResponse(),

	@SerializedName("ErrorMsg")
	val errorMsg: ErrorMsg? = ErrorMsg()
) {
	data class A2AResponse(

		@SerializedName("Body")
		val body: Body? = Body(),

		@SerializedName("Footer")
		val footer: Footer? = Footer(),

		@SerializedName("Header")
		val header: Header? = Header()
	) {
		/**
		 * Has no fields, so Gson reads past anything under "Body" and keeps none of it.
		 */
		class Body

		data class Footer(

			@SerializedName("Signature")
			val signature: String? = ""
		)

		data class Header(

			@SerializedName("GuidID")
			val guidID: String? = "",

			@SerializedName("ReferanceNumber")
			val referanceNumber: Any? = Any(),

			@SerializedName("Result")
			val result: Result? = Result(),

			@SerializedName("SessionID")
			val sessionID: Any? = Any(),

			@SerializedName("SrvID")
			val srvID: Int? = 0,

			@SerializedName("TimeStamp")
			val timeStamp: String? = ""
		)
	}

	data class ErrorMsg(

		@SerializedName("ADesc")
		val aDesc: String? = "",

		@SerializedName("EDesc")
		val eDesc: String? = "",

		@SerializedName("ErrorCode")
		val errorCode: Int? = 0
	)
}
