/*
 * Tests wiring that depends on the app manifest. An install-referrer broadcast must reach
 * RefLogic. Launching the Info activity with a deep link must copy the link's host into the Unity
 * activity's intent as the udid extra, after which Info finishes.
 */
package com.dalritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.JaldaLia.RefLogic;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void referrerBroadcastReachesRefLogic() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ads"));
        // Broadcast delivery is queued on the main looper, so the queue is drained before reading
        // the referrer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=ads", RefLogic.GetRefer());
    }

    private Activity unityWithLink(Intent link) {
        Activity unity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = unity;
        // Info is built with the link and only created, and it must already be finishing after
        // onCreate.
        assertTrue(Robolectric.buildActivity(Info.class, link).create().get().isFinishing());
        return unity;
    }

    @Test
    public void deepLinkHostReachesUnityIntent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ca.elvemex.bigwingame://HOST"));
        assertEquals("HOST", unityWithLink(link).getIntent().getStringExtra("udid"));
    }

    @Test
    public void deepLinkWithoutDataSetsNothing() {
        // A VIEW intent without a URI leaves udid unset.
        assertNull(unityWithLink(new Intent(Intent.ACTION_VIEW)).getIntent().getStringExtra("udid"));
    }
}
