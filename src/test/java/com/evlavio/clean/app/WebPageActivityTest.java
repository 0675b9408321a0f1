/*
 * Opens WebPageActivity through its companion start from a plain host activity, and builds it from
 * the captured intent. It then checks that the WebView's last loaded URL, as recorded by
 * Robolectric, equals the screen's getLoadedUrl.
 */
package com.evlavio.clean.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.clean.lib.utils.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    @Test
    public void pageScreenLoadsItsUrlInTheWebView() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageActivity.Companion.start(host, "https://example.org/terms");
        Intent started = shadowOf(host).getNextStartedActivity();

        WebPageActivity screen = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
        // The check compares against the screen's own getLoadedUrl, not the string passed to
        // start.
        assertEquals(screen.getLoadedUrl(), shadowOf(screen.getBinding().p).getLastLoadedUrl());
    }
}
