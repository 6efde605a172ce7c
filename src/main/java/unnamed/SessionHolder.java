package unnamed;

/**
 * Holds the shared store of the logged-in customer's profile.
 */
public final class SessionHolder {
    public static final SessionHolder INSTANCE = null;
    /**
     * Shared by all callers, and readers null-check its profile before use.
     */
    public static final ProfileStore profileStore = new ProfileStore();
}
