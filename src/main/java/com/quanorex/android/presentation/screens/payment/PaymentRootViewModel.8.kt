/*
 * Removes and adds partner and voucher discounts for one payment flow through the use cases, then
 * calls fetchData to refresh. Each action first calls deleteAvios when aviosSelected is positive
 * and reads the applied discounts from availablePaymentMethods. Any IberiaError is passed to
 * setError.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.order.AddPartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentFlow
import kotlinx.coroutines.launch

class PaymentRootViewModel(
	private val deleteVoucherDiscountUseCase: DeleteVoucherUseCase,
	private val addPartnerDiscountUseCase: AddPartnerDiscountUseCase,
	private val deletePartnerDiscountUseCase: DeletePartnerDiscountUseCase
) : ViewModel() {
	private var aviosSelected: Int = 0

	@Suppress("MemberVisibilityCanBePrivate")
	lateinit var flowId: String
	val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods?> = MutableLiveData()

	fun onPartnerDiscountAction(finishLoading: Boolean) {
		setLoading(true)
		//user has aviosSelected but select a partner discount, must deselected the avios
		if (aviosSelected > 0) {
			deleteAvios()
		}
		viewModelScope.launch {
			try {
				// When a partner discount is already applied, the action removes it. Otherwise any
				// applied voucher is deleted before partnerDiscount is added.
				if (availablePaymentMethods.value?.appliedPartner != null) {
					// If partnerDiscount is null, a blank partner id is sent.
					val partnerId = partnerDiscount?.partnerId ?: ""
					deletePartnerDiscountUseCase(DeletePartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
				} else {
					if (availablePaymentMethods.value?.appliedVoucher != null) {
						deleteVoucherDiscountUseCase(DeleteVoucherUseCase.Params(flowId, availablePaymentMethods.value?.appliedVoucher?.id ?: "")).getOrThrow()
					}
					val partnerId = partnerDiscount?.partnerId ?: ""
					addPartnerDiscountUseCase(AddPartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
				}
				fetchData()
			} catch (e: IberiaError) {
				setError(e)
			} finally {
				// If finishLoading is false, loading stays on after both success and failure.
				if (finishLoading) setLoading(false)
			}
		}
	}
	var partnerDiscount: AppliedDiscount? = null

	fun onVoucherAction(onActionComplete: () -> Unit = {}) {
		if (aviosSelected > 0) {
			deleteAvios()
		}
		// With a partner applied, only the partner is removed, and onActionComplete runs through
		// fetchData. There is no finally block here, so loading is turned off in the catch only.
		if (availablePaymentMethods.value?.appliedPartner != null) {
			setLoading(true)
			viewModelScope.launch {
				try {
					val partnerId = partnerDiscount?.partnerId ?: ""
					deletePartnerDiscountUseCase(DeletePartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
					fetchData(onActionComplete)
				} catch (e: IberiaError) {
					setError(e)
					setLoading(false)
				}
			}
		} else {
			// voucherPaymentMethod is checked before appliedVoucher. If neither exists,
			// onActionComplete runs at once and loading is not changed.
			if (availablePaymentMethods.value?.voucherPaymentMethod != null) {
				deleteVoucher(availablePaymentMethods.value?.voucherPaymentMethod?.id ?: "")
			} else if (availablePaymentMethods.value?.appliedVoucher != null) {
				deleteVoucher(availablePaymentMethods.value?.appliedVoucher?.id ?: "")
			} else {
				onActionComplete()
			}
		}
	}

	/**
	 * onSuccessBlock reaches fetchData only after the delete succeeds. Both calls here use the
	 * default empty block.
	 */
	private fun deleteVoucher(discountId: String, onSuccessBlock: () -> Unit = {}) {
		viewModelScope.launch {
			setLoading(true)
			try {
				// The third parameter is true only for the PayAndIssue and PayAndIssueMMB flows.
				deleteVoucherDiscountUseCase(DeleteVoucherUseCase.Params(flowId, discountId, paymentFlow is PaymentFlow.PayAndIssue || paymentFlow is PaymentFlow.PayAndIssueMMB)).getOrThrow()
				fetchData(onSuccessBlock)
			} catch (e: IberiaError) {
				setError(e)
			} finally {
				setLoading(false)
			}
		}
	}
}
