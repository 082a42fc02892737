/*
 * Bundles the models for the fields of the document detail screen: the type and country pickers,
 * the number field, an optional expiry date field and the bottom delete and update controls.
 */
package com.quanorex.user.documents.logic.viewModels

import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class DocumentDetailViewModel(val documentType: PickerFieldViewModel,
                                    val expirationDate: DateFieldViewModel?,
                                    val number: TextFieldViewModel,
                                    val country: PickerFieldViewModel,
                                    val bottomControl: BottomControlsViewModel)
