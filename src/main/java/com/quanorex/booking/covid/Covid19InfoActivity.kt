/*
 * Shows a COVID-19 information screen whose buttons lead to the trips section, an external browser
 * form, an in-app web page, and the voucher check and merge forms. All of it is wired in onCreate
 * through view binding, with no presenter and no state beyond the views.
 */
package com.quanorex.booking.covid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityCovid19InfoBinding
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class Covid19InfoActivity : Hilt_Covid19InfoActivity(), BaseViewController {
  public override fun getPresenter(): BasePresenter<*>? {
    return null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = setupBinding {
      ActivityCovid19InfoBinding.inflate(layoutInflater, it, true)
    }

    showToolbarSeparator(false)
    setTitle(R.string.title_covid_info)
    setToolbarIcon(R.drawable.ic_menu_back)

    // The voucher section is made visible on every creation, whatever the layout sets.
    binding.voucherFlow.visibility = View.VISIBLE

    binding.goToMMB.setOnClickListener {
      Navigator.navigateToTrips(this)
    }

    binding.goToWeb.setOnClickListener {
      // ACTION_VIEW hands the URL to whichever app handles it, unlike goToInfoCovid19 below, which
      // opens its page inside the app.
      val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_form_voucher_covid)))
      startActivity(browserIntent)
    }

    binding.goToInfoCovid19.setOnClickListener {
      IberiaWebActivityStarter.start(
        this,
        getString(R.string.url_lastinfo_covid)
      )
    }

    binding.buttonCheck.setOnClickListener { BookingNavigator.navigateToVoucherCheckForm(this) }
    binding.buttonMerge.setOnClickListener { BookingNavigator.navigateToVoucherMergeForm(this) }

    // Unlike goToMMB, this button also hides the temp and goToWeb views after calling the
    // navigator.
    binding.goToMMB2.setOnClickListener {
      Navigator.navigateToTrips(this)
      binding.temp.visibility = View.GONE
      binding.goToWeb.visibility = View.GONE
    }
  }
}
