/*
 * Opens a URL passed in from Unity either in an outside browser app or in a full-screen web view
 * laid over the current Unity activity. ShowNativInApp stores the URL and a Unity object name,
 * then starts a thread that posts showAdsView to the main looper, because the views have to be
 * built on the UI thread. The web view's client is built from a DValidator for that object name,
 * so page starts can be reported back to Unity.
 */
package com.JaldaLia;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class DShow {

    /**
     * Volatile because these are written on the caller's thread and read later on the main thread
     * inside showAdsView.
     */
    private volatile String _ads;
    private volatile String _linkObject;

    Runnable showAdsView = new Runnable() {
        @Override
        public void run() {
            final FrameLayout _content = new FrameLayout(UnityPlayer.currentActivity.getApplicationContext()); // top most layout
            final DView adsView = new DView(UnityPlayer.currentActivity.getApplicationContext());
            UnityPlayer.currentActivity.addContentView(_content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adsView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
            _content.addView(adsView);
            _content.setVisibility(android.view.View.VISIBLE);
            adsView.loadUrl(_ads);
            adsView.setVisibility(android.view.View.VISIBLE);
            adsView.setWebViewClient(new View(UnityPlayer.currentActivity, new DValidator(_linkObject)));
        }
    };

    /**
     * Only hands showAdsView to the main looper and does no other work.
     */
    Thread mainThreadUnity = new Thread(){
        public void run()
        {
            Handler mainHandler = new Handler(UnityPlayer.currentActivity.getMainLooper());
            mainHandler.post(showAdsView);
        }
    };

    /**
     * Picks the first app that handles a VIEW intent for an http URL and whose package name does
     * not contain "chrome", then opens the ads URL there. If no such app is found, it opens the
     * URL in Chrome, but only when Chrome resolves the intent; otherwise nothing is opened.
     */
    public void ShowNativAds(String ads){
        String result = "";
        PackageManager manager = UnityPlayer.currentActivity.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://www.google.com"));
        final List<ResolveInfo> list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for(ResolveInfo info : list){
            String packageName = info.activityInfo.packageName;
            if(!packageName.contains("chrome")){
                result = packageName;
                break;
            }
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ads));
        i.setPackage("com.android.chrome");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        List<ResolveInfo> activitiesList = UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(i, -1);
        if(result != "")
        {
            i.setPackage(result);
            UnityPlayer.currentActivity.startActivity(i);
        }
        else if(activitiesList.size() > 0)
        {
            UnityPlayer.currentActivity.startActivity(i);
        }
    }

    public void ShowNativInApp(String ads, String linkObject){
        _ads = ads;
        _linkObject = linkObject;
        new Thread(mainThreadUnity).start();
    }
}
