/*
 * Checks the locator screens reached from the bottom bar: map tabs place markers, list tabs list
 * places, and the call and navigate buttons start intents. The helpers share one path: openLocator
 * signs in and waits for the map screen, selectTab picks a tab on whatever screen is current, and
 * assertMarkers or assertListed poll until the expected names appear in order. map obtains the
 * GoogleMap through getMapAsync and waits for its callback. tapMarker hands a marker straight to
 * the listener the screen set on that map. Tests that change the locator's data or service state
 * undo the change in a finally block.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.locator.ui.LocatorListFragment;
import com.a2a.madfooatcom.locator.ui.LocatorMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.locator.adapter.LocationPermissions;

import backend.Locator;

/** The locator's map and list of agents, ATMs and merchants, from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class LocatorTest extends AppTest {

    static Activity openLocator() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        activity.findViewById(R.id.locatorMapFragment).performClick();
        // Both waits are needed, because the destination can settle before the fragment instance
        // has a view to query.
        StartApp.awaitDestination(activity, R.id.locatorMapFragment);
        awaitScreen(activity, LocatorMapFragment.class);
        return activity;
    }

    static void awaitScreen(Activity activity, Class<? extends Fragment> type) {
        StartApp.await(type.getSimpleName(), () -> type.isInstance(StartApp.currentScreen(activity))
                && StartApp.currentScreen(activity).getView() != null);
    }

    static void selectTab(Activity activity, int tabs, int position) {
        // The tabs live in the screen's view, so this wait keeps requireView from failing right
        // after navigation.
        StartApp.await("the tabs", () -> StartApp.currentScreen(activity).getView() != null);
        TabLayout tabLayout = StartApp.currentScreen(activity).requireView().findViewById(tabs);
        // Positions count from zero. Tab 1 holds the places added with addAgent, as the kiosk test
        // shows, and tab 2 holds the merchants.
        tabLayout.getTabAt(position).select();
    }

    static GoogleMap map(Activity activity) {
        Fragment map = StartApp.currentScreen(activity);
        // The map fragment is nested in the locator screen's child manager, not in the activity's.
        SupportMapFragment mapFragment = (SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mMapFragmentLayout);
        // The callback may run after this method moves on. The map therefore goes through an
        // AtomicReference that the lambda can set and the wait can read.
        AtomicReference<GoogleMap> googleMap = new AtomicReference<>();
        mapFragment.getMapAsync(googleMap::set);
        StartApp.await("the map", () -> googleMap.get() != null);
        return googleMap.get();
    }

    static List<String> markerTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        // Titles keep the order getMarkers returns, which assertMarkers compares as an ordered
        // list.
        for (Marker marker : map(activity).getMarkers()) titles.add(marker.getTitle());
        return titles;
    }

    /** A user's tap on the marker: the stand-in map draws none, so the screen's listener is handed it. */
    static void tapMarker(Activity activity, int index) throws ReflectiveOperationException {
        GoogleMap map = map(activity);
        // getDeclaredField throws NoSuchFieldException if GoogleMap has no such field, and that
        // passes out as the declared ReflectiveOperationException.
        Field listener = GoogleMap.class.getDeclaredField("onMarkerClickListener");
        // The field is private, so setAccessible is needed to read the listener the screen
        // registered.
        listener.setAccessible(true);
        ((GoogleMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(map.getMarkers().get(index));
    }

    static List<String> listedNames(Activity activity) {
        StartApp.settledDestination(activity);
        RecyclerView list = StartApp.currentScreen(activity).requireView().findViewById(R.id.mLocatorListRecyclerView);
        List<String> names = new ArrayList<>();
        // getChildCount counts only rows laid out on screen, so places scrolled out of view are
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.mLocationNameAppCompatTextView)).getText().toString());
        }
        return names;
    }

    /**
     * A new test's application recreates MyApp.currentActivity, which a test before may have left
     * (statics outlive a test); forgetting it keeps that earlier activity out of this test.
     */


    /** Waits for the map to hold markers with the expected titles, then checks them. */
    static void assertMarkers(Activity activity, List<String> expected) {
        try {
            // The comparison is ordered, so the same names in another order keep the wait going.
            StartApp.await("the markers", () -> expected.equals(markerTitles(activity)));
        } catch (AssertionError timedOut) {
            // If the wait ends in an AssertionError, this assertEquals fails again with the
            // expected and actual lists in its message.
            assertEquals(expected, markerTitles(activity));
        }
    }

    /** Waits for the list to show the expected names, then checks them. */
    static void assertListed(Activity activity, List<String> expected) {
        try {
            StartApp.await("the list", () -> expected.equals(listedNames(activity)));
        } catch (AssertionError timedOut) {
            // Same pattern as assertMarkers: after a timed-out wait, this repeat fails with both
            // lists shown.
            assertEquals(expected, listedNames(activity));
        }
    }

    @Test
    public void bottomBarLocatorShowsThePlacesOnTheMapAndInTheList() {
        Activity activity = openLocator();
        // This compares classes exactly rather than using isInstance, so a subclass of the map
        // screen would fail here.
        assertEquals(LocatorMapFragment.class, StartApp.currentScreen(activity).getClass());
        selectTab(activity, R.id.mLocatorMapTab, 1);
        assertMarkers(activity, List.of("Jabal Amman Agent", "Shmeisani Agent"));
        selectTab(activity, R.id.mLocatorMapTab, 2);
        assertMarkers(activity, List.of("Rainbow Street Cafe", "Mecca Mall Store"));

        // The list is reached through the activity's menu item. Its tabs start at position 0,
        // which lists the ATMs.
        shadowOf(activity).clickMenuItem(R.id.locator_list);
        StartApp.awaitDestination(activity, R.id.locatorListFragment);
        awaitScreen(activity, LocatorListFragment.class);
        assertListed(activity, List.of("Abdali ATM", "Sweifieh ATM"));
        RecyclerView list = StartApp.currentScreen(activity).requireView().findViewById(R.id.mLocatorListRecyclerView);
        // Drains the intents started earlier, so the next getNextStartedActivity returns only what
        // the call button starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        list.getChildAt(0).findViewById(R.id.mCallAppCompatButton).performClick();
        // The dial URI carries the first listed ATM's phone number.
        assertEquals("tel:065000001", shadowOf(activity).getNextStartedActivity().getDataString());
        list.getChildAt(0).findViewById(R.id.mNavigateAppCompatButton).performClick();
        // The directions URI leaves the start empty and takes the destination from the first ATM's
        // latitude and longitude.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=31.9622,35.9106",
                shadowOf(activity).getNextStartedActivity().getDataString());
        selectTab(activity, R.id.mLocatorListTab, 1);
        assertListed(activity, List.of("Jabal Amman Agent", "Shmeisani Agent"));
        selectTab(activity, R.id.mLocatorListTab, 2);
        assertListed(activity, List.of("Rainbow Street Cafe", "Mecca Mall Store"));
    }

    @Test
    public void aTappedMarkerShowsItsOwnPlaceWithoutALocationPermission() throws ReflectiveOperationException {
        Locator locator = Locator.of(StartApp.backend());
        // A third agent is added, so tapping marker 0 must show that marker's own name and number,
        // not the added kiosk's.
        Locator.Place sameLatitude = locator.addAgent("Jabal Amman Kiosk", "كشك جبل عمان", 31.9515, 35.9300,
                "065000013", "08:00-20:00", "Cash out");
        try {
            Activity activity = openLocator();
            selectTab(activity, R.id.mLocatorMapTab, 1);
            // The added kiosk comes last, after the two agents already held.
            assertMarkers(activity, List.of("Jabal Amman Agent", "Shmeisani Agent", "Jabal Amman Kiosk"));
            // The tap goes through the screen's own marker listener, which fills and shows the
            // details panel checked below.
            tapMarker(activity, 0);
            View screen = StartApp.currentScreen(activity).requireView();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.mMarkerDetailsConstraintLayout).getVisibility());
            assertEquals("Jabal Amman Agent",
                    ((TextView) screen.findViewById(R.id.mLocationNameAppCompatTextView)).getText().toString());
            // Drains earlier intents so the next read returns the dial intent from this call
            // button.
            while (shadowOf(activity).getNextStartedActivity() != null) { }
            screen.findViewById(R.id.mCallAppCompatButton).performClick();
            assertEquals("tel:065000011", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Removing the agent in finally keeps it out of the locator's agents once the test
            // ends, whether or not the test passed.
            locator.agents.remove(sameLatitude);
        }
    }

    @Test
    public void withLocationOffTheReturnFromItsSettingsIsHandled() {
        // With permissions granted and location turned off, opening the locator is expected to
        // start the location settings screen for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationPermissions.LOCATION_PERMISSIONS);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(false);
        Activity activity = openLocator();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Returning RESULT_CANCELED models leaving settings without turning location on, and the
        // screen answers with a toast.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The short idle lets the result's handling and the toast run on the main looper.
        StartApp.idle(Duration.ofMillis(100));
        assertEquals("Please enable Location settings...!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCallShowsTheErrorDialog() {
        Locator locator = Locator.of(StartApp.backend());
        Activity activity = openLocator();
        // The service is put out of order only after the locator opens, so the first load succeeds
        // and only the call from the tab change fails.
        locator.setOutOfService("The locator is not available now");
        try {
            selectTab(activity, R.id.mLocatorMapTab, 1);
            StartApp.awaitDestination(activity, R.id.errorDialog);
            assertEquals("The locator is not available now",
                    ((TextView) StartApp.dialogView(activity).findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString());
        } finally {
            // null clears the out-of-service state. Doing it in finally restores the service even
            // when a wait or assertion fails.
            locator.setOutOfService(null);
        }
    }
}
