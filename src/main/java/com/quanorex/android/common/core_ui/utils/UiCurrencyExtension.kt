/*
 * Turns each UiPrice variant into a UiText: plain strings for simple, percentage and
 * Avios-plus-cash prices, and Compose AnnotatedStrings with span styles for long-currency,
 * discounted and Avios prices. Each mapper branches on the UiCurrency subtype. A CurrencyString
 * appends its description. CustomCurrency and DefaultCurrency go through getStringWithCurrency
 * when hasRequiredInfoForFormatting is true, and otherwise fall back to the raw number plus the
 * currency code. Raw numbers go through BigDecimal(amount.toString()).toPlainString(), so a Double
 * such as 1.0E7 prints as "10000000" rather than in exponent form. The object holds no state.
 */
package com.quanorex.android.common.core_ui.utils

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.theme.bodySmall
import java.math.BigDecimal

/**
 * Extension functions are declared inside the object, so callers need the object in scope (for
 * example via with or an import of its members) to call them.
 */
object UiCurrencyExtension {

    /**
     * Builds the Avios label as a resource with the formatted Avios count placed at its start.
     * When amount is null, only that label is returned. Otherwise the cash part is rendered by the
     * SimplePrice mapper with the same currency and decimals flag, giving label, " + ", price.
     */
    fun UiPrice.PriceWithAvios.mapToUiText(): UiText {
        val labelResource = UiText.StringConcatenationResource(
            resId = labelAvios,
            type = UiText.StringConcatenationResource.ConcatenationType.Start(StringUtils.formattedIntQuantity(this.aviosAmount))
        )
        return amount?.let { price ->
            val priceText =
                UiPrice.SimplePrice(price.toDouble(), currency, this.shouldShowDecimals).mapToUiText()
            UiText.UiTextConcatenation(
                listOf(
                    labelResource,
                    UiText.DynamicString(" + "),
                    priceText,
                )
            )
        } ?: labelResource

    }

    /**
     * A null currency yields the bare number, for example 12.5 becomes "12.5".
     */
    fun UiPrice.SimplePrice.mapToUiText(): UiText {
        return when (currency) {
            is UiCurrency.CurrencyString -> UiText.DynamicString("${BigDecimal(amount.toString()).toPlainString()} ${currency.description}")
            is UiCurrency.CustomCurrency, is UiCurrency.DefaultCurrency -> {
                // Without enough formatting data, the value is not passed through the currency's
                // number format. It falls back to the plain number, a space and the code.
                if (this.currency.hasRequiredInfoForFormatting())
                    UiText.DynamicString(getStringWithCurrency(amount, currency, shouldShowDecimals))
                else {
                    UiText.DynamicString("${BigDecimal(amount.toString()).toPlainString()} ${this.currency.code}")
                }
            }
            null -> UiText.DynamicString(BigDecimal(amount.toString()).toPlainString())
        }
    }

    /**
     * Produces two lines: the unstyled plain amount, then the currency label in titleSmallBold.
     */
    fun UiPrice.LongCurrencyPrice.mapToUiText(): UiText {

        val annotatedString =
            buildAnnotatedString {
                append(BigDecimal(amount.toString()).toPlainString())
                append('\n')

                when (currency) {
                    is UiCurrency.CurrencyString -> {
                        withStyle(style = titleSmallBold.toSpanStyle()) {
                            append(currency.description)
                        }
                    }

                    is UiCurrency.CustomCurrency, is UiCurrency.DefaultCurrency -> {
                        withStyle(style = titleSmallBold.toSpanStyle()) {
                            append(currency.recommendedDisplay)
                        }
                    }
                }

            }
        return UiText.AnnotatedString(annotatedString)
    }

    fun UiPrice.PriceWithDiscount.mapToUiText(): UiText {
        // Long currencies get a three-line layout with the currency on its own line. Other
        // currencies get two lines, each carrying the currency.
        val annotatedString =
            if (currency.isLongCurrency()) buildAnnotatedLongCurrencyWithDiscount() else buildAnnotatedCurrencyWithDiscount()
        return UiText.AnnotatedString(annotatedString)
    }

    /**
     * Lines are the current amount, the outdated price in grey, smaller, medium-weight
     * strike-through text, then the currency label in titleSmallBold. Neither number is passed
     * through the currency's format here.
     */
    private fun UiPrice.PriceWithDiscount.buildAnnotatedLongCurrencyWithDiscount(): AnnotatedString {
        return buildAnnotatedString {
            append(BigDecimal(amount.toString()).toPlainString())
            append('\n')
            withStyle(
                style = SpanStyle(
                    color = ibColorGrey500,
                    fontSize = fontSizeS,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(BigDecimal(outdatedPrice.toString()).toPlainString())
            }
            append('\n')

            // The style wraps the whole when, so whichever label branch runs is bold.
            withStyle(style = titleSmallBold.toSpanStyle()) {
                when (currency) {
                    is UiCurrency.CurrencyString -> {
                        append(currency.description)
                    }

                    is UiCurrency.CustomCurrency, is UiCurrency.DefaultCurrency -> {
                        append(currency.recommendedDisplay)
                    }
                }
            }
        }
    }

    /**
     * Line one is the current price and line two is the struck-through outdated price. Both are
     * built the same way per branch, so the two prices always show matching formatting and
     * currency text.
     */
    private fun UiPrice.PriceWithDiscount.buildAnnotatedCurrencyWithDiscount(): AnnotatedString {
        return buildAnnotatedString {
            when (currency) {
                is UiCurrency.CurrencyString -> {
                    append("${BigDecimal(amount.toString()).toPlainString()} ${currency.description}")
                    append('\n')
                    withStyle(
                        style = SpanStyle(
                            color = ibColorGrey500,
                            fontSize = fontSizeS,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.LineThrough
                        )
                    ) {
                        append("${BigDecimal(outdatedPrice.toString()).toPlainString()} ${currency.description}")
                    }
                }

                is UiCurrency.CustomCurrency, is UiCurrency.DefaultCurrency -> {
                    // The decimals flag applies to both the current and the outdated price.
                    if (currency.hasRequiredInfoForFormatting()) {
                        append(
                            getStringWithCurrency(
                                amount = amount,
                                uiCurrency = currency,
                                shouldShowDecimals = shouldShowDecimals
                            )
                        )
                        append('\n')
                        withStyle(
                            style = SpanStyle(
                                color = ibColorGrey500,
                                fontSize = fontSizeS,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append(
                                getStringWithCurrency(
                                    amount = outdatedPrice,
                                    uiCurrency = currency,
                                    shouldShowDecimals = shouldShowDecimals
                                )
                            )
                        }
                    } else {
                        // Fallback mirrors the SimplePrice mapper: plain number, a space, the
                        // currency code.
                        append("${BigDecimal(amount.toString()).toPlainString()} ${currency.code}")
                        append('\n')
                        withStyle(
                            style = SpanStyle(
                                color = ibColorGrey500,
                                fontSize = fontSizeS,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            // Inside buildAnnotatedString the lambda receiver is
                            // AnnotatedString.Builder. The labels name the PriceWithDiscount
                            // receiver explicitly; they read the same outdatedPrice and currency
                            // that the unqualified references in the other branches read.
                            append("${BigDecimal(this@buildAnnotatedCurrencyWithDiscount.outdatedPrice.toString()).toPlainString()} ${this@buildAnnotatedCurrencyWithDiscount.currency.code}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other mappers, this one resolves string resources immediately through the given
     * Context, so the result holds fixed text rather than resource ids. Layout: optional
     * from-label line, the Avios count, then the Avios label.
     */
    fun UiPrice.AviosPrice.mapToUiText(context: Context): UiText {
        val annotatedString = buildAnnotatedString {
            // When fromLabel is null, the output starts directly with the count, so no empty first
            // line appears.
            fromLabel?.let { label ->
                withStyle(
                    style = bodySmall
                        .copy(
                            fontSize = fontSize2XS,
                            fontWeight = FontWeight.Medium
                        )
                        .toSpanStyle()
                ) {
                    append(context.getString(label))
                }
                append('\n')
            }
            // The count uses the same StringUtils formatting as the PriceWithAvios label.
            append(StringUtils.formattedIntQuantity(this@mapToUiText.aviosAmount))
            append('\n')
            withStyle(
                style = titleSmallBold
                    .copy(fontWeight = FontWeight.Medium)
                    .toSpanStyle()
            ) {
                append(context.getString(labelAvios))
            }
        }
        return UiText.AnnotatedString(annotatedString)
    }

    /**
     * Formats the amount with the currency's own number format, chosen by the decimals flag. It
     * then places recommendedDisplay before or after it with one space. If the format yields F and
     * the display is D, prefix alignment gives "D F" and otherwise "F D".
     */
    private fun getStringWithCurrency(
        amount: Double,
        uiCurrency: UiCurrency,
        shouldShowDecimals: Boolean
    ): String {
        val formattedAmount: String =
            uiCurrency.getFormatFor(shouldShowDecimals).format(amount)

        return if (uiCurrency.isPrefixAlignment()) {
            "${uiCurrency.recommendedDisplay} $formattedAmount"
        } else {
            "$formattedAmount ${uiCurrency.recommendedDisplay}"
        }
    }

    /**
     * Appends a percent sign to the plain number with no space, so a Double 15.0 becomes "15.0%".
     */
    fun UiPrice.PercentagePrice.mapToUiText(): UiText =
        UiText.DynamicString("${BigDecimal(this.amount.toString()).toPlainString()}%")
}
