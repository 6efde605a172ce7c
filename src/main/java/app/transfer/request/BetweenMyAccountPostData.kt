/*
 * Gson request model for a transfer between the customer's own accounts, nested as a2ARequest with
 * header, body and footer. Each nested level defaults to a new instance, so callers can assign
 * fields through safe-call chains right after construction.
 */
package app.transfer.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class BetweenMyAccountPostData (

	@SerializedName("a2ARequest") var a2ARequest : A2ARequest? = A2ARequest()
) {
	data class A2ARequest (

		@SerializedName("body") var body : Body? = Body(),
		@SerializedName("footer") var footer : Footer = Footer(),
		@SerializedName("header") var header : Header? = Header()
	) {
		data class Body (

			@SerializedName("CustProfile")  var custProfile  : CustProfile?    = CustProfile(),
			@SerializedName("Transaction")  var transaction  : Transaction?    = Transaction()

		) {
			/**
			 * FromAccount alone is nullable; Gson omits a null field by default.
			 */
			data class CustProfile (

				@SerializedName("FromAccount" ) var fromAccount : String? = "",
				@SerializedName("SubID"       ) var subID       : String = "",
				@SerializedName("ToAccount"   ) var toAccount   : String = ""

			)
			data class Transaction (
				@SerializedName("Amount") var amount : String = ""
			)

		}

		data class Footer (

			@SerializedName("signature") var signature : String = ""

		)

	}

}
