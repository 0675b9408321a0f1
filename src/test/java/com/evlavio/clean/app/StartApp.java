package com.evlavio.clean.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.evlavio.clean.lib.utils.ActivityMonitor;
import com.evlavio.clean.lib.utils.ProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command of the README, not part of the test run: starts the app as a launcher does (or the
 * activity named by -Dactivity, with -Dextras=key=value,...), runs the main looper until the app settles,
 * follows each activity it starts, prints them and saves a PNG of each screen under target/screens/.
 * -Dclick=idName taps the view of that id on each screen that shows one, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The JVM is not the app's main process (/proc/self/cmdline names java), so CleanerApplication skips
        // its main-process set-up; the activity monitor that the splash's routing reads is registered as it does.
        if (!ProcessUtils.processNameLoaded) ActivityMonitor.register(app);
        DeviceStorage.setUp();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 1; intent != null && intent.getComponent() != null && step <= 8; step++) {
            String cls = intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            int click = app.getResources().getIdentifier(System.getProperty("click", ""), "id", app.getPackageName());
            for (int second = 0; second < 30 && next == null && !activity.isFinishing(); second++) {
                looper.idleFor(Duration.ofSeconds(1));
                View target = click == 0 || second != 0 ? null : activity.findViewById(click);
                if (target != null && target.isShown()) target.performClick();
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) next = shadowOf(app).getNextStartedActivity();
            }
            looper.idle();
            File png = new File(dir, step + "-" + cls.substring(cls.lastIndexOf('.') + 1) + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("START reached " + cls + " -> " + png);
            intent = next;
        }
    }

    private static void save(View view, File file) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
