package com.quanorex.checkin.ui.activities

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityLocatorTutorialBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding

/**
 * Help screen opened from the locator field's help icon on the search form. It only shows the
 * activity_locator_tutorial layout; there is no presenter.
 */
class LocatorTutorialActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding { ActivityLocatorTutorialBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
    }

    override fun getPresenter(): BasePresenter<*>? = null
}
