/*
 * Sorts each field Id of the address form into a valid or an invalid set and returns both as a
 * ValidationResult. Checks run only when the presenter state is dirty, and then each checked Id
 * lands in exactly one set. Besides the form values, it reads the saved contact email and the
 * per-country state lists from the injected UserState.
 */
package com.quanorex.user.addressInfo.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.addressInfo.ui.AddressInfoViewController
import com.quanorex.user.common.logic.UserState
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

class AddressInfoValidator @Inject constructor(
  val userState: UserState,
  val userStorageService: UserStorageService
) {
  /**
   * Characters that make a phone number invalid. A single match anywhere fails it, so
   * "+34600111222" is rejected for its plus sign even though its length fits.
   */
  var special: Pattern = Pattern.compile("[!@#\$%&*()_+=|<>?{}\\[\\]~-]")

  fun validate(presenterState: AddressInfoPresenterState): ValidationResult<AddressInfoViewController.Id> {
    val validIds = HashSet<AddressInfoViewController.Id>()
    val invalidIds = HashSet<AddressInfoViewController.Id>()

    // A clean state returns two empty sets, so no field is marked either way.
    if (presenterState.isDirty) {
        run {
          // Email is optional only when neither the form nor the saved contact details hold one.
          // Otherwise the form value, or an empty string when null, must pass StringUtils.isEmail.
          if (presenterState.mail.isNullOrBlank() && userState.contactDetails?.email.isNullOrBlank()) {
            validIds.add(AddressInfoViewController.Id.EMAIL)
          } else {
            val isEmail = StringUtils.isEmail(presenterState.mail ?: "")
            if (!isEmail) {
              invalidIds.add(AddressInfoViewController.Id.EMAIL)
            } else {
              validIds.add(AddressInfoViewController.Id.EMAIL)

            }
          }
        }

        val matcher : Matcher = special.matcher(presenterState.phoneNumber ?: "")
        // The length must be 7 to 16 before the special-character search counts, and a blank or
        // null number fails without it.
        if (presenterState.phoneNumber.isNullOrBlank() || (presenterState.phoneNumber?.length
            ?: 0) < 7 || (presenterState.phoneNumber?.length ?: 0) > 16) {
          invalidIds.add(AddressInfoViewController.Id.PHONE)
        } else {

          if(matcher.find()){
            invalidIds.add(AddressInfoViewController.Id.PHONE)
          } else {
            validIds.add(AddressInfoViewController.Id.PHONE)
          }
        }

        if (presenterState.prefix.isNullOrBlank()) {
          invalidIds.add(AddressInfoViewController.Id.PREFIX)
        } else {
          validIds.add(AddressInfoViewController.Id.PREFIX)
        }

        if (presenterState.country.isNullOrBlank()) {
          invalidIds.add(AddressInfoViewController.Id.COUNTRY)
        } else {
          validIds.add(AddressInfoViewController.Id.COUNTRY)
        }

        // A null length is never in a range, so a missing street, street number, population or zip
        // code is invalid. floorDoor and additionalInfo instead accept blank before checking
        // length.
        if (presenterState.street?.length in 2..40) {
          validIds.add(AddressInfoViewController.Id.STREET)
        } else {
          invalidIds.add(AddressInfoViewController.Id.STREET)
        }

        if (presenterState.streetNumber?.length in 1..5) {
          validIds.add(AddressInfoViewController.Id.STREET_NUMBER)
        } else {
          invalidIds.add(AddressInfoViewController.Id.STREET_NUMBER)
        }

        if (presenterState.floorDoor.isNullOrBlank()) {
          validIds.add(AddressInfoViewController.Id.BLOCK)
        } else {
          if (presenterState.floorDoor?.length !in 1..5) {
            invalidIds.add(AddressInfoViewController.Id.BLOCK)
          } else {
            validIds.add(AddressInfoViewController.Id.BLOCK)
          }
        }

        // The state list for the selected country, or an empty list when the country has no entry.
        val states = if(userState.states.containsKey(presenterState.country)) userState.states[presenterState.country]!! else ArrayList()
        // STATE_PROVINCE fails only when the country has states and provinceLabel is an empty
        // string. A null label compares as not true and passes.
        if (states.isEmpty() || presenterState.provinceLabel?.isEmpty() != true){
          validIds.add(AddressInfoViewController.Id.STATE_PROVINCE)
        } else {
          invalidIds.add(AddressInfoViewController.Id.STATE_PROVINCE)
        }

        // REGION reuses provinceLabel as free text. With no state list it needs 2 to 30
        // characters; otherwise it is always valid.
        if (states.isEmpty()) {
          if (presenterState.provinceLabel?.length !in 2..30) {
            invalidIds.add(AddressInfoViewController.Id.REGION)
          } else {
            validIds.add(AddressInfoViewController.Id.REGION)
          }
        } else {
          validIds.add(AddressInfoViewController.Id.REGION)
        }

        if (presenterState.population?.length in 2..30) {
          validIds.add(AddressInfoViewController.Id.POPULATION)
        } else {
          invalidIds.add(AddressInfoViewController.Id.POPULATION)
        }

        // "ES" allows at most five characters and every other country ten, so a six-character zip
        // fails for ES but passes elsewhere.
        val zipCodeRange = if(presenterState.country == "ES") { 1..5 } else 1..10
        if (presenterState.zipCode?.length in zipCodeRange) {
          validIds.add(AddressInfoViewController.Id.ZIPCODE)
        } else {
          invalidIds.add(AddressInfoViewController.Id.ZIPCODE)
        }

        if (presenterState.additionalInfo.isNullOrBlank()) {
          validIds.add(AddressInfoViewController.Id.ADDITIONAL_INFO)
        } else {
          if (presenterState.additionalInfo?.length !in 1..40) {
            invalidIds.add(AddressInfoViewController.Id.ADDITIONAL_INFO)
          } else {
            validIds.add(AddressInfoViewController.Id.ADDITIONAL_INFO)
          }
        }
    }
    return ValidationResult(
      validIds,
      invalidIds
    )
  }
}
