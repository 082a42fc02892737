/*
 * Renders a form for picking an installment count and, when a bank list is supplied, an issuing
 * bank. Both pickers are stateless: the current selections arrive as parameters and every change
 * goes back through a callback. The caller must therefore hold the selections and recompose with
 * the new values for a pick to show.
 */
package com.quanorex.android.presentation.components.payment.installment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.FormPicker
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.domain.common.entities.payment.IssueBank

@Composable
fun InstallmentForm(
    installmentList: List<String>,
    issueBankList: List<IssueBank.IssueBankOption>?,
    installmentNumberRequested: String,
    issueBankRequested: String?,
    onInstallmentNumberSelected: (String) -> Unit,
    onIssueBankSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The installment picker is always shown, and its options are the given strings in list
        // order. The chosen string goes unchanged to onInstallmentNumberSelected.
        FormPicker(
            modifier = Modifier.background(ibColorWhite),
            entry = FieldPickerEntry(
                value = installmentNumberRequested,
                hint = stringResource(R.string.label_instalments_latam_num_instalments),
                options = installmentList,
                isValid = false
            ),
            onValueChange = {
                onInstallmentNumberSelected(it)
            }
        )
        // The bank picker is shown only when a bank list is available
        if(issueBankList!=null){
            // A null issueBankRequested is shown as an empty value. The options are only the bank
            // names, so onIssueBankSelected receives the chosen name, not the option's other
            // field.
            FormPicker(
                modifier = Modifier.background(ibColorWhite),
                entry = FieldPickerEntry(
                    value = issueBankRequested ?: "",
                    hint = stringResource(R.string.label_instalments_latam_bank),
                    options = issueBankList.map { it.bank },
                    isValid = true
                ),
                onValueChange = {
                    onIssueBankSelected(it)
                }
            )
        }
    }
}

/**
 * Preview with twelve installment counts preselected at "5" and three sample banks with no bank
 * chosen. Each bank's first field is its name's hash code as text.
 */
@Preview
@Composable
fun InstallmentFormPrev(){
    IberiaTheme {
        InstallmentForm(
            installmentList = listOf("1","2","3","4","5","6","7","8","9","10","11","12"),
            issueBankList = listOf("UNICAJA", "BBBBBB", "CCCCCC").map{ IssueBank.IssueBankOption(it.hashCode().toString(), it) },
            installmentNumberRequested = "5",
            issueBankRequested = "",
            onIssueBankSelected = {},
            onInstallmentNumberSelected = {}
        )
    }
}
