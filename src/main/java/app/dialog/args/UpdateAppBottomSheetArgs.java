/*
 * Holds a link string and an isFours flag for an update-app bottom sheet. fromBundle treats link
 * as optional, using the literal text "null" when its key is absent, and isFours as required. As a
 * result, the constructor always receives a non-null link.
 */
package app.dialog.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * UpdateAppBottomSheetArgs
 */

public final class UpdateAppBottomSheetArgs implements NavArgs {

    public final String link;
    public final boolean isFours;

    public UpdateAppBottomSheetArgs(String link, boolean isFours) {
        if (link == null) {
            Intrinsics.checkNotNullParameter(null, "link");
            throw null;
        }
        this.link = link;
        this.isFours = isFours;
    }

    public static final UpdateAppBottomSheetArgs fromBundle(Bundle bundle) {
        String link;

        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        bundle.setClassLoader(UpdateAppBottomSheetArgs.class.getClassLoader());

        // A key that is present must hold a non-null String. getString also returns null for a
        // value of another type, and that case throws here.
        if (bundle.containsKey("link")) {
            link = bundle.getString("link");
            if (link == null) {
                throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
            }
        } else {
            link= "null";
        }
        // Checked after link, but link can never fail just by being absent, so a Bundle with
        // neither key fails here on isFours.
        if (!bundle.containsKey("isFours")) {
            throw new IllegalArgumentException("Required argument \"isFours\" is missing and does not have an android:defaultValue");
        } else {
            // Returns false if the stored value is not a boolean.
            boolean isFours = bundle.getBoolean("isFours");

            return new UpdateAppBottomSheetArgs(link, isFours);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateAppBottomSheetArgs) {
                UpdateAppBottomSheetArgs other = (UpdateAppBottomSheetArgs) object;
                return Intrinsics.areEqual((Object) this.link, (Object) other.link) && this.isFours == other.isFours;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A link hash of 3 with isFours true gives 3*31+1 = 94.
        return (((this.link != null ? this.link.hashCode() : 0)) * 31) + ((this.isFours ? 1 : 0));
    }

    @Override
    public String toString() {
        return "UpdateAppBottomSheetArgs(link=" + this.link + ", isFours=" + this.isFours + ")";
    }
}
