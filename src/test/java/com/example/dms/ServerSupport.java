/*
 * Polls the Robolectric main looper so queued responses run, then checks a condition or the
 * message of the newest "Example Dialog" fragment, failing after a deadline.
 */
package com.example.dms;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

/** Waits for the answers of the server replacement (stubs/start.sh), which Volley hands on on the main looper. */
final class ServerSupport {

    private ServerSupport() {
    }

    /**
     * Runs pending main-looper work, tests the condition and sleeps 50 ms between rounds, failing
     * after 15 seconds; the condition is tested before the deadline, so a last round can still
     * pass.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** The message of the newest "Example Dialog" the screen shows, or null. */
    static String dialogMessage(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Example Dialog");
        Dialog dialog = fragment == null ? null : fragment.getDialog();
        // Returns null both when no fragment has that tag and when its dialog has not been created
        // yet.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void waitForDialog(FragmentActivity screen, String message) throws InterruptedException {
        // Calling equals on the expected message keeps a null result from throwing, so the wait
        // simply goes on.
        waitFor("the dialog \"" + message + "\"", () -> message.equals(dialogMessage(screen)));
    }
}
