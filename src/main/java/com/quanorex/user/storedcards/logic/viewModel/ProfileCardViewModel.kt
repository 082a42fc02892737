/*
 * Holds the display state of one stored card: its id, a logo drawable field, a text field for each
 * detail, and whether it is flagged as the default card. Each property is a plain value with no
 * logic.
 */
package com.quanorex.user.storedcards.logic.viewModel

import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class ProfileCardViewModel(val id: String,
                                val logo: FieldViewModel<Int>,
                                val description: TextFieldViewModel,
                                val fees: TextFieldViewModel,
                                val number: TextFieldViewModel,
                                val nameAndSurname: TextFieldViewModel,
                                val expiration: TextFieldViewModel,
                                val cvv: TextFieldViewModel,
                                val isDefault: Boolean)
