/*
 * Presents the profile sections and the completion ring as a passive view driven by an injected
 * presenter. onCreate inflates the binding, sets up the toolbar, attaches the presenter and then
 * wires each row's clicks to a presenter callback. The presenter answers either by calling update
 * with a UserInfoViewModel, which redraws every row and the ring, or by calling one of the
 * navigate methods, which start the matching section screen. getPresenter hands the presenter to
 * the base activity.
 */
package com.quanorex.user.info.ui

import android.os.Bundle
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityUserDataBinding
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.addressInfo.ui.AddressInfoActivityStarter
import com.quanorex.user.info.logic.UserInfoPresenter
import com.quanorex.user.info.logic.viewModels.UserInfoViewModel
import com.quanorex.user.personalInfo.ui.PersonalInfoActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's profile data: one row per section (personal data, contact address, alternative
 * contact, large family, resident) and how complete the profile is.
 */
@AndroidEntryPoint(BaseActivity::class)
class UserInfoActivity : Hilt_UserInfoActivity(), UserInfoViewController {

    /**
     * Injected by the Hilt base class while super.onCreate is running, so onCreate can use it
     * straight afterwards.
     */
    @Inject
    lateinit var presenter: UserInfoPresenter

    @Inject
    lateinit var remoteConfiguration: RemoteConfiguration

    /**
     * Set in onCreate. setListeners and update both read it, so neither may run before the binding
     * exists.
     */
    private lateinit var binding: ActivityUserDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda inflates the layout into the container that setupBinding passes as it,
        // attaching it immediately.
        binding = setupBinding { ActivityUserDataBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.label_personal_data)
        // The binding is assigned before this call, so any update that attaching triggers finds
        // the views ready.
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Rows only report the tap, and the presenter decides which navigate method to call. Tapping
     * the ring reports an avatar selection.
     */
    private fun setListeners() = with(binding) {
        personalData.setOnClickListener { presenter.onPersonalDataSelected() }
        contactAddress.setOnClickListener { presenter.onContactAddressSelected() }
        alternativeContact.setOnClickListener { presenter.onAlternativeContactSelected() }
        family.setOnClickListener { presenter.onFamilySelected() }
        resident.setOnClickListener { presenter.onResidentSelected() }
        circularProgress.setOnClickListener { presenter.onAvatarSelected() }
    }

    override fun onResume() {
        super.onResume()
        // Back from a section screen: the rows and the toast follow what was changed there.
        presenter.onReattach(this)
    }

    /**
     * One model feeds all five rows and the ring. The ring's label is also written to the separate
     * profilePercentage view, so both always show the same text.
     */
    override fun update(model: UserInfoViewModel) = with(binding) {
        personalData.bind(model.navigateToSectionPersonalData)
        contactAddress.bind(model.navigateToSectionContactAddressViewModel)
        alternativeContact.bind(model.navigateToSectionAlternativeContact)
        family.bind(model.navigateToSectionLargeFamilySectionViewModel)
        resident.bind(model.navigateToSectionResidentViewModel)
        circularProgress.bind(model.circularProgressViewModel)
        profilePercentage.update(model.circularProgressViewModel.label)
    }

    override fun navigateToPersonalData() {
        PersonalInfoActivityStarter.start(this)
    }

    /**
     * Personal data and address open through their activity starters, while the contact,
     * large-family and resident screens open through UserNavigator.
     */
    override fun navigateToContactInfo() {
        UserNavigator.navigateToContactInfo(this)
    }

    override fun navigateToContactAddress() {
        AddressInfoActivityStarter.start(this)
    }

    override fun navigateToLargeFamilyInfo() {
        UserNavigator.navigateToLargeFamilyForm(this)
    }

    override fun navigateToResidentInfo() {
        UserNavigator.navigateToResidentInfoForm(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the injected presenter, typed as BasePresenter<*> for the base class.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
