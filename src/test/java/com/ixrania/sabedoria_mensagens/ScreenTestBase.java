package com.ixrania.sabedoria_mensagens;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the screens as Android does and holds every AsyncTask's work until a test runs it, so no
 * image URL of the app is fetched.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /**
     * Tests clear this to drop the work queued while their screen was set up.
     */
    final List<Runnable> tasks = new ArrayList<>();

    @Before
    public void holdBackgroundWork() {
        // Every AsyncTask goes into tasks instead of running.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    @After
    public void releaseBackgroundWork() {
        // This clears the override so it does not carry into the next test.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Runs the held background work, newest first, then what it posted to the main thread. */
    void runTasksNewestFirst() {
        while (!tasks.isEmpty()) {
            // Taking from the end runs the newest first. Work queued while running is also run,
            // because the loop checks again.
            tasks.remove(tasks.size() - 1).run();
        }
        // Results posted to the main thread run only when it idles.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the drawer's animations run to their end; they move only while the window is drawn. */
    static void settle(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 frames of 16 ms give about 960 ms of animation time.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(frame));
        }
    }

    static void choose(Activity screen, int drawerItem) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
    }

    static long vibratedMillis(Activity screen) {
        return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    static Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
