/*
 * Drives the bonds and plains screen by loading data and turning it into view updates. On attach
 * it resets a shared PlainsBondsPresenterState, shows the loader and starts up to two background
 * loads: partners, only for IBPlus users, and vouchers. Each load runs on the IO dispatcher, then
 * switches to Main before writing its own field of that state and touching the view. Every refresh
 * rebuilds the whole view model from the state, so the load that finishes last shows both results.
 */
package com.quanorex.user.bonds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.voucher.usecase.GetVouchersListUseCase
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.user.bonds.logic.presenterStates.PlainsBondsPresenterState
import com.quanorex.user.plains_bonds.logic.presenterStates.BondsMapper
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsBondsViewModelBuilder
import com.quanorex.user.plains_bonds.ui.PlainsBondsViewController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter that controls the Bonds & Plains view life cycle and user interaction.
 */
class PlainsBondsPresenter @Inject constructor(
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val analyticsManager: IBAnalyticsManager,
    private val plainsBondsViewModelBuilder: PlainsBondsViewModelBuilder,
    private val getVouchersListUseCase: GetVouchersListUseCase
) : BasePresenter<PlainsBondsViewController>() {

    /**
     * Created in afterAttach and afterReattach; because it is lateinit, any method reading it
     * before the first attach throws.
     */
    private lateinit var mPresenterState: PlainsBondsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        mPresenterState = PlainsBondsPresenterState()
        showLoading()
        // Only non-IBPlus users get the bonuses title here, since they skip the partner load.
        if (userStorageService.isIBPlus()) {
            getPlains()
        } else {
            view?.setTitle(localizationUtils.get(R.string.label_bonuses))
        }
        getBonds()
        analyticsManager.sendViewEvent("planes y bonos")
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterReattach() {
        // Resets plains and bonds, but unlike afterAttach it shows no loader and sends no
        // analytics event.
        mPresenterState = PlainsBondsPresenterState()
        if (userStorageService.isIBPlus()) {
            getPlains()
        }
        getBonds()
    }

    fun isIBZero(): Boolean {
        return userStorageService.isIBZero()
    }

    fun thereArePlains(): Boolean {
        // An empty partner list returns false without checking the enum.
        if (mPresenterState.plains.isEmpty()) {
            return false
        }
        // Returns true at the first partner whose identifier equals the name of any PlainsEnum
        // entry, so a non-empty list with only unknown identifiers still gives false.
        mPresenterState.plains.forEach { plane ->
            var contained = false
            PlainsBondsViewModelBuilder.PlainsEnum.entries.forEach {
                if (plane.identifier == it.name) {
                    contained = true
                }
            }
            if (contained) {
                return true
            }
        }
        return false
    }

    /**
     * Loads partners off the main thread, then stores them and refreshes the view on the main
     * thread.
     */
    fun getPlains() {
        CoroutineScope(Dispatchers.IO).launch {
            val partners = userStorageService.getPartners().orEmpty()
            withContext(Dispatchers.Main) {
                // Writes only the plains field and leaves the loader alone; getBonds is what hides
                // it.
                mPresenterState.plains = partners
                view?.update(plainsBondsViewModelBuilder.build(localizationUtils, mPresenterState))
            }
        }
    }

    fun getBonds() {
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = getVouchersListUseCase.execute(Unit)) {
                is Either.Success -> {
                    withContext(Dispatchers.Main) {
                        // Mapped vouchers replace the bonds, and updateView then hides the loader
                        // and redraws with the plains loaded so far.
                        mPresenterState.bonds = BondsMapper.voucherBondMapper(response.data)
                        hideLoading()
                        updateView()
                    }
                }
                is Either.Failure -> {
                    // On failure the bonds field keeps its prior value and the view shows an error
                    // instead of an update.
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        view?.showError()
                    }
                }
            }
        }
    }

    fun getBondsForNavigation(): List<GetBondsInfoResponse.Bond> {
        // Gives the bonds from the last successful load, or the state's initial value if none has
        // finished.
        return mPresenterState.bonds
    }

    fun updateView() {
        hideLoading()
        view?.update(plainsBondsViewModelBuilder.build(localizationUtils, mPresenterState))
    }
}
