/*
 * Carries a single error string for an error bottom sheet, built either directly or by fromBundle.
 * The argument is optional: when the Bundle has no "error" key, both fromBundle and the
 * no-argument constructor use the four-character text "null", not a null reference.
 */
package app.dialog.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * ErrorBottomSheetFragmentArgs
 */

public final class ErrorBottomSheetFragmentArgs implements NavArgs {

    public final String error;

    /**
     * Uses the same value that fromBundle uses for an absent key, so default args built either way
     * compare equal.
     */
    public ErrorBottomSheetFragmentArgs() {
        if ("null" == null) {
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
        this.error = "null";
    }

    public static final ErrorBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        String error;

        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        bundle.setClassLoader(ErrorBottomSheetFragmentArgs.class.getClassLoader());

        // A key that is present must hold a non-null String. A stored null, or a value that
        // getString cannot return as a String, throws here instead of falling back to the default.
        if (bundle.containsKey("error")) {
            error = bundle.getString("error");
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
        } else {
            error = "null";
        }
        return new ErrorBottomSheetFragmentArgs(error);
    }

    public ErrorBottomSheetFragmentArgs(String error) {
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
        this.error = error;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorBottomSheetFragmentArgs) {
                ErrorBottomSheetFragmentArgs other = (ErrorBottomSheetFragmentArgs) object;
                return Intrinsics.areEqual((Object) this.error, (Object) other.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals error.hashCode(), so args with the same text hash alike.
        return ((this.error != null ? this.error.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "ErrorBottomSheetFragmentArgs(error=" + this.error + ")";
    }
}
