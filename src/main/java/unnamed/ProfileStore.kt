package unnamed

import com.a2a.madfooatcom.dashboard.model.ServiceProfile
import com.a2a.madfooatcom.login.model.CustProfile
import com.a2a.madfooatcom.login.model.MerchantCustProfile

/**
 * The one session store that SessionHolder and UserSession hand out. It keeps one value per
 * concept: the signed-in customer's profile, the signed-in merchant's profile, the service
 * profiles, the token and the key from the GenerateToken reply, and the destination. Every other
 * name below is an alias that reads and writes that same value.
 *
 * A customer is signed in when the customer profile is non-null, a merchant when the merchant
 * profile is non-null, and with both null the user is a guest.
 *
 * Java reads the backing fields custProfile, merchantCustProfile and token directly. Java reaches
 * the aliases through their getX/setX accessors only.
 */
class ProfileStore {

    /** The signed-in customer's profile, set by the customer login. */
    @JvmField
    var custProfile: CustProfile? = null

    /** The signed-in merchant's profile, set by the merchant login through profileStore. */
    @JvmField
    var merchantCustProfile: MerchantCustProfile? = null

    /** The service profiles of the signed-in user, set by the dashboard. */
    var serviceProfiles: List<ServiceProfile?>? = null

    /** The GenerateToken reply's token, sent as the Token header. */
    @JvmField
    var token: String? = null

    /** The GenerateToken reply's key, which encrypts the login fields. */
    var key: String? = null

    /** When set, the login screen skips token generation. */
    var destination: String? = null

    // The customer profile under the other names callers use for it.

    /**
     * The customer profile. SplashActivity clears it and profileStore (the merchant profile), so
     * neither profile carries over.
     */
    var stagingProfileStore: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var profile: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var customer: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var customerProfile: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var profileModel: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var cust: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var loginProfile: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var currentCustomer: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var user: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var userProfile: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var current: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var primary: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var loginInfo: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var loginData: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var inputCustomerProfile: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    var username: CustProfile?
        get() = custProfile
        set(value) { custProfile = value }

    /** The customer profile, for Kotlin callers that call getProfile(). */
    @JvmName("profile")
    fun getProfile(): CustProfile? = custProfile

    // The merchant profile under the other names callers use for it.

    /**
     * The merchant profile. The merchant login sets it under this name; SplashActivity clears it
     * and stagingProfileStore (the customer profile), so neither profile carries over.
     */
    var profileStore: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var merchantProfile: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var merchant: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var merchantProfileModel: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var corporateUser: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var guestProfile: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var currentGuest: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var agentProfile: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var secondary: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var registrationInfo: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var accountData: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var inputMerchantProfile: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var backupProfile: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var accounts: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    var ibanAccount: MerchantCustProfile?
        get() = merchantCustProfile
        set(value) { merchantCustProfile = value }

    /** The merchant profile, for Kotlin callers that call getMerchantProfile(). */
    @JvmName("merchantProfile")
    fun getMerchantProfile(): MerchantCustProfile? = merchantCustProfile

    /** The merchant profile. */
    fun get(): MerchantCustProfile? = merchantCustProfile

    // The service profiles under the other name callers use for them.

    var extraProfile: List<ServiceProfile?>?
        get() = serviceProfiles
        set(value) { serviceProfiles = value }

    // The key under the other names callers use for it.

    var salt: String?
        get() = key
        set(value) { key = value }

    var sessionKey: String?
        get() = key
        set(value) { key = value }

    var loginKey: String?
        get() = key
        set(value) { key = value }
}
