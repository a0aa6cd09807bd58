/*
 * Checks that GetLocal reports the SIM country code set on the shadow telephony manager.
 */
package com.JaldaLia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    @Test
    public void localIsSimCountryOrNone() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("ca");
        assertEquals("ca", new UserData().GetLocal(context));
        // An empty SIM country code yields none rather than an empty string.
        shadowOf(telephony).setSimCountryIso("");
        assertEquals("none", new UserData().GetLocal(context));
    }
}
