/*
 * Loads the user's bonds and pushes a view model built from them to the attached view. Bonds come
 * either from a list handed over by navigation or from the voucher use case, which runs on an IO
 * coroutine and maps the vouchers into bonds. Each load starts a fresh BondsPresenterState and
 * also copies the bonds into the shared UserState. A loading indicator is shown before the load
 * and hidden once it succeeds or fails.
 */
package com.quanorex.user.bonds.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.voucher.usecase.GetVouchersListUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.user.bonds.logic.presenterStates.BondsPresenterState
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.plains_bonds.logic.presenterStates.BondsMapper
import com.quanorex.user.plains_bonds.logic.viewmodel.BondsViewModelBuilder
import com.quanorex.user.plains_bonds.ui.BondsViewController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BondsPresenter @Inject constructor(
    private val mViewModelBuilder: BondsViewModelBuilder,
    private val dateUtils: DateUtils,
    val userState: UserState,
    private val iBAnalyticsManager: IBAnalyticsManager,
    private val localizationUtils: LocalizationUtils,
    private val getVouchersListUseCase: GetVouchersListUseCase,
) : BasePresenter<BondsViewController>() {

    /**
     * Assigned only in afterReattach and getBonds; reading it earlier, as updateView or
     * onBondClicked do, throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenterState: BondsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        iBAnalyticsManager.sendViewEvent("tus bonos")
    }

    override fun afterReattach() {
        // Reattaching discards the old bonds and, with no list passed, refetches them from the use
        // case.
        mPresenterState = BondsPresenterState()
        getBonds()
    }

    fun getBonds(bondsFromNavigation: List<GetBondsInfoResponse.Bond>? = null) {
        showLoading()
        mPresenterState = BondsPresenterState()
        if (bondsFromNavigation != null) {
            mPresenterState.bonds = bondsFromNavigation
            // Both copies are kept in step because the view model builder receives the state and
            // UserState together.
            userState.listBonds = bondsFromNavigation
            hideLoading()
            updateView()
        } else {
            // No bonds were passed in, so load the user's vouchers
            CoroutineScope(Dispatchers.IO).launch {
                getVouchersListUseCase.execute(Unit).also { result ->
                    if (result is Either.Success) {
                        // The use case runs on IO, so view updates hop back to Main.
                        withContext(Dispatchers.Main) {
                            // An empty voucher list leaves the fresh state's bonds and
                            // UserState.listBonds untouched, but the view is still rendered.
                            if (result.data.data.vouchers.isNotEmpty()) {
                                val bonds = BondsMapper.voucherBondMapper(result.data)
                                mPresenterState.bonds = bonds
                                userState.listBonds = bonds
                            }
                            hideLoading()
                            updateView()
                        }
                    }

                    if (result is Either.Failure) {
                        withContext(Dispatchers.Main) {
                            onError()
                        }
                    }
                }
            }

        }
    }

    /**
     * Renders the current state before showing the error, so the view does not keep its loading
     * indicator.
     */
    fun onError() {
        hideLoading()
        updateView()
        view?.showError()
    }

    /**
     * The position must be a valid index into the loaded bonds, or the list lookup throws.
     */
    fun onBondClicked(position: Int) {
        view?.onBondClicked(
            mPresenterState.bonds[position].bind(dateUtils, localizationUtils)
        )
    }

    internal fun updateView() {
        view?.update(mViewModelBuilder.build(mPresenterState, userState))
    }

    override fun hasRequiredState() = true
}
