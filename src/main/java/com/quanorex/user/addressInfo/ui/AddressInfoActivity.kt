/*
 * Runs the address and contact data form. It inflates the layout, attaches the presenter, and
 * reports every field edit and the save tap to it as an Id plus a value. The presenter drives the
 * screen back through update, which pushes a whole AddressInfoViewModel into the widgets, and
 * through scrollTo, which brings one field into view. When saving needs a one-time code,
 * navigateToOtpValidation starts the OTP screen for a result, and onActivityResult passes success
 * or cancellation back to the presenter.
 */
package com.quanorex.user.addressInfo.ui

import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.otp.OtpSecurityRequest
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.databinding.ActivityAddressInfoBinding
import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.presentation.navigation.getMoshi
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.addressInfo.logic.AddressInfoPresenter
import com.quanorex.user.addressInfo.logic.viewmodel.AddressInfoViewModel
import com.quanorex.user.addressInfo.ui.AddressInfoViewController.Id
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_AddressInfoActivity on top of BaseActivity, and that parent injects
 * presenter, so presenter must not be read before super.onCreate has run.
 */
@AndroidEntryPoint(BaseActivity::class)
@MakeActivityStarter
class AddressInfoActivity : Hilt_AddressInfoActivity(), AddressInfoViewController {

    @Inject
    lateinit var presenter: AddressInfoPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    private lateinit var binding: ActivityAddressInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupBinding hands in the parent container as it, and inflate attaches the layout to
        // that container (true) rather than replacing the content view.
        binding = setupBinding {
            ActivityAddressInfoBinding.inflate(layoutInflater, it, true)
        }

        setTitle(R.string.title_contact_data)
        setToolbarIcon(R.drawable.ic_menu_back)
        setToolbarWhite(false)
        showToolbarSeparator(false)
        // The presenter is attached before setListeners runs, so every widget callback reaches a
        // presenter that already holds this view.
        presenter.onAttach(this)

        // The Compose slot inside the XML layout shows only a fixed warning header and takes no
        // model data.
        binding.messageCardCompose.setContent {
            HorizontalInfoBlock(
                Modifier.padding(spacingRegular),
                UiText.StringResource(R.string.label_address_warning_header)
            )
        }

        setListeners()
    }

    /**
     * Each widget maps to exactly one Id, and the presenter receives the raw text or the picked
     * item's id.
     */
    private fun setListeners() {
        binding.apply {
            addressInfoInputEmail.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.EMAIL, it) }
            addressInfoPickerPrefix.onItemSelected { item, _ -> presenter.onFieldUpdated(AddressInfoViewController.Id.PREFIX, item.id) }
            addressInfoInputPhone.onTextChange {
                // Spaces are stripped before the phone reaches the presenter, so a typed "600 123
                // 456" arrives as "600123456".
                presenter.onFieldUpdated(AddressInfoViewController.Id.PHONE, StringUtils.cleanSpaces(it))
            }
            addressInfoPickerCountry.onItemSelected { item, _ -> presenter.onFieldUpdated(AddressInfoViewController.Id.COUNTRY, item.id) }
            addressInfoInputStreet.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.STREET, it) }
            addressInfoInputStreetNumber.onTextChange {
                presenter.onFieldUpdated(AddressInfoViewController.Id.STREET_NUMBER, it)
            }
            addressInfoInputBlock.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.BLOCK, it) }
            // The city input reports under POPULATION, which is the Id that scrollTo maps back to
            // this same input.
            addressInfoInputCity.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.POPULATION, it) }
            addressInfoInputZipCode.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.ZIPCODE, it) }
            // Unlike the prefix and country pickers, the state picker passes the whole selected
            // item rather than item.id.
            addressInfoPickerState.onItemSelected { item, _ -> presenter.onFieldUpdated(AddressInfoViewController.Id.STATE_PROVINCE, item) }
            addressInfoInputRegion.onTextChange { presenter.onFieldUpdated(AddressInfoViewController.Id.REGION, it) }
            addressInfoInputAdditionalInfo.onTextChange {
                presenter.onFieldUpdated(AddressInfoViewController.Id.ADDITIONAL_INFO, it)
            }
            addressInfoButtonSave.setOnClickListener { presenter.onSubmit() }
        }
    }

    /**
     * Every widget is refreshed from the model on each call, so the presenter must always send a
     * complete AddressInfoViewModel.
     */
    override fun update(model: AddressInfoViewModel) {
        binding.apply {
            addressInfoInputEmail.update(model.email)
            addressInfoPickerPrefix.update(model.prefix)
            addressInfoInputPhone.update(model.phone)
            addressInfoPickerCountry.update(model.country)
            addressInfoPickerState.update(model.state)
            addressInfoInputRegion.update(model.region)
            addressInfoInputZipCode.update(model.zipCode)
            addressInfoInputStreet.update(model.street)
            addressInfoInputStreetNumber.update(model.streetNumber)
            // The model's floorDoor value feeds the BLOCK input.
            addressInfoInputBlock.update(model.floorDoor)
            addressInfoInputCity.update(model.city)
            addressInfoInputAdditionalInfo.update(model.additionalInfo)
            addressInfoButtonSave.update(model.saveButton)
        }
    }

    /**
     * The when covers every Id plus null, so adding an Id constant forces a matching branch here.
     */
    override fun scrollTo(field: AddressInfoViewController.Id?) {
        val view = when (field) {
            Id.EMAIL -> binding.addressInfoInputEmail
            Id.PHONE -> binding.addressInfoInputPhone
            Id.PREFIX -> binding.addressInfoPickerPrefix
            Id.COUNTRY -> binding.addressInfoPickerCountry
            Id.STREET -> binding.addressInfoInputStreet
            Id.STREET_NUMBER -> binding.addressInfoInputStreetNumber
            Id.BLOCK -> binding.addressInfoInputBlock
            Id.POPULATION -> binding.addressInfoInputCity
            Id.ZIPCODE -> binding.addressInfoInputZipCode
            Id.STATE_PROVINCE -> binding.addressInfoPickerState
            Id.REGION -> binding.addressInfoInputRegion
            Id.ADDITIONAL_INFO -> binding.addressInfoInputAdditionalInfo
            // Null scrolls to the save button.
            null -> binding.addressInfoButtonSave
        }
        // The rectangle is in the view's own coordinates and covers it fully, so a 300x80 view
        // asks its parents to scroll Rect(0, 0, 300, 80) on screen.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
    }

    override fun navigateToOtpValidation(
        data: OtpSessionData,
        request: PersonalDataModel
    ) {
        // The OTP screen is a route inside the generic Compose host activity, chosen by the
        // navigation extra.
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.UserAreaRoutes.OtpValidation)

        // Both arguments are serialized to JSON with Moshi and then percent-escaped with
        // Uri.encode before they are stored as string extras.
        intent.putExtra(
            NavArgsKeys.OtpSessionData.key,
            Uri.encode(getMoshi().adapter(OtpSessionData::class.java).toJson(data))
        )

        // The personal data is wrapped in an OtpSecurityRequest tagged PERSONAL_DATA, which
        // records what the code is being requested for.
        intent.putExtra(
            NavArgsKeys.OtpRequestData.key,
            Uri.encode(getMoshi().adapter(OtpSecurityRequest::class.java).toJson(
                OtpSecurityRequest(OtpSecurityRequest.OtpRequestFor.PERSONAL_DATA, request)
            ))
        )

        // Request code 1000 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request 1000 are handled here. Other request codes go only to super.
        if (requestCode == 1000) {
            when (resultCode) {
                // Success carries no payload and reaches the presenter as null.
                Activity.RESULT_OK -> presenter.onUpdateSuccess(null)
                // A cancelled result may carry an optional "toastText" message. It is null when
                // the result has no intent or no such extra, and any other result code is ignored.
                Activity.RESULT_CANCELED -> presenter.onOtpCancelled(data?.getStringExtra("toastText"))
                else -> Unit
            }
        }
    }
}
