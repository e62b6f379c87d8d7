/*
 * Clicks each home button in turn and checks that it starts the matching screen, and that this
 * screen can start from the sent intent without finishing at once.
 */
package com.example.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.dms");
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();

        assertOpens(home, R.id.btnBinFinder, BinFinder.class);
        assertOpens(home, R.id.btnBinEntry, Bin_Entry.class);
        assertOpens(home, R.id.btnVatReport, Revenue_Finder.class);
        assertOpens(home, R.id.btnMaps, MapsActivity.class);
    }

    private static void assertOpens(Home home, int button, Class<? extends Activity> screen) {
        home.findViewById(button).performClick();
        // Started intents queue up, so taking the next one right after each click pairs it with
        // the button just pressed.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Starting the screen from the captured intent catches a screen that closes itself while
        // being created.
        assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing());
    }
}
