package app.dashboard.post

import app.model.header.Header
import e.g.c.w.b

/**
 * Every field has a default, so the request can be built empty and filled in; oPID starts as an
 * empty string.
 */
data class DashboardMerchantPostData(
	@field:b("a2ARequest")
	var a2ARequest: A2ARequest = A2ARequest()
) {
	data class A2ARequest(
		@field:b("body")
		var body: Body = Body(),
		@field:b("footer")
		var footer: Footer = Footer(),
		@field:b("header")
		var header: Header = Header()
	) {
		data class Body(
			@field:b("CustProfile")
			var custProfile: CustProfile = CustProfile()
		) {
			data class CustProfile(
				@field:b("OPID")
				var oPID: String = ""
			)
		}

		data class Footer(
			@field:b("signature")
			var signature: Any = Any()
		)
	}
}
