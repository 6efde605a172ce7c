/*
 * Holds the external storage read and write permission names as one array, in the form a runtime
 * permission request takes.
 */
package app.myprofile.ui.listeners;

import android.Manifest;

public final class StorageAccessPermissions {
    public static final String[] permissions =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
