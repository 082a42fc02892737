/*
 * Binds the activity_webview layout: a RelativeLayout root with a WebView, a RippleLoadingView and
 * two loading background views. inflate builds the tree and hands the root to bind. bind resolves
 * the four ids in order and throws on the first one missing. Only when all four are present does
 * it return a binding exposing them as final fields.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.RippleLoadingView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RippleLoadingView webViewLoading;

  @NonNull
  public final View webViewLoadingBackground;

  @NonNull
  public final View webViewLoadingBackgroundOpaque;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
      @NonNull RippleLoadingView webViewLoading, @NonNull View webViewLoadingBackground,
      @NonNull View webViewLoadingBackgroundOpaque) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewLoading = webViewLoading;
    this.webViewLoadingBackground = webViewLoadingBackground;
    this.webViewLoadingBackgroundOpaque = webViewLoadingBackgroundOpaque;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the RelativeLayout root, not the parent;
    // bind depends on that for its cast.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webView;
      // A lookup fails only when no descendant carries the id; the two background views are typed
      // as plain View, so any view class with those ids is accepted.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLoading;
      RippleLoadingView webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      id = R.id.webViewLoadingBackground;
      View webViewLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingBackground == null) {
        break missingId;
      }

      id = R.id.webViewLoadingBackgroundOpaque;
      View webViewLoadingBackgroundOpaque = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingBackgroundOpaque == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout from this layout, otherwise the cast throws
      // ClassCastException.
      return new ActivityWebviewBinding((RelativeLayout) rootView, webView, webViewLoading,
          webViewLoadingBackground, webViewLoadingBackgroundOpaque);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException with the resource name gives a layout mismatch a clear message
    // at bind time, instead of a null field failing later when it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
