/*
 * Wraps a Material Snackbar anchored on this CoordinatorLayout so it can be placed in XML and
 * driven through a few setters. The constructors build the Snackbar once, with indefinite length,
 * then swap its default content for an inflated custom view that holds an icon and a message.
 * Later calls change the text, icon, colour or duration of that one instance and show or dismiss
 * it.
 */
package com.zenmeto.sdk.commons.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zenmeto.R;

public class ObSnackbar extends CoordinatorLayout {

    private Snackbar snackbar;
    private Snackbar.SnackbarLayout snackbarLayout;
    private TextView messageView;
    private ImageView iconView;

    public ObSnackbar(Context context) {
        super(context);
        initViews();
    }

    public ObSnackbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ObSnackbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Anchoring on this view makes the Snackbar attach to this layout; the empty text is never
        // shown because the default text view is hidden below.
        snackbar = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE);
        snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Must come after snackbarLayout is assigned, since setLayoutColor dereferences it;
        // R.color.red_fail is the default background until a caller changes it.
        setLayoutColor(getResources().getColor(R.color.red_fail));
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // The default text view stays in memory only so its typeface can be copied onto the custom
        // message at 406.
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater mInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, messageView and iconView stay null and the snackbar keeps
        // its hidden default text.
        if(mInflater != null) {
            // Inflated without a parent, so the layout gets its parameters only when it is added
            // to snackbarLayout.
            final View customSnackView = mInflater.inflate(R.layout.view_snackbar, null);
            iconView = customSnackView.findViewById(R.id.icon_snackbar);
            messageView = customSnackView.findViewById(R.id.text_snackbar);
            messageView.setTypeface(textView.getTypeface(), Typeface.BOLD);

            // Clears the default children so that only the custom view, added at index 0, is
            // displayed.
            snackbarLayout.removeAllViews();
            snackbarLayout.addView(customSnackView, 0);
            snackbarLayout.invalidate();
        }
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public void setMessage(int resID) {
        setMessage(getContext().getString(resID));
    }

    public void setMessage(String message) {
        if (messageView != null) messageView.setText(message);
    }

    public void setIcon(int resID) {
        iconView.setImageResource(resID);
    }

    public void setLayoutColor(int backgroundColor) {
        snackbarLayout.setBackgroundColor(backgroundColor);
    }

    public void show() {
        if (snackbar != null) snackbar.show();
    }

    public void dismiss() {
        if (snackbar != null) snackbar.dismiss();
    }

    /**
     * Each duration setter acts on the existing instance and takes effect on the next show.
     */
    public void setIndefinite() {
        if (snackbar != null) snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
    }

    public void setTimeShow() {
        if (snackbar != null) snackbar.setDuration(Snackbar.LENGTH_LONG);
    }

    public void setLongDuration() {
        if (snackbar != null) snackbar.setDuration(Snackbar.LENGTH_LONG);
    }

    /**
     * unit is a TypedValue unit such as TypedValue.COMPLEX_UNIT_SP, and size is read in that unit.
     */
    public void setTextHeight(int unit, float size) {
        if (messageView != null)
            messageView.setTextSize(unit, size);
    }
}
