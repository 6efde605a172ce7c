package com.a2a.madfooatcom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import backend.Bills;
import backend.Locator;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's start (README): starts the backend stand-in, launches the launcher activity the
 * manifest names, follows the activities it opens, prints the screen that shows and writes a PNG
 * of it to target/.
 * Tests use {@link #launch()} to begin where a user begins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static WalletBackend backend;

    /**
     * The backend stand-in, started once and seeded with a customer and a merchant; the app is
     * pointed at it through its base-URL setting.
     */
    public static synchronized WalletBackend backend() {
        if (backend == null) {
            try {
                backend = WalletBackend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            customer = backend.addCustomer(CUSTOMER_MOBILE, "Demo Customer", PASSWORD, "1234", 250.0);
            backend.addMerchant(MERCHANT_USERNAME, "Demo Merchant", "0790000002", PASSWORD, "1234", 1000.0);
            Locator.seed(backend);
            Bills.seed();
            System.setProperty("madfooatcom.baseUrl", backend.baseUrl());
            System.setProperty("madfooatcom.registerUrl", backend.baseUrl().replace("Global.eWalletAPIEncryption/", "Payments.eWalletAPIEncryption/api/base/UpdateUserProfile"));
        }
        return backend;
    }

    public static WalletBackend.Customer customer;
    public static final String CUSTOMER_MOBILE = "0790000001";
    public static final String MERCHANT_USERNAME = "merchant1";
    public static final String PASSWORD = "Passw0rd";

    /** Starts the app from its launcher intent and returns the activity it settles on. */
    public static Activity launch() {
        backend();
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return followStarted(follow(intent));
    }

    /** Follows the activities that the given one starts, as the system would, to the last. */
    public static Activity followStarted(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = follow(next);
        }
        return activity;
    }

    private static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(Duration.ofSeconds(2));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Runs the main looper until the condition holds, giving the app's background requests to the
     * backend stand-in real time to answer; fails after thirty seconds.
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the activity's navigation host shows the given destination. */
    public static void awaitDestination(Activity activity, int id) {
        NavController controller = NavHostFragment.findNavController(currentScreen(activity));
        await(activity.getResources().getResourceEntryName(id), () -> controller.getCurrentDestination().getId() == id);
    }

    /** The destination the activity's navigation host shows, once no request is in progress. */
    public static NavDestination settledDestination(Activity activity) {
        NavController controller = NavHostFragment.findNavController(currentScreen(activity));
        await("requests to finish", () -> controller.getCurrentDestination().getId() != R.id.loadingDialog);
        return controller.getCurrentDestination();
    }

    /** The fragment the activity's navigation host shows, or null without one. */
    public static Fragment currentScreen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the login screen has its session token and version check and shows no progress. */
    public static void awaitLoginReady(Activity activity) {
        NavController controller = NavHostFragment.findNavController(currentScreen(activity));
        await("the login screen to be ready", () -> unnamed.SessionHolder.profileStore.getKey() != null
                && activity.findViewById(R.id.mMerchantSignInAppCompatButton).isEnabled()
                && controller.getCurrentDestination().getId() == R.id.loginFragment);
    }

    /** Types the credentials into the shown login form and signs in once the app lets it. */
    public static void signIn(Activity activity, int userField, String user, String password) {
        await("the login form", () -> currentScreen(activity).getView() != null
                && currentScreen(activity).requireView().findViewById(userField) != null);
        View screen = currentScreen(activity).requireView();
        ((TextView) screen.findViewById(userField)).setText(user);
        ((TextView) screen.findViewById(R.id.mPasswordTextInputEditText)).setText(password);
        View signIn = screen.findViewById(R.id.mSignInAppCompatButton);
        await("sign-in to be enabled", signIn::isEnabled);
        signIn.performClick();
    }

    /** The view of the dialog the navigation host shows on top. */
    public static View dialogView(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return ((DialogFragment) shown.get(shown.size() - 1)).requireDialog().getWindow().getDecorView();
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Fragment screen = currentScreen(activity);
        NavDestination destination = screen == null ? null : settledDestination(activity);
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Screen:   " + (screen == null ? "-" : screen.getClass().getName())
                + (destination == null ? "" : " (" + destination.getLabel() + ")"));
        System.out.println("PNG:      " + screenshot(activity, "start").getAbsolutePath());
    }
}
