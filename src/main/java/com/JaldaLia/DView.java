/*
 * A WebView subclass adding nothing but the context-only constructor.
 */
package com.JaldaLia;

import android.content.Context;
import android.webkit.WebView;

public class DView extends WebView {
    public DView(Context context) {
        super(context);
    }
}
