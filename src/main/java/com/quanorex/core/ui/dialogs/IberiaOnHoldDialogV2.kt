/*
 * Shows the on-hold choices of the first offer in the injected BookingState as a bottom sheet and
 * reports the user's pick through onOnHoldOptionSelected. The view model is built lazily from that
 * state the first time onViewCreated reads it, and building fails if an on-hold choice is already
 * recorded. Picking a button records the choice in BookingState and sends an OnHoldOption, while
 * the cancel button and a system cancel both send null. The private setters fill the lateinit
 * listeners inside onViewCreated before the click handlers that read them are attached.
 */
package com.quanorex.core.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.databinding.DialogOnHoldBinding
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.order.OnHoldOption
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.CurrencyUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
open class IberiaOnHoldDialogV2() : Hilt_IberiaOnHoldDialogV2() {

    /**
     * Set by the constructor below. A sheet the system recreates has no caller to report to, so
     * there it stays a no-op.
     */
    var onOnHoldOptionSelected: (OnHoldOption?) -> Unit = {}
        private set

    constructor(onOnHoldOptionSelected: (OnHoldOption?) -> Unit) : this() {
        this.onOnHoldOptionSelected = onOnHoldOptionSelected
    }

    private lateinit var binding: DialogOnHoldBinding
    private lateinit var button1ClickListener: (String) -> Unit
    private lateinit var button2ClickListener: (String) -> Unit
    private lateinit var cancelClickListener: () -> Unit

    @Inject
    lateinit var currencyUtils: CurrencyUtils

    @Inject
    lateinit var localizationUtils: LocalizationUtils

    @Inject
    lateinit var state: BookingState

    /**
     * First accessed by the button2 check in onViewCreated, so any exception from buildViewModel
     * surfaces there.
     */
    private val viewModel: BottomControlsViewModel by lazy { buildViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOnHoldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is dismissed before null is reported, so the callback runs after the sheet has
        // been asked to close.
        setDismissButtonAction {
            dismiss()
            onOnHoldOptionSelected(null)
        }
        viewModel.button2?.let { _ ->
            setSecondButtonAction {
                selectOption(it)
            }
        }
        setFirstButtonAction {
            selectOption(it)
        }
        binding.onHoldOptionsButtons.bind(viewModel)
        binding.onHoldOptionsButtons.onButton1Click {
            button1ClickListener.invoke(viewModel.button1.id)
        }
        viewModel.button2?.let { _ ->
            binding.onHoldOptionsButtons.onButton2Click {
                button2ClickListener.invoke(viewModel.button2!!.id)
            }
        }
        binding.cancelButton.setOnClickListener {
            cancelClickListener.invoke()
        }
    }

    /**
     * A back press or outside tap cancels the sheet and reports no choice, as the cancel button
     * does; dismiss() alone does not reach this method.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onOnHoldOptionSelected(null)
    }

    private fun setFirstButtonAction(listener: (String) -> Unit) {
        button1ClickListener = listener
    }

    private fun setSecondButtonAction(listener: (String) -> Unit) {
        button2ClickListener = listener
    }

    private fun setDismissButtonAction(listener: () -> Unit) {
        cancelClickListener = listener
    }

    /**
     * Looks up the tapped id among the on-hold options of the first offer and returns without
     * recording or reporting anything if none matches.
     */
    private fun selectOption(id: String) {
        val option = state.fareResponse.offers.firstOrNull()?.onHoldOptions?.firstOrNull {
            it.onHoldOptionId == id
        } ?: return
        // A positive total sets paymentOnHold, a total of exactly 0.0 sets freeOnHold, and a null
        // total sets neither: 12.5 sets paymentOnHold, while null becomes 0.0 for the first test
        // and fails the equality in the second.
        if ((option.price.total ?: 0.0) > 0.0) {
            state.paymentOnHold = true
        } else if (option.price.total == 0.0) {
            state.freeOnHold = true
        }

        // The id is stored whichever flag was set, including when the total was null.
        state.onHoldOptionId = option.onHoldOptionId

        // timeLimits must be non-null here; its instant is converted through epoch milliseconds
        // into a local date-time in the device's default zone.
        onOnHoldOptionSelected(OnHoldOption(
            option.onHoldOptionId,
            option.hours,
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(option.timeLimits!!.toInstant().millis),
                ZoneId.systemDefault()
            ),
            City(
                option.referenceCity.code,
                Country(
                    option.referenceCity.countryCode
                ),
                option.referenceCity.countryCode,
                option.referenceCity.description,
                null
            )
        ))
    }

    private fun buildViewModel(): BottomControlsViewModel {
        // Refuses to build once a paid or free hold is already recorded in state.
        if (state.paymentOnHold || state.freeOnHold) throw IllegalStateException()
        val options = state.fareResponse?.firstOffer?.onHoldOptions
        // An offer with no on-hold options throws instead of showing an empty sheet.
        if (options.isNullOrEmpty()) throw IllegalStateException()

        // Exactly 24 hours selects the 24-hour clock icon, and any other duration selects the
        // 72-hour one.
        val field1 = FieldViewModel(
            options.first().onHoldOptionId,
            if (options.first().price.total == 0.0) {
                localizationUtils.get(R.string.button_onhold_option_free)
            } else {
                localizationUtils
                    .get(R.string.label_prereserve_for)
                    .replace(
                        "{{price}}",
                        currencyUtils.getAsString(
                            options.first().price.total ?: 0.0, state.paymentMethodsResponse!!.currency
                        )
                    )
            },
            if (options.first().hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h,
            true,
            true,
            true,
            false
        )
        // At most the first two options are shown; with a single option the second button is null,
        // and its handlers are never installed.
        val field2 = if (options.size < 2) null else FieldViewModel(
            options[1].onHoldOptionId,
            if (options[1].price.total == 0.0) {
                localizationUtils.get(R.string.button_onhold_option_free)
            } else {
                localizationUtils
                    .get(R.string.label_prereserve_for)
                    .replace(
                        "{{price}}",
                        currencyUtils.getAsString(
                            options[1].price.total ?: 0.0,
                            state.paymentMethodsResponse!!.currency
                        )
                    )
            },
            if (options[1].hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h,
            true,
            true,
            true,
            false
        )
        return BottomControlsViewModel(field1, field2, null)
    }
}
