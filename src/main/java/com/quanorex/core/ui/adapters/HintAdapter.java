/*
 * Adapts an ArrayAdapter so that position 0 acts as a hint entry rather than a real choice. In the
 * closed view, getView tints the hint's text using the valid flag, and leaves every other row
 * untouched. In the drop-down list, getDropDownView collapses the hint row to zero size and hides
 * it, while every other row is made visible at a fixed height. The flag starts false unless the
 * List-and-boolean constructor sets it, so the hint shows the error colour until setValid(true). A
 * change made through setValid shows only once the adapter next builds that view.
 */
package com.quanorex.core.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanorex.android.R;

import java.util.List;

public class HintAdapter<T> extends ArrayAdapter<T> {

    /**
     * Chooses the hint tint: true gives the normal hint colour, false gives the error colour.
     */
    private boolean valid;
    /**
     * Never reassigned in this class, so the hint is always the first item of the list.
     */
    private int HINT_POSITION = 0;
    /**
     * Records the layout last passed to setDropDownViewResource.
     */
    private int resource;

    public HintAdapter(Context context, int resource) {
        super(context, resource);
    }

    public HintAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public HintAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public HintAdapter(Context context, int resource, int textViewResourceId,
                       T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Only this constructor takes an initial value for valid; each of the others leaves it false.
     */
    public HintAdapter(Context context, int resource, List<T> objects, boolean valid) {
        super(context, resource, objects);
        this.valid = valid;
    }

    public HintAdapter(Context context, int resource, int textViewResourceId,
                       List<T> objects) {
        super(context, resource, textViewResourceId, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The hint is tinted depending on whether the selection is valid
        if (position == HINT_POSITION) {
            View v = super.getView(position, convertView, parent);
            // The cast needs the row layout to be a TextView itself; a layout with another root
            // view throws ClassCastException here.
            TextView tv = (TextView) v;

            // Both colours are looked up again on every call to getView for the hint row.
            if (valid)
                tv.setTextColor(getContext().getResources().getColor(R.color.text_hint));
            else
                tv.setTextColor(getContext().getResources().getColor(R.color.red_button_background));

            return tv;
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    public void setDropDownViewResource(int resource) {
        this.resource = resource;
        super.setDropDownViewResource(resource);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == HINT_POSITION) {
            View v = super.getDropDownView(position, convertView, parent);
            // Zero size plus GONE removes the hint from the open list, so it cannot be picked
            // there.
            v.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            v.setVisibility(View.GONE);
            return v;
        } else {
            // Recycled views may arrive still collapsed from the hint row, so visibility and size
            // are reset for every normal row.
            View v = super.getDropDownView(position, convertView, parent);
            v.setVisibility(View.VISIBLE);
            // The height of 150 is raw pixels, not dp, so rows look shorter on denser screens.
            v.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 150));
            return v;
        }
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
