/*
 * Finds the booking market by matching the stored currency preference against the loaded markets.
 * If there is no match, it picks a fallback and saves it. Errors come back as Result.failure.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class GetBookingMarketPreferenceUseCase @Inject constructor(
    private val getBookingMarketsUseCase: GetBookingMarketsUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val setCurrencyPreferenceUseCase: SetCurrencyPreferenceUseCase,
) : UseCaseInterface {

    @Throws
    suspend operator fun invoke(): Result<BookingMarket> = try {
        val markets = getBookingMarketsUseCase().getOrThrow()

        val marketCode = preferencesRepository.getCurrencyPreference()
        // Fallback order is the stored code, then the device locale country, then "es" ignoring
        // case, then the first market. For example, stored "FR" not listed with locale "MX" listed
        // gives MX. An empty list makes first() throw, which becomes a failure.
        val market = markets.firstOrNull { it.marketCode == marketCode } ?: run {
            val currentMarket = markets.firstOrNull { it.marketCode == Locale.getDefault().country } ?: run {
                markets.firstOrNull { it.marketCode.equals("es", ignoreCase = true) } ?: markets.first()
            }
            // Only fallback picks are saved, so the next call matches in the first lookup.
            setCurrencyPreferenceUseCase(currentMarket.marketCode)
            currentMarket
        }

        Result.success(market)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
