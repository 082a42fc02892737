/*
 * Hosts a WebView that opens a given URL, either as a form POST or after seeding cookies, and
 * turns certain navigations into activity results for the caller. onCreate reads the launch
 * arguments and lets a urlFromNotification extra replace url. It then sets up the toolbar and the
 * WebView, in that order. The inner WebViewClient checks each navigation and can finish with
 * RESULT_OK and branch-specific extras. The inner WebChromeClient updates the title and sends
 * pop-up links to an external app. Both clients share the activity's url, cookies and binding, and
 * they show and hide the same loading overlay.
 */
package com.quanorex.common.web

import activitystarter.Arg
import activitystarter.MakeActivityStarter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView

import com.quanorex.android.R
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.databinding.ActivityWebviewBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_IberiaWebActivity superclass from BaseActivity, and
 * includeStartForResult lets callers launch this screen for the results that the WebViewClient
 * sets.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
@MakeActivityStarter(includeStartForResult = true)
class IberiaWebActivity : Hilt_IberiaWebActivity() {

    /**
     * Cookie strings stored for Environment.cookieDomain before the first load when no formData is
     * given, and again on every loaded resource while this is non-null.
     */
    @Arg(optional = true)
    var cookies: ArrayList<String>? = null

    /**
     * Required start URL; urlFromNotification replaces it, and the WebViewClient overwrites it
     * when it loads same-site pages itself.
     */
    @Arg
    lateinit var url: String

    /**
     * When set, setupActionBar uses it as the title, and onReceivedTitle no longer replaces it
     * with the page title.
     */
    @Arg(optional = true)
    var webTitle: String? = null

    //to open the url as post
    @Arg(optional = true)
    var formData: String? = null

    /**
     * Chooses the back icon over the cross, and with it makes the home button step back through
     * page history instead of closing.
     */
    @Arg(optional = true)
    var useBackIcon: Boolean = false

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityWebviewBinding.inflate(layoutInflater, it, true)
        }
        // Checked before setupActionBar and setupWebView because both read url.
        if (intent?.extras?.get("urlFromNotification") != null) {
            url = intent?.extras?.getString("urlFromNotification", "").toString()
        }
        setupActionBar()
        setupWebView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Hardware back walks the page history first; only when there is no history does the
        // activity handle it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupWebView() = with(binding) {
        // JavaScript and DOM storage are needed by the confirmation branch, which reads
        // sessionStorage through evaluateJavascript; LOAD_NO_CACHE sends every load to the
        // network.
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = false
        webView.settings.setSupportZoom(true)

        //Allow popup window in webview
        webView.settings.setSupportMultipleWindows(true)
        // With multiple windows supported, window.open and target=_blank links reach
        // onCreateWindow instead of loading in place.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // HTTPS pages here never load HTTP subresources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()

        // The local copy keeps the smart cast; form data takes precedence, so when both are given
        // the cookies are applied only later, from onLoadResource.
        val postData = formData
        if (!postData.isNullOrEmpty()) {
            webView.postUrl(url, postData.toByteArray())
        } else if (!cookies.isNullOrEmpty()) {
            with(CookieManager.getInstance()) {
                setAcceptCookie(true)
                val cookieDomain = Environment.cookieDomain
                // Each cookie is set for the single Environment domain and flushed right after it.
                cookies?.forEach { cookie ->
                    setCookie(cookieDomain, cookie)
                    flush()
                }
            }
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url)
        }
    }

    @SuppressWarnings("all")
    private fun setMixedContentByReflection() = try {
        WebSettings::class.java.getMethod(
                "setMixedContentMode",
                Int::class.java
        ).invoke(binding.webView.settings, WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
    } catch (ignored: Exception) {
    }

    private fun setupActionBar() {
        when {
            // A given webTitle wins; otherwise a URL longer than 39 characters shows its first 39
            // characters plus an ellipsis, so a 60-character URL shows 40. Shorter URLs change
            // neither.
            webTitle != null -> title = webTitle
            toolbarExtraText != null && url.length > 39 -> {
                toolbarExtraText?.text = String.format("%s\u2026", url.substring(0, 39))
                toolbarExtraText?.visibility = View.VISIBLE
            }
        }

        // onOptionsItemSelected reads the same flag to choose between going back and finishing.
        setToolbarIcon(if (useBackIcon) R.drawable.ic_menu_back else R.drawable.ic_cross)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // return true so that the menu pop up is opened
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = with(binding) {
        when (item.itemId) {
            android.R.id.home -> {
                // With the cross icon the activity always finishes, even when the page has
                // history.
                if (webView.canGoBack() && useBackIcon) {
                    webView.goBack()
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() = with(binding) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.destroy()

        super.onDestroy()
    }

    private inner class WebViewClient : android.webkit.WebViewClient() {

        /**
         * Defers to the default handling, which cancels the load on a certificate error.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Branches are tested top to bottom and the first match wins. Returning true means the URL
         * was handled here, often by finishing; false lets the WebView load it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = with(binding) {
            when {
                url.startsWith(Environment.paypalUrlPrefixReturn) -> {
                    // The last path segment becomes the result code, and token and PayerID go back
                    // as extras, null when absent. For example, a URL ending
                    // /success?token=T&PayerID=P returns success, T and P.
                    val uri = Uri.parse(url)
                    val resultCode = uri.lastPathSegment
                    val paypalToken = uri.getQueryParameter("token")
                    val payerId = uri.getQueryParameter("PayerID")

                    Intent().apply {
                        putExtra("EXTRA_PAYPAL_RESULT", resultCode)
                        putExtra("EXTRA_PAYPAL_TOKEN", paypalToken)
                        putExtra("EXTRA_PAYPAL_PAYERID", payerId)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                    return true
                }
                // Custom-scheme bizumRedirect URLs return only a true flag, with nothing taken
                // from the URL.
                url.startsWith("iberia://") && url.contains("bizumRedirect") -> {
                    Intent().apply {
                        putExtra("EXTRA_BIZUM_RESULT", true)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                    return true
                }
                url.startsWith("iberia://") && url.contains("3DSReturn") -> {
                    val uri = Uri.parse(url)

                    // A URL containing success anywhere reports return; otherwise the last path
                    // segment is used, so a URL ending /3DSReturn/declined reports declined.
                    val results = if (url.contains("success")) "return" else uri.lastPathSegment

                    Intent().apply {
                        putExtra("3DS_RESULTS", results)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                    return true
                }
                // Needs both 3ds2Redirect and ://return; the whole parsed URI is returned as the
                // intent data so the caller can read its parameters.
                url.startsWith("iberia://") && url.contains("3ds2Redirect") && url.contains("://return") -> {
                    val uri = Uri.parse(url)

                    Intent().apply {
                        data = uri
                        putExtra("3DS2_RESULTS", true)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                    return true
                }
                // Left for the WebView to load, and kept ahead of the host checks below, which
                // would otherwise reload it themselves.
                url.contains("/bizum/android/") -> {
                    return false
                }
                // Either Environment return URL ends the flow with the same survey_return flag.
                url.contains(Environment.nemuruReturnUrl) ||
                    url.contains(Environment.surveyReturnUrl) -> {
                    Intent().apply {
                        putExtra("survey_return", true)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                    return true
                }
                url.contains("flights") && url.contains("confirmation") -> {
                    // Reads the booking data from the current page's sessionStorage. The result is
                    // set and the activity finished only inside the async callback, and returning
                    // true stops the confirmation URL from loading in the meantime.
                    webView.evaluateJavascript("JSON.stringify(JSON.parse(sessionStorage[\"ib-booking-app.issueOrderInfo\"]).data)") { result ->
                        Intent().apply {
                            putExtra("REDEMPTION_RESULT", result)
                            setResult(Activity.RESULT_OK, this)
                        }
                        finish()
                    }
                    return true
                }

                url.startsWith("tel:") -> {
                    // Phone links open the dialer with the number instead of loading in the page.
                    Intent(Intent.ACTION_DIAL, Uri.parse(url)).run {
                        startActivity(this)
                        return true
                    }
                }

                url.contains("quanorex.com") || url.contains("iberia.es") -> {
                    // Replaces every ? with ?APP=true&, so flight?a=1 becomes flight?APP=true&a=1;
                    // a URL without ? loads unchanged. Unlike the else branch, the toolbar is not
                    // refreshed.
                    if (url.contains("flight")) {
                        this@IberiaWebActivity.url = url.replace("?", "?APP=true&")
                        webView.loadUrl(this@IberiaWebActivity.url)
                        return true
                    } else {
                        this@IberiaWebActivity.url = url
                        setupActionBar()
                        webView.loadUrl(url)
                        return true
                    }
                }

                url.contains("quanorex.com") || url.contains("iberia.es") ||
                    url.contains("booking.com") || url.contains("paypal") -> {
                    this@IberiaWebActivity.url = url
                    setupActionBar()
                    webView.loadUrl(url)
                    return false
                }
            }
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = with(binding) {
            if (favicon != null) {
                super.onPageStarted(view, url, favicon)
            }
            // The overlay is shown on every page start; runAfter gets a block that hides it and
            // the value 5000, so hiding does not rest only on onPageFinished or onReceivedTitle.
            webViewLoading.visibility = View.VISIBLE
            webViewLoadingBackground.visibility = View.VISIBLE
            runAfter({
                         webViewLoading.visibility = View.GONE
                         webViewLoadingBackground.visibility = View.GONE
                     }, 5000)
        }

        override fun onPageFinished(view: WebView, url: String) = with(binding) {
            super.onPageFinished(view, url)
            webViewLoading.visibility = View.GONE
            webViewLoadingBackground.visibility = View.GONE
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            // Runs for each resource while cookies is non-null, even an empty list. The cookies
            // are set and flushed again, then a script using the page's $ function removes the
            // header, navigation, footer and check-in menu, and its result is ignored.
            if (cookies != null) {
                with(CookieManager.getInstance()) {
                    setAcceptCookie(true)
                    val cookieDomain = Environment.cookieDomain
                    cookies?.forEach { cookie ->
                        setCookie(cookieDomain, cookie)
                        flush()
                    }
                }

                binding.webView.evaluateJavascript(
                                " " +
                                        "$(\"header.ibe-header-new\").remove();\n" +
                                        "$(\"nav.ibe-menu-new\").remove();\n" +
                                        "$(\"footer.ibe-footer\").remove();\n" +
                                        "$(\".ibe-infocheckin__menu\").remove();") {}
            }
            super.onLoadResource(view, url)
        }
    }

    private inner class WebChromeClient : android.webkit.WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            // The page title replaces the toolbar title only when no webTitle was passed;
            // receiving any title also hides the overlay early.
            if (webTitle == null)
                setTitle(title)
            binding.webViewLoading.visibility = View.GONE
            binding.webViewLoadingBackground.visibility = View.GONE

            super.onReceivedTitle(view, title)
        }

        override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
        ): Boolean {
            // The hit test gives the link under the touch. An http or https link opens elsewhere
            // through ACTION_VIEW, and a missing handler is ignored; other schemes or no link do
            // nothing.
            val result = view.hitTestResult
            val data = result.extra
            val context = view.context

            // open url in external browser
            if (data != null) {
                val uri = Uri.parse(data)
                val scheme = uri.scheme?.lowercase()
                if (scheme == "http" || scheme == "https") {
                    val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        context.startActivity(browserIntent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
            // Returning false creates no new window, so the pop-up never loads inside this
            // activity.
            return false
        }
    }

    /**
     * This screen works without a presenter.
     */
    override fun getPresenter(): BasePresenter<*>? = null

}
