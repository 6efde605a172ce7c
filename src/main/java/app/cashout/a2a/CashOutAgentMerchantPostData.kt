package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CashOutAgentMerchantPostData(


	@SerializedName("a2ARequest")
	val a2ARequest: A2ARequest? = A2ARequest()
) {
	/**
	 * Wire names come only from these annotations: the wrapper keys here are lowercase while the
	 * nested keys are capitalized.
	 */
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
			data class Authenticate(

				@SerializedName("PIN")
				val pIN: String? = "",

				@SerializedName("LWPT")
				val lWPT: Boolean? = false,

				@SerializedName("LWTD")
				val lWTD: Boolean? = false
			)

			data class CustProfile(

				@SerializedName("EntityID")
				val entityID: String? = "",

				@SerializedName("MobileNumber")
				val mobileNumber: String? = "",

				@SerializedName("OPID")
				val oPID: String? = "",

				@SerializedName("ServicesName")
				val sreviceName: String? = "",

				@SerializedName("WalletID")
				val walletID: String? = ""
			)

			data class Transaction(

				@SerializedName("Amount")
				val amount: String? = ""
			)
		}

		/**
		 * Gson writes the default Any() as an empty object, so an unset signature is sent as {}; a
		 * null would be omitted.
		 */
		data class Footer(

			@SerializedName("signature")
			val signature: Any? = Any()
		)
	}
}
