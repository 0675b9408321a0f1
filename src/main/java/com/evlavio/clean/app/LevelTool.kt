package com.evlavio.clean.app

import android.webkit.WebViewClient

/** The web page screen's client: pages and their links open inside the screen's WebView. */
class LevelTool : WebViewClient()
