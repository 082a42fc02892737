/*
 * Holds one form value with swappable validation and invalid-reason lambdas. Every derived
 * property reruns its lambda on the current value, so nothing is cached.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

data class FormField<T>(
  val requiredFieldId: RequiredFieldId? = null,
  val value: T? = null,
  private val validationBlock: (T?) -> Validation = {
    when (it) {
      // By default, null counts as empty, and so does a false Boolean. Any other value passes.
      null -> Validation.EmptyValue
      is Boolean -> if (it) Validation.SuccessFullValidation else Validation.EmptyValue
      else -> Validation.SuccessFullValidation
    }
  },
  private val invalidReasonBlock: (T?) -> String? = { null }
) {
  val isValid: Boolean
    get() = validationBlock(value).isValid

  @JvmName("isValidFunction")
  fun isValid(): Boolean = isValid
  val invalidReason: String?
    get() = invalidReasonBlock(value)
  val validation: Validation
    get() = validationBlock(value)
}
