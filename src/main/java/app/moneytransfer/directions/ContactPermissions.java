/*
 * Holds the one runtime permission, reading contacts, as a request array.
 */
package app.moneytransfer.directions;

public final class ContactPermissions {
    public static final String[] permissions = {"android.permission.READ_CONTACTS"};
}
