/*
 * Holds a one-element array naming the Android permission to read contacts.
 */
package app.requestmoney.navigation;

public final class ContactPermissions {

    public static final String[] permissions = {"android.permission.READ_CONTACTS"};
}
