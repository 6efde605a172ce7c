package unnamed

/**
 * The signed-in session. The profiles (customer, merchant and their service profiles), the token
 * and the key are the one store SessionHolder keeps, so every name below reads and writes the same
 * values; only the app type lives here.
 */
object UserSession {

    /** This object, for callers that hold the session. */
    @JvmField
    val instance: UserSession = this

    /** The profile store, under the names the screens use for it. */
    @JvmField
    val profiles = SessionHolder.profileStore

    @JvmField
    val profileStore = SessionHolder.profileStore

    @JvmField
    val current = SessionHolder.profileStore

    @JvmField
    val SessionProfiles = SessionHolder.profileStore

    /** The signed-in customer's profile, as the store holds it. */
    val custProfile
        get() = SessionHolder.profileStore.custProfile

    /** The store again, read for the token, the key (as salt and sessionKey) and destination. */
    @JvmField
    val data = SessionHolder.profileStore

    /** The store again, read for the customer (username) and merchant (ibanAccount) profiles. */
    @JvmField
    val session = SessionHolder.profileStore

    /** "0" for a customer session, "1" for a merchant session: the type the log-in screens keep in EmptyText. */
    @JvmStatic
    var userType: String?
        get() = app.common.live.EmptyText.text
        set(value) {
            app.common.live.EmptyText.text = value
        }
}
