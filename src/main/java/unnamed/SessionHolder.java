package unnamed;

/**
 * Holds the shared store of the signed-in profiles.
 */
public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    public static final SessionHolder EMPTY = INSTANCE;
    /**
     * Shared by all callers, and readers null-check its profile before use.
     */
    public static final ProfileStore profileStore = new ProfileStore();
    /** The same store under the other names callers use for it. */
    public static final ProfileStore session = profileStore;
    public static final ProfileStore get = profileStore;
    public static final ProfileStore profiles = profileStore;
    public static final ProfileStore profile = profileStore;
    public static final ProfileStore empty = profileStore;
    public static final ProfileStore profileData = profileStore;

    public static ProfileStore get() {
        return profileStore;
    }

    /** The store, for callers that hold the holder itself. */
    public ProfileStore getProfileStore() {
        return profileStore;
    }

    public ProfileStore getContentStore() {
        return profileStore;
    }
}
