// Stand-in for the stories SDK's com.calbedex.android_sdk.ui.view.StorifymeWebView (not in the tree, not
// served): the web view the tree's ReelsTouchRecognizerAnimator moves and forwards touches to.
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.webkit.WebView

class StorifymeWebView(context: Context) : WebView(context)
