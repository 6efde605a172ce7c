/*
 * Describes the JSON request for an agent or merchant cash-out, serialized with Gson. Every
 * property has a default, so constructing the outer class with no arguments builds the full tree
 * of empty values. A caller can then set the var fields under Body before serializing. The
 * annotations fix the wire key casing: the wrapper uses "a2ARequest" and "body", while the Body
 * children use capitalized keys.
 */
package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CashOutAgentMerchantPostData(


	@SerializedName("a2ARequest")
	val a2ARequest: A2ARequest? = A2ARequest()
) {
	data class A2ARequest(

		@SerializedName("body")
		val body: Body? = Body(),

		@SerializedName("footer")
		val footer: Footer? = Footer(),

		@SerializedName("header")
		val header: Header? = Header()
	) {
		data class Body(

			@SerializedName("Authenticate")
			val authenticate: Authenticate? = Authenticate(),

			@SerializedName("CustProfile")
			val custProfile: CustProfile? = CustProfile(),

			@SerializedName("Transaction")
			val transaction: Transaction? = Transaction()
		) {
			/**
			 * All three fields are var, so a caller can fill in the PIN and flags on the default
			 * instance before serializing it.
			 */
			data class Authenticate(

				@SerializedName("PIN")
				var pIN: String? = "",

				@SerializedName("LWPT")
				var lWPT: Boolean? = false,

				@SerializedName("LWTD")
				var lWTD: Boolean? = false
			)

			data class CustProfile(

				@SerializedName("EntityID")
				var entityID: String? = "",

				@SerializedName("MobileNumber")
				var mobileNumber: String? = "",

				@SerializedName("OPID")
				var oPID: String? = "",

				@SerializedName("SreviceName")
				var sreviceName: String? = "",

				@SerializedName("WalletID")
				var walletID: String? = ""
			)

			data class Transaction(

				@SerializedName("Amount")
				var amount: String? = ""
			)
		}

		data class Footer(

			@SerializedName("signature")
			var signature: Any? = Any()
		)
	}
}
