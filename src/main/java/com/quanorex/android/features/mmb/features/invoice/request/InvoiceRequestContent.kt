/*
 * Renders the invoice request form: a grey header with instructions and a personal/business tab
 * bar, then a scrolling list with instructions, the form for the chosen tab and a help link. The
 * composable keeps no state of its own. The fields come from viewModelState, and the active tab
 * comes from tabSelected. Every user interaction goes out through onAction. Tapping a tab only
 * sends OnTabSelected, so the caller must pass the new index back as tabSelected before the form
 * switches.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlockClickable
import com.quanorex.android.common.core_ui.components.tabs.TabsMultiPurpose
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

/**
 * tabSelected is read as 0 for personal and 1 for business. With any other value, neither
 * AnimatedVisibility below is visible, so no form is shown.
 */
@Composable
fun InvoiceRequestContent(
    modifier: Modifier = Modifier,
    viewModelState: InvoiceRequestScreenViewModel.State,
    tabSelected: Int,
    onAction: (InvoiceRequestAction) -> Unit,
) {

    // The context is captured during composition because the help link's onClick runs later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(modifier) {

            Column(modifier = Modifier.background(ibColorGrey100)) {

                Text(
                    text = stringResource(id = R.string.label_invoice_request_form_instructions),
                    modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )

                // Tab order sets the meaning of the index: position 0 is personal and position 1
                // is business, matching the visibility checks below. The second element of each
                // pair is passed as null.
                TabsMultiPurpose(
                    modifier = Modifier
                        .padding(vertical = spacingRegular)
                        .fillMaxWidth(),
                    tabs = listOf(
                        stringResource(R.string.label_invoice_request_type_personal) to null,
                        stringResource(R.string.label_invoice_request_type_business) to null
                    ),
                    tabSelected = tabSelected,
                    onTabSelected = { onAction(InvoiceRequestAction.OnTabSelected(it)) })
            }

            LazyColumn(modifier = Modifier.background(ibColorGrey100)) {
                item {
                    Instructions()
                }

                item {
                    // Both forms sit in one Row, so during a switch the leaving and entering forms
                    // are laid out side by side while they animate.
                    Row(
                        Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,

                        ) {

                        // The personal form slides over 500 ms from a fixed offset of -300 px, not
                        // a width-based one, and fades in from 0.3 alpha. So it always enters
                        // from, and exits toward, the left by that amount.
                        AnimatedVisibility(visible = tabSelected == 0,
                            enter = slideInHorizontally(
                                animationSpec = tween(500),
                                initialOffsetX = { -300 }) + fadeIn(initialAlpha = 0.3f),
                            exit = slideOutHorizontally(
                                animationSpec = tween(500),
                                targetOffsetX = { -300 }) + fadeOut()
                        ) {
                            // Both forms send edits as the same UpdateFieldEntry action, with no
                            // tab index attached, and both receive the shared commonFieldEntries.
                            PersonInvoiceRequest(
                                fieldEntries = viewModelState.personFieldEntries,
                                commonFieldEntries = viewModelState.commonFieldEntries,
                                onUpdateFieldEntry = { onAction(InvoiceRequestAction.UpdateFieldEntry(it)) })
                        }

                        // Here the offset lambda returns the full width it receives. The business
                        // form therefore enters from the right edge and leaves to it, the opposite
                        // side from the personal form, so the two appear to swap places.
                        AnimatedVisibility(visible = tabSelected == 1,
                            enter = slideInHorizontally(
                                animationSpec = tween(500),
                                initialOffsetX = { it }) + fadeIn(initialAlpha = 0.3f),
                            exit = slideOutHorizontally(
                                animationSpec = tween(500),
                                targetOffsetX = { it }) + fadeOut()
                        ) {

                            BusinessInvoiceRequest(
                                fieldEntries = viewModelState.businessFieldEntries,
                                commonFieldEntries = viewModelState.commonFieldEntries,
                                onUpdateFieldEntry = { onAction(InvoiceRequestAction.UpdateFieldEntry(it)) })


                        }

                    }
                }

                // The help URL is read from string resources only when the link is clicked, then
                // opened with WebInteractionLevel.DEEP.
                item {
                    InfoBlockClickable(
                        modifier = Modifier.padding(spacingRegular),
                        text = stringResource(id = R.string.label_invoice_request_help),
                        clickableText = stringResource(id = R.string.label_know_more),
                        onClick = {
                            context.openUrl(
                                context.getString(R.string.url_invoice_request_help),
                                WebInteractionLevel.DEEP
                            )
                        })
                }
            }

    }
}

@Composable
@FontScalePreviews
private fun InvoiceRequestContentPrev(){
    IberiaTheme {

    }
}
