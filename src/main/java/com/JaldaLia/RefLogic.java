/*
 * Keeps the referrer extra from the last broadcast it received in a static field that GetRefer
 * reads. Before any broadcast arrives, the field holds "google-play".
 */
package com.JaldaLia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefLogic extends BroadcastReceiver {

    private static String refer = "google-play";

    @Override
    public void onReceive(Context context, Intent intent){
        refer = intent.getStringExtra("referrer");
    }
    public static String GetRefer(){
        return refer;
    }
}
