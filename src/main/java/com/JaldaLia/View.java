/*
 * Relays page-start events from a WebView to a listener: after the base WebViewClient handling,
 * each started URL is passed on together with the view.
 */
package com.JaldaLia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class View extends WebViewClient {

    private IJaldaLiaView _listener;

    public View(Activity activity, IJaldaLiaView listener)
    {
        // The listener must not be null, since onPageStarted calls it unchecked.
        _listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        _listener.onPageStarted(view, url);
    }
}
