/*
 * Lists the single runtime permission for reading device contacts, as an array.
 */
package app.navigation2;

public final class ContactPermissions {
    public static final String[] permissions = new String[]{"android.permission.READ_CONTACTS"};
}
