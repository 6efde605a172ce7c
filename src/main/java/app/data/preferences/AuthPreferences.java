/*
 * Wraps one private SharedPreferences file and names the keys for login options, a token and a
 * stored timestamp. The fingerprint and pattern getters, separate for customers and merchants,
 * default to false when nothing is stored, and the token reads as an empty string when absent.
 * Only the timestamp has a setter here.
 */
package app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class AuthPreferences {

    public final String appPrefsName = "EUMNIAH_APP";

    public final String rememberMeMobileKey = "REMEMBER_ME_MOBILE";
    public final String usernameMobileKey = "USERNAME_ME_MOBILE";
    public final String rememberMeCustomerPasswordKey = "REMEMBER_ME_CUSTOMER_PASSWORD";
    public final String rememberMeMerchantPasswordKey = "REMEMBER_ME_MERCHANT_PASSWORD";
    public final String fingerprintLoginKey = "ENABLE_FINGERPRINT_LOGIN";
    public final String patternLoginKey = "ENABLE_PATTREN_LOGIN";
    public final String patternSha1Key = "PATTERN_SHA1";
    public final String tokenKey = "TOKEN";
    public final String databaseCreateDateKey = "DATABASE_CREATE_DATE";
    public final String fingerprintMerchantLoginKey = "ENABLE_FINGERPRINT_Merchant_LOGIN";
    public final String patternMerchantLoginKey = "ENABLE_PATTREN_Merchant_LOGIN";

    public final SharedPreferences preferences;

    // The names the login screen writes the remembered credentials under.
    public final SharedPreferences sharedPreferences;
    /**
     * These alias existing keys, so code using either name reads and writes the same entries.
     */
    public final String mobileNumberKey = rememberMeMobileKey;
    public final String passwordKey = rememberMeCustomerPasswordKey;

    public AuthPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(appPrefsName, Context.MODE_PRIVATE);
        // Both fields refer to the same SharedPreferences instance, so a change made through one
        // is visible through the other.
        sharedPreferences = preferences;
    }

    public final boolean isFingerprintLoginEnabled() {
        return preferences.getBoolean(fingerprintLoginKey, false);
    }

    public final boolean isFingerprintMerchantLoginEnabled() {
        return preferences.getBoolean(fingerprintMerchantLoginKey, false);
    }

    public final boolean isPatternMerchantLoginEnabled() {
        return preferences.getBoolean(patternMerchantLoginKey, false);
    }

    public final boolean isPatternLoginEnabled() {
        return preferences.getBoolean(patternLoginKey, false);
    }

    public final String getToken() {
        return String.valueOf(preferences.getString(tokenKey, ""));
    }

    /** The stored push (device) token, as the dashboard reads it. */
    public final String getDeviceToken() {
        return getToken();
    }

    /** When the bill categories were last stored (DATABASE_CREATE_DATE), -1 when never. */
    public long getDatabaseCreateDateInMillis() {
        return preferences.getLong(databaseCreateDateKey, -1L);
    }

    public void setDatabaseCreateDateInMillis(long millis) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getter already sees the new time.
        preferences.edit().putLong(databaseCreateDateKey, millis).apply();
    }
}
