/*
 * Shows a web page in an in-app WebView titled by which page was asked for. onCreate reads the URL
 * extra and then calls init, which chooses loadedUrl and sets up JavaScript, DOM storage and
 * viewport scaling. It also removes three named JavaScript interfaces before loading the page. The
 * companion start launches it from another Activity.
 */
package com.evlavio.clean.app

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import com.mbridge.msdk.video.bt.component.StringLogHelpers
import databinding.WebViewBinding
import ui.BaseActivity

class WebPageActivity : BaseActivity<WebViewBinding>() {

    private var url: String? = StringDecoder.decode("", "")

    fun init() {
        logTiming()
        // loadedUrl is always one of two fixed strings, chosen by whether the requested url equals
        // HOME_URL. TextUtils.equals treats two nulls as equal and never throws on null.
        loadedUrl = if (TextUtils.equals(url, HOME_URL)) StringDecoder.decode(
            "",
            ""
        ) else StringDecoder.decode("", "")

        // init dereferences binding with !!, which is why onCreate calls it only after
        // super.onCreate.
        val webSettings: WebSettings = binding!!.p.getSettings()
        // Text zoom is a percentage, so 100 renders text at its normal size whatever the system
        // font scale.
        webSettings.setTextZoom(100)
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        binding!!.p.requestFocus(View.FOCUS_DOWN)
        binding!!.p.setWebViewClient(LevelTool())
        binding!!.p.removeJavascriptInterface(StringDecoder.decode("", ""))
        binding!!.p.removeJavascriptInterface(StringDecoder.decode("", ""))
        binding!!.p.removeJavascriptInterface(StringDecoder.decode("", ""))
        binding!!.p.loadUrl(loadedUrl)
    }

    var loadedUrl: String = StringDecoder.decode("", "")

    override fun getLayoutId(): Int {
        return com.evlavio.clean.mark.R.layout.av
    }

    override fun getTitleResId(): Int {
        return if (TextUtils.equals(
                url,
                HOME_URL
            )
        ) com.evlavio.clean.mark.R.string.p0 else com.evlavio.clean.mark.R.string.p1
    }

    override fun setupViews(bundle: Bundle?) {
        logTiming()
    }

    override fun isNotMainActivity(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StringLogHelpers.buildExitIntent("com.evlavio.clean.app.intent", "context", "com.evlavio.clean.app", "index", 72000)
        // url is read before super.onCreate, so getTitleResId compares the intent extra with
        // HOME_URL rather than the field's initial value if the title is read during base setup.
        url = getIntent().getStringExtra(EXTRA_URL)
        super.onCreate(savedInstanceState)
        init()
    }

    fun logTiming(): Long {
        val ts: Long = System.currentTimeMillis()
        val rt: Long = SystemClock.elapsedRealtime()
        val offset: Long = ts - rt
        StringLogHelpers.logTiming(StringLogHelpers.startTimingLine(ts, ' ', rt), ' ', offset, offset.toString())
        return offset
    }

    companion object {
        val HOME_URL: String = StringDecoder.decode("", "")
        val EXTRA_URL: String = StringDecoder.decode("", "")
        fun start(activity: android.app.Activity, url: String?) {
            val intent: Intent = Intent(activity, WebPageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            activity.startActivity(intent)
        }
    }
}
