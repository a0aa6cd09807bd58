/*
 * Callback through which a page start reports its web view and URL.
 */
package com.JaldaLia;

import android.webkit.WebView;

public interface IJaldaLiaView {
    void onPageStarted(WebView view, String url);
}
