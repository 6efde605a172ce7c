package com.a2a.madfooatcom;

import com.a2a.madfooatcom.application.MyApp;

import org.junit.After;

import unnamed.ProfileStore;
import unnamed.SessionHolder;

import java.time.Duration;

/**
 * Base of the app's tests. The test host makes a new MyApp for each test but keeps the app's static
 * state, which a new process would not: MyApp recreates the activity it last tracked, and the
 * session store would carry the last test's session. Both are dropped after each test.
 */
public abstract class AppTest {

    @After
    public void forgetTheTestsActivity() {
        StartApp.idle(Duration.ofSeconds(1));
        MyApp.Companion.setCurrentActivity(null);
        MyApp.pendingText = "";
        ProfileStore session = SessionHolder.profileStore;
        session.token = null;
        session.setKey(null);
        session.custProfile = null;
        session.merchantCustProfile = null;
    }
}
