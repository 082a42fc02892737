/*
 * Shows the profile card and fetches its passbook file. After attach it pushes a first view model
 * built with the builder's defaults, then asks the user manager to generate the passbook, with
 * this presenter as the listener. The callbacks save the response bytes into the app folder under
 * a name derived from the loyalty card number. They then rebuild the view model to either mark the
 * passbook available or end the downloading state. Sharing later reads that same file back by the
 * same name.
 */
package com.quanorex.user.profilecard.logic

import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.FileUtils
import com.quanorex.user.common.net.listeners.GeneratePassbookListener
import com.quanorex.user.profilecard.logic.viewmodel.builder.ProfileCardViewModelBuilder
import com.quanorex.user.profilecard.ui.ProfileCardViewController
import javax.inject.Inject
import okhttp3.ResponseBody

class ProfileCardPresenter @Inject constructor(
    val userManager: UserManager,
    val userStorageService: UserStorageService,
    val fileUtils: FileUtils,
    private val profileCardViewModelBuilder: ProfileCardViewModelBuilder
) : BasePresenter<ProfileCardViewController>(), GeneratePassbookListener {

	/**
	 * Both a logged-in user and a complete user response are required; the passbook file name
	 * below dereferences that response with !!.
	 */
	override fun hasRequiredState() = userStorageService.isUserLogged() && userStorageService.completeUserResponse != null

	override fun afterAttach() {
		super.afterAttach()
		view?.update(profileCardViewModelBuilder.build())
        getPassbookFile()
	}

	private fun getPassbookFile() {
		userManager.getProfileCardPassbook(this)
	}

	fun hidePassbookDownloading() {
        view?.update(profileCardViewModelBuilder.build(isDownloadingPassbook = false, isPassbookAvailable = false))
    }

	fun setPassbookAvailable() {
		view?.update(profileCardViewModelBuilder.build(isDownloadingPassbook = false, isPassbookAvailable = true))
	}

	fun sharePassbook() {
		// This name must match the one used when saving in onGenerationSuccess, or the file is not
		// found and an error is shown.
		val fileName = "IB_${userStorageService.completeUserResponse!!.loyaltyCard?.ibPlusNumber!!}.pkpass"
		fileUtils.getFileFromAppFolder(fileName)?.let {
			view?.openPassbookInExternalApp(it)
		} ?: view?.showError()
	}

    override fun onGenerationSuccess(data: ResponseBody) {
        val fileName = "IB_${userStorageService.completeUserResponse!!.loyaltyCard?.ibPlusNumber!!}.pkpass"
        // A failed save clears both flags, so the passbook is neither downloading nor offered.
        val saveFileToAppFolder = fileUtils.saveFileToAppFolder(fileName, data.byteStream())
        if (saveFileToAppFolder) {
            setPassbookAvailable()
        } else {
            hidePassbookDownloading()
        }
    }

    override fun onGenerationFailed(errors: DefaultErrorResponse?) {
        hidePassbookDownloading()
    }

}
