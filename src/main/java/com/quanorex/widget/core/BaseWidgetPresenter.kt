/*
 * Keeps a nullable view reference that onAttach sets and onDetach clears for subclasses.
 */
package com.quanorex.widget.core

abstract class BaseWidgetPresenter<V : BaseWidgetController> {

    protected var view: V? = null

    fun onAttach(view: V) {
        this.view = view
    }

    fun onDetach() {
        this.view = null
    }
}
