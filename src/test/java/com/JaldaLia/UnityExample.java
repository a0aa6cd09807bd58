/*
 * Drives the plug-in end to end as the game would. It prints the locale, Android version, user
 * agent and referrer from UserData and RefLogic. It then opens the ads URL and the in-app view,
 * and fires the view's page start by hand.
 */
package com.JaldaLia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the Unity game's part with Robolectric as the Android host: mvn -q test -Dtest=UnityExample
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void play() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        UserData data = new UserData();
        // GetLocal takes a Context; the other getters need none.
        System.out.println("GetLocal: " + data.GetLocal(activity));
        System.out.println("GetAndroidVersion: " + data.GetAndroidVersion());
        System.out.println("GetUserAgent: " + data.GetUserAgent());
        System.out.println("GetRefer: " + RefLogic.GetRefer());

        new DShow().ShowNativAds("https://example.com/ads");
        // Prints null here, because no browser is registered to take the intent.
        System.out.println("ShowNativAds started: " + shadowOf(activity).getNextStartedActivity());

        ViewGroup content = activity.findViewById(android.R.id.content);
        new DShow().ShowNativInApp("https://example.com/autologin", "Auth");
        // Waits up to about five seconds, idling the main looper, until the overlay is attached.
        for (int i = 0; i < 500 && content.getChildCount() < 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The overlay is the last child of the content view and holds the DView as its first
        // child.
        DView view = (DView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        System.out.println("ShowNativInApp loaded: " + shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView loads no page: start it as Android would
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
    }
}
