/*
 * Checks fine and coarse location permission for a LocatorMapFragment and either fetches its last
 * location at once or asks the system for the permissions. When both are held, fetchLastLocation
 * runs immediately; otherwise a request with code 3 is issued, and Android reports the grant
 * result back to the fragment under that code.
 */
package app.locator.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a2a.madfooatcom.locator.ui.LocatorMapFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissions {
    /**
     * Both entries are checked and requested together as one set.
     */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static final void requestLocationPermission(LocatorMapFragment locatorMapFragment) {
        // A null fragment fails the Kotlin null-parameter check before any permission work starts.
        if (locatorMapFragment == null) {
            Intrinsics.checkNotNullParameter(null, "$this$needPermissionWithPermissionCheck");
            throw null;
        }
        FragmentActivity requireActivity = locatorMapFragment.requireActivity();
        String[] strArr = LOCATION_PERMISSIONS;
        // True only when every listed permission is already granted; a copy of the shared array is
        // passed in.
        if (PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(strArr, strArr.length))) {
            locatorMapFragment.fetchLastLocation();
            return;
        }
        String[] strArr2 = LOCATION_PERMISSIONS;
        // Both branches send the same request with code 3; this one goes through a weak reference
        // and skips the request if it resolves to null.
        if (PermissionUtils.shouldShowRequestPermissionRationale(locatorMapFragment, Arrays.copyOf(strArr2, strArr2.length))) {
            Fragment weakTarget = (LocatorMapFragment) new WeakReference<>(locatorMapFragment).get();
            if (weakTarget != null) {
                Intrinsics.checkExpressionValueIsNotNull(weakTarget, "weakTarget.get() ?: return");
                weakTarget.requestPermissions(LOCATION_PERMISSIONS, 3);
            }
        } else {
            locatorMapFragment.requestPermissions(LOCATION_PERMISSIONS, 3);
        }
    }
}
