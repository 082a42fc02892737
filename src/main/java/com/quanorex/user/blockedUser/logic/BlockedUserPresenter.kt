/*
 * Keeps whether the lock is permanent and sends the view a model built from that flag as soon as
 * it is attached. The flag must be set before onAttach, because afterAttach builds the model right
 * away. setpermanent and setPermanent both write the same field. onItemClick maps each Id to
 * navigation or a call and does nothing when no view is attached.
 */
package com.quanorex.user.blockedUser.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.blockedUser.BlockedUserViewController
import javax.inject.Inject

class BlockedUserPresenter @Inject constructor(
    val blockedUserViewModelBuilder: BlockedUserViewModelBuilder,
    val localizationUtils: LocalizationUtils
): BasePresenter <BlockedUserViewController>() {

    private var isPermanent = false

    override fun afterAttach() {
        super.afterAttach()
        init()
    }

    fun init() {
        updateView()
    }

    fun isPermanent(): Boolean {
        return isPermanent
    }

    fun setpermanent(ispermanent: Boolean) {
        this.isPermanent = ispermanent
    }

    override fun hasRequiredState(): Boolean {
        return true
    }

    fun setPermanent(permanent: Boolean) {
        this.isPermanent = permanent
    }

    private fun updateView() {
        view?.update(blockedUserViewModelBuilder.build(isPermanent))
    }

    fun onItemClick(id: BlockedUserViewController.Id) {
        when(id) {
            BlockedUserViewController.Id.BOOKING -> view?.navigateToHome()
            BlockedUserViewController.Id.CALL_CENTER -> view?.launchDialer("900000000")
        }
    }
}
