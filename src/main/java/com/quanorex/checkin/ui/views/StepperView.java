/*
 * Counter control with plus and minus buttons. Each click moves stepperValue one step within
 * minValue and maxValue, then reports the value to the optional listener. bind loads the value,
 * the bounds and the buttons' enabled state from a StepperViewModel. Clicks never change which
 * buttons are enabled, and setValue sets the value without checking the bounds.
 */
package com.quanorex.checkin.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.quanorex.android.databinding.ViewStepperBinding;
import com.quanorex.checkin.ui.listeners.OnValueChangeListener;
import com.quanorex.checkin.ui.viewModels.StepperViewModel;
import com.quanorex.core.ui.views.CustomViewGroup;

public class StepperView extends CustomViewGroup<ViewStepperBinding> {

    private int stepperValue = 0;
    private int minValue = 0;
    private int maxValue = 8;
    OnValueChangeListener onValueChangeListener;


    public StepperView(Context context) {
        super(context);
    }

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewStepperBinding inflateAndBindView() {
        // The layout is attached to this view group (third argument true), and both click handlers
        // are wired once here.
        ViewStepperBinding binding = ViewStepperBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.plusView.setOnClickListener(this::onPlusClick);
        binding.minusView.setOnClickListener(this::onMinusClick);
        return binding;
    }

    public void bind(StepperViewModel stepperViewModel) {
        stepperValue = stepperViewModel.getValue();
        maxValue = stepperViewModel.getMax();
        minValue = stepperViewModel.getMin();
        enableMore(stepperViewModel.isPlusEnabled());
        enableLess(stepperViewModel.isMinusEnabled());
    }

    public void enableMore(boolean enable) {
        getBinding().plusView.setEnabled(enable);
    }

    public void enableLess(boolean enable) {
        getBinding().minusView.setEnabled(enable);
    }

    protected void onMinusClick(View view) {

        // The listener is called even when the value sits at a bound and did not change. For
        // example, at 0 with minValue 0, a minus click reports 0 again, and a plus click at 8 with
        // maxValue 8 reports 8.
        this.updateStepperValue(false);
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(this.stepperValue);
        }
    }

    protected void onPlusClick(View view) {

        this.updateStepperValue(true);

        if (onValueChangeListener!= null) {
            onValueChangeListener.onValueChanged(this.stepperValue);
        }
    }

    public int getStepperValue() {
        return this.stepperValue;
    }

    /**
     * Increments only below maxValue and decrements only above minValue. A value already outside
     * the bounds, which setValue or bind can set, can therefore only move back toward them.
     */
    private synchronized void updateStepperValue(boolean isMoreClick){
        if(isMoreClick){
            if(stepperValue < maxValue) stepperValue++;
        } else {
            if(stepperValue > minValue) stepperValue--;
        }
    }

    public void setValue(int value){
        this.stepperValue = value;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

}
