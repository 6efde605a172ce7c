/*
 * Saves the chosen language in the default SharedPreferences and applies it to a Context's
 * resources. setLocale saves the choice, sets the JVM default Locale and updates the
 * configuration, then returns the Context to use afterwards. getLanguage and getPersistedLanguage
 * read the saved choice back, falling back to the device's or a given default.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public final class LocaleHelper {

    public static final String getLanguage(Context context) {
        return getPersistedLanguage(context, Locale.getDefault().getLanguage());
    }

    @SuppressWarnings("deprecation")
    public static final Context setLocale(Context context, String language) {
        SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The choice is queued before the null check below, so it is saved even when the call then
        // throws.
        preferencesEditor.putString("Locale.Helper.Selected.Language", language);
        preferencesEditor.apply();

        // updating the language for Android Nougat and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (language == null) {
                throw new NullPointerException();
            }
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);

            // On API 24 and 25 the existing resources are also updated in place, besides creating
            // a new configuration context.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }

            return context.createConfigurationContext(configuration);
        }
        // for devices having lower version of android os
        if (language == null) {
            throw new NullPointerException();
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Below Nougat the resources are changed in place, so the same context is returned.
        return context;
    }

    public static final String getPersistedLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", defaultLanguage);
    }
}
