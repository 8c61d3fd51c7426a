/*
 * Resolves the launcher activity through the package manager, as a home-screen tap would, and
 * starts it with no user signed in. It then checks that the launcher is MainActivity and that it
 * forwards to AuthActivity.
 */
package com.mivitra.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mivitra.handbook.ui.activities.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: runs the manifest's launcher activity, as a tap on the app's icon does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherHandsOverToSignInWhenSignedOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the resolved intent rather than being named directly, so changing
        // the launcher in the manifest fails the assertion below.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestSupport.idle();

        assertEquals(MainActivity.class, launcher);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Building AuthActivity from the forwarded intent checks that the sign-in screen can be
        // created from it without crashing.
        Robolectric.buildActivity(AuthActivity.class, next).setup();
    }
}
