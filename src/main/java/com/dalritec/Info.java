/*
 * Short-lived activity that stores the host part of its launch URI as the "udid" extra on the
 * Unity activity's intent and then finishes at once. If there is no URI, the exception is
 * swallowed and the extra is left unset.
 */
package com.dalritec;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class Info extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetData(this);
        finish();
    }

    private void GetData(Activity con){
        Uri uri = con.getIntent().getData();
        try {
            String udid = uri.getHost();
            UnityPlayer.currentActivity.getIntent().putExtra("udid", udid);
        } catch (Exception e) {
        }
    }
}
