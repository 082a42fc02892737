/*
 * Hosts a signed-in redemption flight search in a WebView and hands the booking result back to the
 * caller. onCreate takes a serialized OauthTokenResponse from the intent extras, builds the
 * storage and localization helpers, then configures the WebView, which in turn builds the cookie
 * script and the start URL. The start URL comes from the environment, the device language and the
 * cached market code. While browsing, WebViewClient injects the cookie script at each page start
 * on the start URL's host, and when a confirmation URL appears it reads the order data from
 * sessionStorage and finishes with RESULT_OK.
 */
package com.quanorex.common.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quanorex.android.R
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.core.net.Environment
import com.quanorex.core.net.models.OauthToken
import com.quanorex.core.net.responses.OauthTokenResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.StorageService
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.utils.LocalizationUtils
import java.util.Date
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class IberiaRedemptionWebActivity : BaseActivity() {
    /**
     * Each of these three getters runs findViewById on every access instead of caching the view,
     * so they only work after setLayout in onCreate.
     */
    private val webView: WebView get() = findViewById(R.id.webView)
    private val webViewLoading: View get() = findViewById(R.id.webViewLoading)
    private val webViewLoadingBackground: View get() = findViewById(R.id.webViewLoadingBackground)

    @Inject
    lateinit var localizationUtils: LocalizationUtils

    @Inject
    lateinit var storageService: StorageService

    /**
     * Assigned in onCreate from the "token" extra and read by setupWebView, so it must be set
     * before setupWebView runs.
     */
    lateinit var token: OauthTokenResponse

    /**
     * Cookie script built by prepareAndGoToRedemption and run by WebViewClient.onPageStarted; it
     * stays empty until the start URL has been prepared.
     */
    var redemptionJS: String = ""

    /**
     * Host of the start URL; while it is null, isRedemptionPage returns false and no script is
     * injected.
     */
    private var redemptionHost: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayout(R.layout.activity_webview)

        // When the "token" extra is missing the activity finishes and returns early, so
        // setupWebView never reads the lateinit token uninitialized.
        val token = this.intent?.extras?.get("token")
        token?.let {
            this.token = this.intent?.extras?.getSerializable("token") as OauthTokenResponse
        } ?: run {
            finish()
            return
        }

        // Both helpers must exist before setupWebView, because prepareAndGoToRedemption reads the
        // cached market and the current locale through them.
        localizationUtils = LocalizationUtils(this)
        storageService = StorageService(this, Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // setupWebView also starts the first page load, so it runs after the action bar is set up.
        setupActionBar()
        setupWebView()
    }

    private fun setupWebView() {
        // JavaScript and DOM storage are needed: the cookie script runs through evaluateJavascript
        // and the booking result is read from sessionStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = false
        webView.settings.setSupportZoom(true)
        // Multiple-window support lets window.open reach WebChromeClient.onCreateWindow, which
        // hands http and https links to an external app.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // From Lollipop on, the mixed-content mode and third-party cookie acceptance use the
        // public API; older releases fall back to reflection and global cookie acceptance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        } else {
            setMixedContentByReflection()
            CookieManager.getInstance().setAcceptCookie(true)
        }
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()

        // Called after both clients are attached, so the first load already goes through them.
        prepareAndGoToRedemption(token)
    }

    /**
     * Looks up setMixedContentMode by name and invokes it on the WebView settings; any exception,
     * such as the method not existing on this release, is swallowed and the WebView keeps its
     * default.
     */
    private fun setMixedContentByReflection() {
        try {
            WebSettings::class.java.getMethod("setMixedContentMode", *arrayOf<Class<*>>(Integer.TYPE)).invoke(webView.settings, Integer.valueOf(2))
        } catch (ignore: Exception) {
            // Mixed content mode is not available on this platform version
        }
    }

    private fun setupActionBar() {
        setTitle(getString(R.string.title_redemption_webview))
        setToolbarIcon(R.drawable.ic_menu_back)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button steps back through the WebView history first and closes the
        // activity only when there is no earlier page.
        return if (item.itemId == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the cookie script and the start URL from the token and loads the URL; the script is
     * stored rather than run here because it has to run on the target pages as they start loading.
     */
    private fun prepareAndGoToRedemption(token: OauthTokenResponse) {
        val parsedToken = OauthToken(token, OauthToken.Type.PASSWORD)

        // These UTC-formatted expiry texts fill the two expiry-text cookies, while the epoch
        // millisecond values substituted below set the cookie lifetimes.
        val accessTokenExpirationDateString = parsedToken.expirationDate.toString(DateTimeFormat.forPattern("dd/MM/YYY HH:mm:ss").withZoneUTC())
        val refreshTokenExpirationDateString = parsedToken.refreshExpirationDate.toString(DateTimeFormat.forPattern("dd/MM/YYY HH:mm:ss").withZoneUTC())

        // Script that sets the SSO session cookies on every page load
        val js = """ var tokenExpiration = new Date({{accessTokenExpiration}})
var refreshTokenExpiration = new Date({{refreshTokenExpiration}})


document.cookie = `IBERIACOM_SSO_ACCESS={{accessToken}}; secure; expires=${'$'}{tokenExpiration.toUTCString()}; path=/;`;
document.cookie = `IBERIACOM_SSO_ACCESS_TO={{formattedAccessTokenExpiration}}; secure; expires=${'$'}{tokenExpiration.toUTCString()}; path=/;`;
document.cookie = `IBERIACOM_SSO_REFRESH={{refreshToken}}; secure; expires=${'$'}{refreshTokenExpiration.toUTCString()}; path=/;`;
document.cookie = `IBERIACOM_SSO_REFRESH_TO={{formattedRefreshTokenExpiration}}; secure; expires=${'$'}{refreshTokenExpiration.toUTCString()}; path=/;`;""".replace("{{accessTokenExpiration}}", (Date().time + token.expires_in * 1000).toString())
                .replace("{{refreshTokenExpiration}}", (Date().time + token.refresh_expires_in * 1000).toString())
                .replace("{{accessToken}}", token.access_token)
                .replace("{{formattedAccessTokenExpiration}}", accessTokenExpirationDateString)
                .replace("{{refreshToken}}", token.refresh_token)
                .replace("{{formattedRefreshTokenExpiration}}", refreshTokenExpirationDateString)

        // For example, an expires_in of 3600 substitutes now plus 3,600,000 ms, which the
        // JavaScript Date constructor reads as epoch milliseconds for the access cookies' expiry.
        redemptionJS = js

        // The base differs only between production and every other environment.
        var finalUrl =
                if (Environment.Environments.PROD == Environment.currentEnvironment) {
                    "https://www.airline.example"
                } else {
                    "https://pree.airline-es.example"
                }

        // Only the host is kept; isRedemptionPage compares it, ignoring case, with each page's
        // host.
        redemptionHost = Uri.parse(finalUrl).host

        // Market code from the cached MarketOption; it is null when nothing is cached, which falls
        // through to the else branches below.
        val currency: String? = storageService.get("MARKET_CACHE_KEY", MarketOption::class.java)?.bookingMarket?.market?.code
        val currencyLanguage: String? = localizationUtils.getCurrentLocale().language

        // The language picks the slug wording and the market code picks the country prefix; any
        // unmatched language or code ends on the default Spanish-market path. For example, "it"
        // with "EUR" gives the Italian path, "it" with "JPY" gives the default, and "de" gives the
        // default whatever the market.
        val location = when (currencyLanguage) {
            "pt" -> {
                when (currency) {
                    "EUR" -> "/pt/buscador-de-voos-com-avios/"
                    "USD" -> "/us/search-engine-flights-with-avios/"
                    "GBP" -> "/gb/search-engine-flights-with-avios/"
                    "SEK" -> "/se/search-engine-flights-with-avios/"
                    "CHF" -> "/ch/search-engine-flights-with-avios/"
                    "DKK" -> "/dk/search-engine-flights-with-avios/"
                    "RUB" -> "/ru/search-engine-flights-with-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }

            "es" -> {
                when (currency) {
                    "EUR" -> "/es/buscador-vuelos-con-avios/"
                    "USD" -> "/us/buscador-vuelos-con-avios/"
                    "GBP" -> "/gb/buscador-vuelos-con-avios/"
                    "SEK" -> "/se/buscador-vuelos-con-avios/"
                    "CHF" -> "/ch/buscador-vuelos-con-avios/"
                    "DKK" -> "/dk/buscador-vuelos-con-avios/"
                    "RUB" -> "/ru/buscador-vuelos-con-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }

            "en" -> {
                when (currency) {
                    "EUR" -> "/es/search-engine-flights-with-avios/"
                    "USD" -> "/us/search-engine-flights-with-avios/"
                    "GBP" -> "/gb/search-engine-flights-with-avios/"
                    "SEK" -> "/se/search-engine-flights-with-avios/"
                    "CHF" -> "/ch/search-engine-flights-with-avios/"
                    "DKK" -> "/dk/search-engine-flights-with-avios/"
                    "RUB" -> "/ru/search-engine-flights-with-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }
            "ca" -> {
                when (currency) {
                    "EUR" -> "/es/cercador-vols-amb-avios/"
                    "USD" -> "/us/buscador-vuelos-con-avios/"
                    "GBP" -> "/gb/buscador-vuelos-con-avios/"
                    "SEK" -> "/se/buscador-vuelos-con-avios/"
                    "CHF" -> "/ch/buscador-vuelos-con-avios/"
                    "DKK" -> "/dk/buscador-vuelos-con-avios/"
                    "RUB" -> "/ru/buscador-vuelos-con-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }
            "it" -> {
                when (currency) {
                    "EUR" -> "/it/motore-di-ricerca-voli-con-avios/"
                    "USD" -> "/us/search-engine-flights-with-avios/"
                    "GBP" -> "/gb/search-engine-flights-with-avios/"
                    "SEK" -> "/se/search-engine-flights-with-avios/"
                    "CHF" -> "/ch/search-engine-flights-with-avios/"
                    "DKK" -> "/dk/search-engine-flights-with-avios/"
                    "RUB" -> "/ru/search-engine-flights-with-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }

            "fr" -> {
                when (currency) {
                    "EUR" -> "/fr/moteur-de-recherche-vols-avec-avios/"
                    "USD" -> "/us/search-engine-flights-with-avios/"
                    "GBP" -> "/gb/search-engine-flights-with-avios/"
                    "SEK" -> "/se/search-engine-flights-with-avios/"
                    "CHF" -> "/ch/search-engine-flights-with-avios/"
                    "DKK" -> "/dk/search-engine-flights-with-avios/"
                    "RUB" -> "/ru/search-engine-flights-with-avios/"
                    else -> "/es/buscador-vuelos-con-avios/"
                }
            }

            else -> "/es/buscador-vuelos-con-avios/"
        }

        // APP=true is the only query parameter on the start URL, giving base plus path plus
        // "?APP=true".
        finalUrl += "$location?APP=true"

        webView.loadUrl(finalUrl)
    }

    /**
     * Hides the loading overlay as soon as a page title arrives, which can happen before
     * onPageFinished.
     */
    private inner class WebChromeClient : android.webkit.WebChromeClient() {
        override fun onReceivedTitle(view: WebView, pageTitle: String) {
            webViewLoading.visibility = View.GONE
            webViewLoadingBackground.visibility = View.GONE

            super.onReceivedTitle(view, pageTitle)
        }

        /**
         * Opens http or https targets of the touched link in an external app and always returns
         * false, so the WebView itself never creates a child window; other schemes and a null
         * hit-test extra are ignored, and a missing handler app is silently ignored too.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val result = view.hitTestResult
            val data = result.extra ?: return false
            val context = view.context
            val uri = Uri.parse(data)
            val scheme = uri.scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(browserIntent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }

            return false
        }
    }

    private inner class WebViewClient : android.webkit.WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("flights") && url.contains("confirmation")) {
                // The callback gets the JSON-encoded value of the expression; a result is returned
                // only when it is non-empty and not "null", otherwise the activity stays open on
                // the current page.
                webView.evaluateJavascript("JSON.stringify(JSON.parse(sessionStorage[\"ib-booking-app.issueOrderInfo\"]).data)") {
                    if (it.isNotEmpty() && it != "null") {
                        val data = Intent().apply {
                            putExtra("REDEMPTION_RESULT", it)
                        }
                        setResult(Activity.RESULT_OK, data)
                        this@IberiaRedemptionWebActivity.finish()
                    }
                }
                return true
            } else if ((url.contains("airline.example") || url.contains("airline-es.example") && url.contains("flight"))) {
                // Inserts APP=true as the first query parameter and loads the result, so "...?a=1"
                // becomes "...?APP=true&a=1".
                var newUrl = url.replace("?", "?APP=true&")
                webView.loadUrl(newUrl)
                return true
            }

            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (favicon != null) {
                super.onPageStarted(view, url, favicon)
            }

            // Injects the cookie script at each page start on the start host over https, so the
            // session cookies are written again after every navigation there.
            if (isRedemptionPage(url)) {
                webView.evaluateJavascript(redemptionJS) {
                }
            }
        }

        /**
         * Matches only https URLs whose host equals redemptionHost, ignoring case; pages on other
         * hosts or over plain http do not get the token cookies.
         */
        private fun isRedemptionPage(url: String): Boolean {
            val pageUri = Uri.parse(url)
            val host = redemptionHost ?: return false
            return "https".equals(pageUri.scheme, ignoreCase = true) &&
                    host.equals(pageUri.host, ignoreCase = true)
        }

        /**
         * Repeats the confirmation check from shouldOverrideUrlLoading, so a confirmation URL is
         * also handled when its page finishes loading, not only when a navigation is intercepted.
         */
        override fun onPageFinished(view: WebView, url: String) {
            webViewLoading.visibility = View.GONE
            webViewLoadingBackground.visibility = View.GONE

            if (url.contains("flights") && url.contains("confirmation")) {
                webView.evaluateJavascript("JSON.stringify(JSON.parse(sessionStorage[\"ib-booking-app.issueOrderInfo\"]).data)") {
                    if (it.isNotEmpty() && it != "null") {
                        val data = Intent().apply {
                            putExtra("REDEMPTION_RESULT", it)
                        }
                        setResult(Activity.RESULT_OK, data)
                        this@IberiaRedemptionWebActivity.finish()
                    }
                }
            } else {
                super.onPageFinished(view, url)
            }
        }
    }
}
