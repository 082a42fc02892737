/*
 * A suspending extension that hands the presenter's marketing login straight to
 * ibSalesforceMarketing.
 */
package com.quanorex.booking.passengers.logic

internal suspend fun PassengersInfoPresenter.loginToMarketing() {
	ibSalesforceMarketing.login()
}
