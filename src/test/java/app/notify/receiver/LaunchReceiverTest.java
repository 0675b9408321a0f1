/*
 * Calls LaunchReceiver.onReceive directly with an empty Intent and checks that the activity it
 * starts is SplashActivity.
 */
package app.notify.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evlavio.clean.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchReceiverTest {
    @Test
    public void launchBroadcastOpensTheLauncherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new LaunchReceiver().onReceive(app, new Intent());
        // This is null if nothing was started, and the next line then fails with a
        // NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
