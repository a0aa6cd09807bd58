/*
 * Sends each page-start URL that contains "autologin" to the DListener method of the named Unity
 * game object and ignores all other URLs.
 */
package com.JaldaLia;

import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

public class DValidator implements IJaldaLiaView {

    private String _nameObject = "";

    public  DValidator(String nameObject)
    {
        _nameObject = nameObject;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if(url.contains("autologin"))
        {
            UnityPlayer.UnitySendMessage(_nameObject,"DListener",url);
        }
    }
}
