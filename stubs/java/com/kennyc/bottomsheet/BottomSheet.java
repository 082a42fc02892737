// Stand-in for Kennyc BottomSheet (com.kennyc:bottomsheet, not served by the registry): only the
// members this app calls. A Dialog showing the given layout full-width at the bottom of the screen.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheet extends Dialog {

    private final View layout;

    private BottomSheet(Context context, int style, View layout) {
        super(context, style);
        this.layout = layout;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layout != null) {
            setContentView(layout);
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The content view given to the builder. */
    public View getLayout() {
        return layout;
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private View view;
        private boolean cancelable = true;

        public Builder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        public Builder setView(int layoutRes) {
            this.view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomSheet create() {
            BottomSheet sheet = new BottomSheet(context, style, view);
            sheet.setCancelable(cancelable);
            return sheet;
        }
    }
}
