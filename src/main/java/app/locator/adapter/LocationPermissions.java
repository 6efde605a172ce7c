package app.locator.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a2a.madfooatcom.locator.ui.LocatorMapFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import a3.a.a;
import v2.i.b.g;

public final class LocationPermissions {
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Fetches the last location when the activity check passes; otherwise asks for both
     * permissions with request code 3.
     */
    public static final void requestLocationPermission(LocatorMapFragment locatorMapFragment) {
        // A null fragment ends in a throw before any permission work.
        if (locatorMapFragment == null) {
            g.a("$this$needPermissionWithPermissionCheck");
            throw null;
        }
        FragmentActivity requireActivity = locatorMapFragment.requireActivity();
        String[] strArr = LOCATION_PERMISSIONS;
        // Passes a fresh copy, so the shared public array itself is never handed out.
        if (a.a(requireActivity, Arrays.copyOf(strArr, strArr.length))) {
            locatorMapFragment.fetchLastLocation();
            return;
        }
        String[] strArr2 = LOCATION_PERMISSIONS;
        // Both branches issue the same request.
        if (a.a(locatorMapFragment, Arrays.copyOf(strArr2, strArr2.length))) {
            Fragment weakTarget = (LocatorMapFragment) new WeakReference<>(locatorMapFragment).get();
            if (weakTarget != null) {
                g.a(weakTarget, "weakTarget.get() ?: return");
                weakTarget.requestPermissions(LOCATION_PERMISSIONS, 3);
            }
        } else {
            locatorMapFragment.requestPermissions(LOCATION_PERMISSIONS, 3);
        }
    }
}
