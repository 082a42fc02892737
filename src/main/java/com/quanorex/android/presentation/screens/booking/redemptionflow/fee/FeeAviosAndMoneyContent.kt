/*
 * Builds the Avios-and-money fee selection screen as one lazy list with three parts: a balance
 * header, a separator followed by a radio row for each fee option, and a footer block. The screen
 * keeps no selection state of its own. The caller passes the selected index and receives taps
 * through onSelected, so a row only shows as checked once the caller recomposes with the new
 * index. The notEnoughAvios flag is read by both the header and the footer, and together they
 * decide which warning or link is shown.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.selectables.RadioButtonItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.presentation.components.flight.FlightWithoutAviosBlock

import java.util.Locale

@Composable
fun FeeAviosAndMoneyContent(
    modifier: Modifier = Modifier,
    aviosAmount: Int?,
    notEnoughAvios: Boolean,
    aviosAndMoneyItems: List<FeeAviosAndMoneyItem>?,
    currenciesModels: List<Currency>?,
    selected: Int?,
    onSelected: ((Int) -> Unit)?,
    onFlightWithoutAviosClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn {
            item {
                // A null aviosAmount becomes an empty string through orEmpty, so the balance line
                // is left blank instead of failing.
                AviosBalanceComponent(
                    aviosAmount?.let { IntUtils.toFormattedInt(it) }.orEmpty(),
                    notEnoughAvios
                )
            }
            item {
                DashLineSeparator(
                    color = graySemiLight
                )
                // All fee rows are emitted inside a single lazy item, so they are composed
                // together rather than one by one. The list position is the only identity passed
                // back to the caller, so reordering aviosAndMoneyItems changes which row the
                // selected index refers to. A null list produces no rows.
                aviosAndMoneyItems?.forEachIndexed { index, fee ->
                    RadioButtonItem(
                        modifier = Modifier
                            .background(ibColorWhite)
                            .padding(horizontal = spacingMedium),
                        value = stringResource(id = R.string.label_avios).let { avios ->
                            CurrencyUtils.getAviosAndMoney(
                                fee.avios,
                                avios,
                                fee.amount,
                                fee.currencyCode,
                                currenciesModels
                            )
                        }.uppercase(Locale.ROOT),
                        enabled = fee.eligible,
                        selected = selected?.let { it == index } ?: false,
                        onSelected = { onSelected?.invoke(index) }
                    )
                }
            }
            item {
                // The flight-without-Avios link appears only when notEnoughAvios is true and at
                // least one fee item exists. In every other case the general info block is shown
                // instead. For example, notEnoughAvios = true with an empty or null list still
                // shows the InfoBlock.
                if (notEnoughAvios && !aviosAndMoneyItems.isNullOrEmpty()) FlightWithoutAviosBlock(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .padding(
                            top = spacingRegular,
                            bottom = spacingXLarge
                        ),
                    onClick = onFlightWithoutAviosClick
                ) else InfoBlock(
                    Modifier
                        .padding(horizontal = spacingRegular)
                        .padding(
                            top = spacingMedium,
                            bottom = spacingRegular
                        ),
                    text = stringResource(id = R.string.label_info_avios_and_money)
                )
            }
        }
    }
}

@Composable
private fun AviosBalanceComponent(aviosBalance: String, notEnoughAvios: Boolean) {
    // The bottom padding drops to none when notEnoughAvios is true, because the warning block
    // below supplies its own bottom spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = spacingSemiRegular,
                bottom = if (notEnoughAvios) spacingNone else spacingXLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = spacingSemiRegular),
            text = stringResource(id = R.string.label_current_balance).uppercase(Locale.ROOT),
            style = labelSmallBoldMid.copy(color = ibColorGrey500)
        )
        Text(text = aviosBalance, modifier = Modifier, style = headlineBig)
        Text(
            text = stringResource(id = R.string.label_accumulated_avios),
            modifier = Modifier,
            style = headlineMedium
        )
        // This warning appears only in the not-enough-Avios case, and it sits directly under the
        // accumulated Avios label.
        if (notEnoughAvios) InfoBlock(
            Modifier
                .padding(horizontal = spacingRegular)
                .padding(
                    top = spacingSemiLarge,
                    bottom = spacingRegular
                ),
            text = stringResource(id = R.string.label_you_dont_have_enough_avios)
        )
    }
}

@Preview
@Composable
fun PrevFeeAviosAndMoneyContent() {
    // Because the lists are null and notEnoughAvios is false, this preview renders only the header
    // showing 10000 (as formatted by IntUtils), the separator and the info footer, with no radio
    // rows.
    IberiaTheme {
        FeeAviosAndMoneyContent(
            aviosAmount = 10000,
            notEnoughAvios = false,
            aviosAndMoneyItems = null,
            currenciesModels = null,
            selected = null,
            onSelected = null,
            onFlightWithoutAviosClick = {}
        )
    }
}
