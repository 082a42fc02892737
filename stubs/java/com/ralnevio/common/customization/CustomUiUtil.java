// Stand-in for CustomUiUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.customization;

import android.view.View;

import android.view.View.OnClickListener;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.json.JSONObject;

public class CustomUiUtil {
    public static void addViewObjects(ConstraintLayout p0, ConstraintLayout p1, JSONObject p2, OnClickListener p3) { }
}
