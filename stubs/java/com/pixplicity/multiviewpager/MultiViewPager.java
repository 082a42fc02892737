// Stand-in for MultiViewPager (com.pixplicity.multiviewpager, not served by the registry): only the
// members this app uses (the class as a view type). A plain ViewPager that lets neighbouring pages
// show at its sides.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        super(context);
        setClipChildren(false);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
