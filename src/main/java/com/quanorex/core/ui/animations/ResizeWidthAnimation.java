/*
 * Animates a view's width from its width at construction to a target width, scaling linearly with
 * the interpolated time. Two slice info view types take the width through their own setters. Any
 * other view gets its layout params width set and a layout pass requested. The animation is its
 * own listener, so at the end the exact target width is applied to cover int truncation during
 * frames.
 */
package com.quanorex.core.ui.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.quanorex.booking.availability.ui.views.SliceInfoView;
import com.quanorex.booking.availability.ui.views.SliceInfoViewV2;

public class ResizeWidthAnimation extends Animation implements Animation.AnimationListener {
    private int mWidth;
    private int mStartWidth;
    private View mView;

    public ResizeWidthAnimation(View view, int width) {
        mView = view;
        mWidth = width;
        // Captured at construction, so the view should already be laid out; before layout,
        // getWidth() returns 0.
        mStartWidth = view.getWidth();

        setAnimationListener(this);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 100, target 300, interpolated time 0.25 gives 100 + (int)(200 * 0.25) =
        // 150.
        int newWidth = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);

        if(mView instanceof SliceInfoView){
            ((SliceInfoView) mView).setWidth(newWidth);
        }else if(mView instanceof SliceInfoViewV2){
            ((SliceInfoViewV2) mView).setWidth(newWidth);
        }else {
            // A plain view needs both the new params width and requestLayout() for the change to
            // show on screen.
            mView.getLayoutParams().width = newWidth;
            mView.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returns true because the animation changes the view's size.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // On end, the slice views receive the target via setFinalWidth, and other views get it in
        // their layout params.
        if(mView instanceof SliceInfoView){
            ((SliceInfoView) mView).setFinalWidth(mWidth);
        }else if(mView instanceof SliceInfoViewV2){
            ((SliceInfoViewV2) mView).setFinalWidth(mWidth);
        }else {
            mView.getLayoutParams().width = mWidth;
            mView.requestLayout();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
