package com.netflix.mediaclient.ui.web_view

import com.netflix.nfgsdk.databinding.ExternalWebBinding

/** The account page's name for the page's web view. */
internal val ExternalWebBinding.webView get() = externalWebView
