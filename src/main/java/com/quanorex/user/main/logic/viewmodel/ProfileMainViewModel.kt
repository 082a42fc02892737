/*
 * Immutable state for a profile main screen: header, Avios and points text, optional progress
 * indicators, menu entry fields, a fingerprint switch, phone numbers, bottom controls and
 * partners. Only `isConditionGraphic` can be reassigned. The only behaviour is formatting the
 * national phone for display.
 */
package com.quanorex.user.main.logic.viewmodel

import com.quanorex.android.presentation.screens.member.model.PartnerProfileInfoUiModel
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

data class ProfileMainViewModel(
  val profileHeader: ProfileHeaderViewModel,
  val aviosAndPoints: String,
  val aviosAmount: String,
  var isConditionGraphic: Boolean,
  val progressText: String?,
  val progressFlights: CircularProgressViewModel?,
  val progressElite: CircularProgressViewModel?,
  val progressDates: String,
  val menuFamilyAccount: FieldViewModel<Int>,
  val menuUserInfo: FieldViewModel<Int>,
  val menuDocuments: FieldViewModel<Int>,
  val menuFlightPreferences: FieldViewModel<Int>,
  val menuProfileCards: FieldViewModel<Int>,
  val menuBeneficiaries: FieldViewModel<Int>,
  val menuInvitations: FieldViewModel<Int>,
  val menuPlainsBonds: FieldViewModel<Int>,
  val menuAccountConfig: FieldViewModel<Int>,
  val fingerprintSwitch: CheckboxFieldViewModel,
  val nationalPhone: String?,
  val internationalPhone: String?,
  val bottomControls: BottomControlsViewModel,
  val canReedemAvios: Boolean,
  val partners: List<PartnerProfileInfoUiModel>,
  val belongsToFamilyAccount: Boolean
) {
  /**
   * Reads only `nationalPhone`; `internationalPhone` plays no part. Null or empty yields "".
   */
  fun formatPhoneNumber(): String =
    if (nationalPhone.isNullOrEmpty()) "" else if (nationalPhone.contains("/")) {
      // For example, "91 123 / 600 456" becomes "91 123\n600 456". A slash without spaces on both
      // sides, as in "91/600", passes the check but comes back unchanged.
      nationalPhone.replace(" / ", "\n")
    } else {
      nationalPhone
    }
}
