/*
 * Binds the network log entry layout used for debugging. It exposes texts for the URL, response
 * code, latency, headers and request body label, two JsonRecyclerView panes for the request body
 * and the response, and copy, response-copy and toggle image buttons. inflate loads the layout and
 * passes the root to bind. bind looks up eleven children by id in a fixed order and builds the
 * holder only when every one is present. Unlike sibling layouts where the container is the root,
 * here the item container is found as a child. A missing view raises a NullPointerException naming
 * the first absent id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public final class ItemViewDebugNetlogBinding implements ViewBinding {
  /**
   * The inflated root, which is a different view from debugNetLogItemContainer because that one is
   * found by a lookup below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id like the other views, since ViewBindings.findChildViewById does not match the
   * root itself. A layout that moves this id onto the root therefore fails bind with a
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout debugNetLogItemContainer;

  @NonNull
  public final ImageButton debugNetLogItemCopy;

  @NonNull
  public final TextView debugNetLogItemHeaders;

  @NonNull
  public final TextView debugNetLogItemLatency;

  @NonNull
  public final JsonRecyclerView debugNetLogItemRequestBody;

  @NonNull
  public final TextView debugNetLogItemRequestBodyLabel;

  @NonNull
  public final JsonRecyclerView debugNetLogItemResponse;

  @NonNull
  public final TextView debugNetLogItemResponseCode;

  @NonNull
  public final ImageButton debugNetLogItemResponseCopy;

  @NonNull
  public final ImageButton debugNetLogItemToggle;

  @NonNull
  public final TextView debugNetLogItemUrl;

  /**
   * Private, and called only after all eleven lookups in bind returned non-null views, which is
   * what the NonNull field marks rely on.
   */
  private ItemViewDebugNetlogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debugNetLogItemContainer, @NonNull ImageButton debugNetLogItemCopy,
      @NonNull TextView debugNetLogItemHeaders, @NonNull TextView debugNetLogItemLatency,
      @NonNull JsonRecyclerView debugNetLogItemRequestBody,
      @NonNull TextView debugNetLogItemRequestBodyLabel,
      @NonNull JsonRecyclerView debugNetLogItemResponse,
      @NonNull TextView debugNetLogItemResponseCode,
      @NonNull ImageButton debugNetLogItemResponseCopy, @NonNull ImageButton debugNetLogItemToggle,
      @NonNull TextView debugNetLogItemUrl) {
    this.rootView = rootView;
    this.debugNetLogItemContainer = debugNetLogItemContainer;
    this.debugNetLogItemCopy = debugNetLogItemCopy;
    this.debugNetLogItemHeaders = debugNetLogItemHeaders;
    this.debugNetLogItemLatency = debugNetLogItemLatency;
    this.debugNetLogItemRequestBody = debugNetLogItemRequestBody;
    this.debugNetLogItemRequestBodyLabel = debugNetLogItemRequestBodyLabel;
    this.debugNetLogItemResponse = debugNetLogItemResponse;
    this.debugNetLogItemResponseCode = debugNetLogItemResponseCode;
    this.debugNetLogItemResponseCopy = debugNetLogItemResponseCopy;
    this.debugNetLogItemToggle = debugNetLogItemToggle;
    this.debugNetLogItemUrl = debugNetLogItemUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDebugNetlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDebugNetlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout parameters, and
    // bind always receives this layout root.
    View root = inflater.inflate(R.layout.item_view_debug_netlog, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, before
      // any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDebugNetlogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so the code after the
    // block still knows which id failed.
    int id;
    missingId: {
      // The container is the first lookup, so a layout without it is reported by this id even if
      // other views are also missing.
      id = R.id.debugNetLogItemContainer;
      LinearLayout debugNetLogItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemContainer == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemCopy;
      ImageButton debugNetLogItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemCopy == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemHeaders;
      TextView debugNetLogItemHeaders = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemHeaders == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemLatency;
      TextView debugNetLogItemLatency = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemLatency == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemRequestBody;
      JsonRecyclerView debugNetLogItemRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemRequestBody == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemRequestBodyLabel;
      TextView debugNetLogItemRequestBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemRequestBodyLabel == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemResponse;
      JsonRecyclerView debugNetLogItemResponse = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemResponse == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemResponseCode;
      TextView debugNetLogItemResponseCode = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemResponseCode == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemResponseCopy;
      ImageButton debugNetLogItemResponseCopy = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemResponseCopy == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemToggle;
      ImageButton debugNetLogItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemToggle == null) {
        break missingId;
      }

      id = R.id.debugNetLogItemUrl;
      TextView debugNetLogItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugNetLogItemUrl == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups; a root that is not a LinearLayout
      // raises ClassCastException at this point rather than earlier.
      return new ItemViewDebugNetlogBinding((LinearLayout) rootView, debugNetLogItemContainer,
          debugNetLogItemCopy, debugNetLogItemHeaders, debugNetLogItemLatency,
          debugNetLogItemRequestBody, debugNetLogItemRequestBodyLabel, debugNetLogItemResponse,
          debugNetLogItemResponseCode, debugNetLogItemResponseCopy, debugNetLogItemToggle,
          debugNetLogItemUrl);
    }
    // Only a break reaches this line. For example, if debugNetLogItemResponseCode is absent, the
    // eight lookups up to and including it run, and the response-copy, toggle and URL views are
    // not checked; the message carries the response code view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
