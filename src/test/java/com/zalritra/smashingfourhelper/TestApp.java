/*
 * Wraps Robolectric so that each action reaches the state a user would see. Every call that
 * changes the app drains the paused main looper afterwards, so posted work such as fragment
 * transactions has run before a test reads the views. start takes the activity through setup
 * (create, start, resume, visible); open and tap act and then idle; screen and item only read the
 * current state.
 */
package com.zalritra.smashingfourhelper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritra.smashingfourhelper.ui.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Drives the app as its user does: start, drawer items, taps on list items. */
public final class TestApp {

    private TestApp() {
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only the tasks that are due now, and delayed tasks stay queued. That is why imageOf
        // moves the clock forward instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer item and returns the screen it opens. */
    public static Fragment open(MainActivity activity, int itemId) {
        // Goes through the menu item's action, so the activity's own navigation handling runs. It
        // relies on MainActivity having set its static navigationView.
        MainActivity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return screen(activity);
    }

    public static Fragment screen(MainActivity activity) {
        // Null when no fragment sits in parent_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.parent_container);
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Glide decodes on background threads: idles until the image has its drawable. */
    public static Drawable imageOf(ImageView image) {
        // At most 200 rounds of 10 ms of looper time, so about 2 s. The loop stops early once a
        // drawable is set, and the method returns null if none ever is.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return image.getDrawable();
    }

    public static View item(RecyclerView list, int position) {
        // Null for a position that is not laid out, for example one scrolled off screen.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
