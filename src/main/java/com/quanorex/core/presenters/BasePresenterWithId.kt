/*
 * Specialises the element presenter with a String as its element.
 */
package com.quanorex.core.presenters

import com.quanorex.core.ui.base.BaseViewController

abstract class BasePresenterWithId<V : BaseViewController> : BasePresenterWithElement<V, String>()
