/*
 * Holds the request for the dashboard merchant call, which Gson serializes as nested a2ARequest,
 * body, footer and header objects under the keys named in SerializedName.
 */
package app.dashboard.post

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class DashboardMerchantPostData(
	@field:SerializedName("a2ARequest")
	var a2ARequest: A2ARequest = A2ARequest()
) {
	data class A2ARequest(
		@field:SerializedName("body")
		var body: Body = Body(),
		@field:SerializedName("footer")
		var footer: Footer = Footer(),
		@field:SerializedName("header")
		var header: Header = Header()
	) {
		data class Body(
			@field:SerializedName("CustProfile")
			var custProfile: CustProfile = CustProfile()
		) {
			/**
			 * Every field has a default, so the no-argument constructor builds the whole nested
			 * tree with an empty OPID.
			 */
			data class CustProfile(
				@field:SerializedName("OPID")
				var oPID: String = ""
			)
		}

		data class Footer(
			@field:SerializedName("signature")
			var signature: Any? = Any()
		)
	}
}
