/*
 * Robolectric tests that open GoogleSignInActivity with an account already signed in and wait for
 * its progress bar to hide. They then check the "PriteRa" preference flags and the status text.
 * They also check that both the sign-out and the disconnect buttons end in "Signed out". The
 * system property must be set before GoogleSignIn is reset, because the reset re-reads it.
 * Teardown clears the property and resets again so no account carries over to other tests.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the sign-in screen, GoogleSignInActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestSupport {

    @Before
    public void signIn() {
        // The order matters: resetForTests reads this property, and the static account is
        // otherwise fixed when the class loads, so an earlier test's account could remain.
        System.setProperty("signin.standin.account", "Test User");
        GoogleSignIn.resetForTests();
    }

    @After
    public void forgetAccount() {
        // Clearing first and then resetting leaves no signed-in account for later tests in the
        // same sandbox.
        System.clearProperty("signin.standin.account");
        GoogleSignIn.resetForTests();
    }

    private GoogleSignInActivity open() throws Exception {
        GoogleSignInActivity activity = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        // setup() returns before the screen's start-up work ends; prgbar turning GONE is the
        // signal, and asserting earlier could read unset flags or status.
        waitFor(() -> activity.findViewById(R.id.prgbar).getVisibility() == View.GONE);
        return activity;
    }

    private static String status(GoogleSignInActivity activity) {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void loadsTheConfigFlagsAndSignsOut() throws Exception {
        GoogleSignInActivity activity = open();

        SharedPreferences settings = app.getSharedPreferences("PriteRa", Context.MODE_PRIVATE);
        // Each flag is read with the opposite of its expected value as default, so the assert also
        // fails when the key was never written.
        assertTrue(settings.getBoolean("showvideo", false));
        assertFalse(settings.getBoolean("showad", true));
        assertTrue(settings.getBoolean("showimage", false));
        assertEquals("Signed in as Test User", status(activity));

        activity.findViewById(R.id.sign_out_button).performClick();
        // The status does not change right after the click, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> status(activity).equals("Signed out"));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.disconnect_button).getVisibility());
    }

    @Test
    public void revokingAccessSignsOut() throws Exception {
        GoogleSignInActivity activity = open();
        // Confirms that the signed-in state shows the disconnect button before the click relies on
        // it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.disconnect_button).getVisibility());

        activity.findViewById(R.id.disconnect_button).performClick();
        waitFor(() -> status(activity).equals("Signed out"));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_button).getVisibility());
    }
}
