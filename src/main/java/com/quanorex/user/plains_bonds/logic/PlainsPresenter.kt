/*
 * Loads the user's partner plans and lists them. getPlains resets the state, shows loading and
 * reads the stored partners on the IO dispatcher, asking for each partner's detail. Every answer,
 * success or failure, becomes a Plain passed to agregarItem, which adds it, re-sorts and refreshes
 * the view on the main dispatcher. With no partners the view is finished instead. Both afterAttach
 * and afterReattach start this load, so the list is rebuilt from empty each time.
 */
package com.quanorex.user.plains_bonds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.bonds.domain.Plain
import com.quanorex.user.bonds.logic.presenterStates.PlainsPresenterState
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsViewModelBuilder
import com.quanorex.user.plains_bonds.ui.PlainsViewController
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlainsPresenter @Inject constructor(private val commonsManager: CommonsManager,
                                          private val dateUtils: DateUtils,
                                          private val localizationUtils: LocalizationUtils,
                                          private val memberRepository: MemberRepository,
                                          private val userStorageService: UserStorageService,
                                          private val IBAnalyticsManager: IBAnalyticsManager,
                                          private val mViewModelBuilder: PlainsViewModelBuilder) : BasePresenter<PlainsViewController>() {

    /**
     * Replaced by a fresh PlainsPresenterState at each load, and plains grows only through
     * agregarItem.
     */
    private lateinit var mPresenterState: PlainsPresenterState

    public override fun afterAttach() {
        super.afterAttach()

        mPresenterState = PlainsPresenterState()

        getPlains()

        IBAnalyticsManager.sendViewEvent("tus planes")
    }

    protected override fun afterReattach() {
        mPresenterState = PlainsPresenterState()

        getPlains()
    }

    fun getPlains() {

        // Clearing here drops plans from an earlier load before the new answers are added.
        mPresenterState = PlainsPresenterState()

        showLoading()

        CoroutineScope(Dispatchers.IO).launch {

            val partners = userStorageService.getPartners().orEmpty()

            if (partners.isNotEmpty()){

                // The detail key joins the partner identifier and the product identifier with an
                // underscore, so a null product puts the text null after it. On success the Plain
                // takes the bullets and the more-info link, and its text falls back to the
                // localized more-info label.
                partners.forEach { item ->

                    commonsManager.getPartnersDetail("${item.identifier}_${item.product?.identifier}",
                        { detail ->
                            agregarItem(Plain(item.identifier,
                                item.product?.description,
                                getpercentageText(item.product?.percentDiscount ?: 0, item.product?.tier?.toString() ?: ""),
                                "", item.product?.startDate,
                                detail.bullets?.map { it.description ?: "" },
                                detail.info?.text ?: localizationUtils.get(R.string.label_more_info_v2),
                                detail.info?.link))
                        },
                        {
                            // On failure the plan is still listed, with no bullets and no
                            // more-info text or link.
                            agregarItem(Plain(item.identifier,
                                item.product?.description,
                                getpercentageText(item.product?.percentDiscount ?: 0, item.product?.tier?.toString() ?: ""),
                                "", item.product?.startDate,
                                null, null, null))
                        },
                        this@PlainsPresenter)
                }

            } else {
                // finish works on the view, so it is switched to the main dispatcher.
                withContext(Dispatchers.Main){
                    view?.finish()
                }
            }

        }

    }

    fun agregarItem(plain: Plain){
        val lista = mPresenterState.plains.toMutableList()

        lista.add(plain)
        // Sorting after each add gives the same descending partnerCode order whatever order the
        // answers arrive in.
        mPresenterState.plains = lista.sortedByDescending { it.partnerCode }

        // Each answer redraws the whole list and hides loading, so the list appears with the first
        // answer and grows with later ones.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            updateView()
            view?.hideLoading()
        }
    }

    fun openWebView(link: String){
        // With the new-task flag, the start also works when the view's context is not an Activity.
        IberiaWebActivityStarter.startWithFlags(this.view?.context,
            link, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    fun getpercentageText(percent: Int, tier: String): String {
        var tier = tier

        // An UNKNOW or blank tier uses the localized template with {{percentage}} replaced by the
        // number. Any other tier is capitalized and joined with the percent, so GOLD and 10 give
        // Gold 10%.
        if (tier == "UNKNOW" || tier.isBlank()){
            return localizationUtils.get(R.string.label_discount_percentage).replace("{{percentage}}", "$percent")
        } else {
            // Se pone en mayúscula el primer carácter.
            val index = 0
            tier = tier.lowercase()

            if (tier.isNotEmpty()) {
                tier = (tier.substring(index, index + 1).uppercase()
                        + tier.substring(index + 1));
            }

            return "$tier $percent%"
        }
    }

    private fun updateView() {
        view?.showPlains(mViewModelBuilder.build(mPresenterState))
    }

    override fun hasRequiredState(): Boolean {
        return true
    }
}
