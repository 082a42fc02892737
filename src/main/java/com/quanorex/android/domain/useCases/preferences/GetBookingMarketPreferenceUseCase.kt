/*
 * Chooses the booking market to use. It loads the market list, then looks for the market whose
 * code equals the stored currency preference. If none matches, it picks a fallback and saves that
 * market's code as the new preference. Cancellation is rethrown, and any other exception becomes a
 * failed Result.
 */
package com.quanorex.android.domain.useCases.preferences

import com.quanorex.android.domain.entities.market.BookingMarket
import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import com.quanorex.android.domain.useCases.location.GetBookingMarketsUseCase
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class GetBookingMarketPreferenceUseCase @Inject constructor(
    private val getBookingMarketsUseCase: GetBookingMarketsUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val setCurrencyPreferenceUseCase: SetCurrencyPreferenceUseCase,
) : UseCaseInterface {
    suspend operator fun invoke() = try {
        val list = getBookingMarketsUseCase().getOrThrow()
        val currencyCode = preferencesRepository.currencyPreference
        var result = list.firstOrNull { it.marketCode == currencyCode }
        // For example, if nothing is stored and a market code equals the device country "DE", that
        // market is picked and "DE" is saved, so the next call matches it directly.
        if (result == null) {
            // Fall back to the device country, then "es", then the first available market
            result = list.firstOrNull { it.marketCode == Locale.getDefault().country }
                ?: list.firstOrNull { it.marketCode.equals("es", ignoreCase = true) }
                ?: list.first()
            // An empty list makes first() throw, and the catch turns that into a failure, so
            // nothing is saved.
            setCurrencyPreferenceUseCase(result.marketCode)
        }
        Result.success(result)
    } catch (ex: CancellationException) {
        // This is rethrown so the generic catch below does not swallow coroutine cancellation.
        throw ex
    } catch (ex: Exception) {
        Result.failure<BookingMarket>(ex)
    }
}
