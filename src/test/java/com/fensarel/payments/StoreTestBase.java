package com.fensarel.payments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.vending.StoreService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app's screens with the store stand-in bound, as a device's store would serve it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {

    protected StoreService store;

    @Before
    public void bindStore() {
        // Runs the billing library's background work on the calling thread, so it completes within
        // the test call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store = StoreService.install(RuntimeEnvironment.getApplication());
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
