/*
 * Wraps one required title string for a dialog. fromBundle requires the "title" key and a non-null
 * String under it, then passes the value to the constructor, which rejects null again. Equality
 * and hashing depend on the title alone.
 */
package app.dialog.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * NonVerifiedAccountDialogArgs
 */

public final class NonVerifiedAccountDialogArgs implements NavArgs {

    public final String title;

    public NonVerifiedAccountDialogArgs(String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        this.title = title;
    }

    public static final NonVerifiedAccountDialogArgs fromBundle(Bundle bundle) {
        String title;

        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        bundle.setClassLoader(NonVerifiedAccountDialogArgs.class.getClassLoader());

        // There is no default, so a missing key throws IllegalArgumentException before anything is
        // read.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        // An empty string is accepted. Only null is rejected, and that includes a non-String
        // value, which getString returns as null.
        title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        return new NonVerifiedAccountDialogArgs(title);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NonVerifiedAccountDialogArgs) {
                NonVerifiedAccountDialogArgs other = (NonVerifiedAccountDialogArgs) object;
                return Intrinsics.areEqual((Object) this.title, (Object) other.title);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals title.hashCode(), so two args with the same title hash alike and compare equal.
        return ((this.title != null ? this.title.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "NonVerifiedAccountDialogArgs(title=" + this.title + ")";
    }
}
