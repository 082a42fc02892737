/*
 * Declares the marker type that widget presenters require their views to implement.
 */
package com.quanorex.widget.core

interface BaseWidgetController
