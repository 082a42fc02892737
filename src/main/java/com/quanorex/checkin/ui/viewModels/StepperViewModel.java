/*
 * Mutable holder for a numeric stepper's state: its lower and upper bounds, its current value, and
 * whether the minus and plus controls are each enabled.
 */
package com.quanorex.checkin.ui.viewModels;

public class StepperViewModel {

    private int min;

    private int max;

    private int value;

    private boolean minusEnabled;

    private boolean plusEnabled;

    /**
     * The constructor and the setters store values exactly as given. Nothing checks that min <=
     * value <= max or ties the enabled flags to the bounds, so a caller that moves value to max
     * must clear plusEnabled itself.
     */
    public StepperViewModel(int min, int max, int value, boolean minusEnabled, boolean plusEnabled) {
        this.min = min;
        this.max = max;
        this.value = value;
        this.minusEnabled = minusEnabled;
        this.plusEnabled = plusEnabled;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isMinusEnabled() {
        return minusEnabled;
    }

    public boolean isPlusEnabled() {
        return plusEnabled;
    }

    public int getValue() {
        return value;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMinusEnabled(boolean minusEnabled) {
        this.minusEnabled = minusEnabled;
    }

    public void setPlusEnabled(boolean plusEnabled) {
        this.plusEnabled = plusEnabled;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
