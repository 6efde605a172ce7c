/*
 * Holds the same two external storage permission names, read then write, in one array.
 */
package app.myprofile.ui.listeners;

import android.Manifest;

public final class StoragePermissions {
    public static final String[] permissions =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
