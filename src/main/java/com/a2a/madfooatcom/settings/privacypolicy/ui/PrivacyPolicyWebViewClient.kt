package com.a2a.madfooatcom.settings.privacypolicy.ui

import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps the policy page in place: no link is ever followed.
class PrivacyPolicyWebViewClient : WebViewClient() {
    /**
     * Returning true marks every URL as handled, so WebView loads nothing further.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return true
    }
}
