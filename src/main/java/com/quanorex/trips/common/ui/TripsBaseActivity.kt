/*
 * Gives trips screens one abstract base that is both a BaseActivity and a TripsBaseViewController.
 */
package com.quanorex.trips.common.ui

import com.quanorex.core.ui.base.BaseActivity

abstract class TripsBaseActivity : BaseActivity(), TripsBaseViewController
