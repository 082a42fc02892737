/*
 * View contract that lets the presenter choose the pager's starting tab.
 */
package com.quanorex.flightStatus.main.ui

import com.quanorex.core.ui.base.BaseViewController

interface FlightStatusMainViewController : BaseViewController {
    fun setInitialTab(position: Int)
}
