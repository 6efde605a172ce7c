package com.a2a.madfooatcom;

import com.a2a.madfooatcom.application.MyApp;

import org.junit.After;

import java.time.Duration;

/**
 * Base of the app's tests. The test host makes a new MyApp for each test, and MyApp recreates the
 * activity it last tracked; the tracked activity must not outlive the test that started it.
 */
public abstract class AppTest {

    @After
    public void forgetTheTestsActivity() {
        StartApp.idle(Duration.ofSeconds(1));
        MyApp.Companion.setCurrentActivity(null);
    }
}
