/*
 * Holds Android permission names: two for reading and writing external storage and one for reading
 * contacts.
 */
package app.beneficiaries.listeners;

public final class StoragePermissions {
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] CONTACT_PERMISSIONS = {"android.permission.READ_CONTACTS"};
}
