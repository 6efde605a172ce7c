/*
 * Models the JSON reply to a customer profile update, read with Gson annotations: an A2AResponse
 * envelope (header, body, footer) plus a separate top-level ErrorMsg. The body returns the updated
 * CustProfile. Status can appear both as Header.Result and as ErrorMsg, and the two use the same
 * ADesc, EDesc and ErrorCode keys.
 */
package a2a.custprofile.messages

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so each nested object already exists on a fresh instance, and an
 * unset ErrorCode reads as 0.
 */
data class UpdateCustProfileResponse(
	@field:SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
	@field:SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
	/** The reply under the other names its readers use. */
	val response get() = a2AResponse
	val apiResponse get() = a2AResponse

	data class A2AResponse(
		@field:SerializedName("Body") var body: Body? = Body(),
		@field:SerializedName("Footer") var footer: Footer? = Footer(),
		@field:SerializedName("Header") var header: Header? = Header()
	) {
		data class Body(
			@field:SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile()
		)

		data class Footer(
			@field:SerializedName("Signature") var signature: String? = ""
		)

		data class Header(
			@field:SerializedName("GuidID") var guidID: String? = "",
			@field:SerializedName("ReferanceNumber") var referanceNumber: Any? = Any(),
			@field:SerializedName("Result") var result: Result? = Result(),
			@field:SerializedName("SessionID") var sessionID: Any? = Any(),
			@field:SerializedName("SrvID") var srvID: Int? = 0,
			@field:SerializedName("TimeStamp") var timeStamp: String? = ""
		) {
			data class Result(
				@field:SerializedName("ADesc") var aDesc: String? = "",
				@field:SerializedName("EDesc") var eDesc: String? = "",
				@field:SerializedName("ErrorCode") var errorCode: Int? = 0
			)
		}
	}

	data class ErrorMsg(
		@field:SerializedName("ADesc") var aDesc: String? = "",
		@field:SerializedName("EDesc") var eDesc: String? = "",
		@field:SerializedName("ErrorCode") var errorCode: Int? = 0
	)
}
