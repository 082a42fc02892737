package com.quanorex.core.ui.base;

/**
 * Marker interface for views.
 */
public interface BaseView {

}
