/*
 * Robolectric tests of DShow, run against an activity installed as UnityPlayer.currentActivity.
 * One test checks which browser package receives the ads URL intent as browsers are registered
 * with the shadow package manager. The other checks that the in-app overlay loads its URL and
 * passes page starts to the game through UnityPlayer.UnitySendMessage, whose output is captured
 * from standard out.
 */
package com.JaldaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DShowTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // The tests read started activities and added views from this activity, so it is made the
        // Unity current activity.
        UnityPlayer.currentActivity = activity;
    }

    /**
     * Registers a fake activity that resolves ACTION_VIEW for http and https in the default
     * category, so it counts as a browser; the component is added only if absent.
     */
    private void installBrowser(String packageName) throws Exception {
        ComponentName browser = new ComponentName(packageName, packageName + ".Browser");
        ShadowPackageManager manager = shadowOf(activity.getPackageManager());
        manager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        manager.addIntentFilterForActivity(browser, filter);
    }

    /**
     * Opens the ads URL and returns the package the resulting intent is pinned to; if no intent
     * was started, getDataString throws a NullPointerException.
     */
    private String adsOpenedIn() {
        new DShow().ShowNativAds("https://example.com/ads");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/ads", started.getDataString());
        return started.getPackage();
    }

    @Test
    public void adsOpenInFirstBrowserNotChromeElseChromeElseNowhere() throws Exception {
        // With no browser installed, nothing is started.
        new DShow().ShowNativAds("https://example.com/ads");
        assertNull(shadowOf(activity).getNextStartedActivity());
        installBrowser("com.android.chrome");
        assertEquals("com.android.chrome", adsOpenedIn());
        // Once another browser is present alongside Chrome, the intent goes to it instead.
        installBrowser("org.mozilla.firefox");
        assertEquals("org.mozilla.firefox", adsOpenedIn());
    }

    @Test
    public void inAppViewLoadsUrlAndSendsAutologinToGame() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        DShow show = new DShow();
        show.ShowNativInApp("https://example.com/login", "Auth");
        // Called twice so two overlays stack, and the last one added is the one checked.
        show.ShowNativInApp("https://example.com/login", "Auth");
        // Polls for up to about five seconds (500 passes of 10 ms), running main-looper tasks on
        // each pass, until both overlays are attached.
        for (int i = 0; i < 500 && content.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        DView view = (DView) overlay.getChildAt(0);
        assertEquals("https://example.com/login", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The Unity stub prints each message as object, method and text, so standard output is
        // swapped to capture what reaches the game and is restored in finally.
        System.setOut(new PrintStream(out, true));
        try {
            client.onPageStarted(view, "https://example.com/home", null);
            // Only the autologin URL should produce a message; the home URL should send nothing.
            client.onPageStarted(view, "https://example.com/autologin?t=1", null);
        } finally {
            System.setOut(console);
        }
        // Expected: game object Auth, method DListener and the full autologin URL.
        assertEquals("Auth DListener https://example.com/autologin?t=1", out.toString().trim());
    }
}
