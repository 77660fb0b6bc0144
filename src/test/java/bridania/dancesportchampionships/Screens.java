package bridania.dancesportchampionships;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import share.ShareServer;

/**
 * Drives HomeActivity as a user would, with the share's stand-in running.
 */
public class Screens {
    public final HomeActivity activity;

    public Screens() throws Exception {
        // Started before the activity so that the first screen's downloads reach it. Later calls
        // do nothing.
        ShareServer.start();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the first tab's transaction commit.
        idle();
    }

    public static void idle() {
        // Runs all main-looper work already posted, including fragment transactions and download
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the screens change. */
    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    public String string(int id) {
        return text(id).getText().toString();
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    public String title() {
        return activity.getActionBar().getTitle().toString();
    }

    public boolean up() {
        return (activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** The view of the screen shown in the container. */
    public View screen() {
        // Each screen's root view is the only child of the container.
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Downloads run on real threads, so this polls: sleep to let them finish, then idle to run
        // their posted callbacks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the share", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits until the views with these ids show. */
    public void waitShown(int... ids) throws InterruptedException {
        for (int id : ids) {
            waitUntil(() -> text(id).getVisibility() == View.VISIBLE);
        }
    }
}
