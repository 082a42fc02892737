package com.quanorex.widget.ibplus.ui

import com.quanorex.widget.core.BaseWidgetController

/**
 * View controller for the IB+ points Widget.
 */
interface IBPlusWidgetViewController : BaseWidgetController
