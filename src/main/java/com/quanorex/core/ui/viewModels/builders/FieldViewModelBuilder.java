/*
 * Shared state for the field view model builders, where T is the built model and V is its value
 * type; subclasses add chainable setters and implement build.
 */
package com.quanorex.core.ui.viewModels.builders;

public abstract class FieldViewModelBuilder<T, V> {
    protected String hint;
    protected V value = null;
    protected String id;
    /**
     * Visible, enabled, valid and dirty all default to true; value and hint default to null.
     */
    protected boolean visible = true;
    protected boolean enabled = true;
    protected boolean valid = true;
    protected boolean dirty = true;
    protected boolean eraseIcon = false;
    protected boolean extraIcon = false;
    protected int extraIconSrc;


    public FieldViewModelBuilder(String id) {
        this.id = id;
    }

    public abstract T build();

}
