package com.quanorex.user.claims.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.viewmodel.ClaimsViewModel

/**
 * The presenter uses this contract to refresh the claims screen from a view model, fill its list,
 * and open claim details or the claims web page.
 */
interface ClaimsViewController : BaseViewController {

	enum class Id(name: String) {
		NEW_CLAIM("newClaim"),
		CONSULT_CLAIM("consultClaim");
	}

	fun update(viewModel: ClaimsViewModel)
	fun showClaims(claims: List<Claim>)
	fun navigateToClaimDetails(claim: Claim)
	fun onClaimClicked(claim: Claim)

	fun navigateToClaims()
}
