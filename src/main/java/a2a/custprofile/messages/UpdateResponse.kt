/*
 * Models a JSON update reply that carries no data. It uses the same A2AResponse envelope and
 * top-level ErrorMsg layout as the customer profile reply. The outcome is read from Header.Result
 * or ErrorMsg, which share the ADesc, EDesc and ErrorCode keys.
 */
package a2a.custprofile.messages

import com.google.gson.annotations.SerializedName

data class UpdateResponse(
	@field:SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
	@field:SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
	data class A2AResponse(
		@field:SerializedName("Body") var body: Body? = Body(),
		@field:SerializedName("Footer") var footer: Footer? = Footer(),
		@field:SerializedName("Header") var header: Header? = Header()
	) {
		/**
		 * Has no fields, so any object that arrives under Body is accepted and its contents are
		 * dropped.
		 */
		class Body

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
