/*
 * Builds the booking search presenter state, either from scratch or by merging a submitted
 * BookingSearch into the current state. `init` fills in default values: a round trip, one adult,
 * two cabins, no cities or dates, and market options. The market options come from the cached
 * booking config, reordered for the device locale, or else from one option built from a raw
 * resource. `from` copies the route, dates, passengers and discount choices from the
 * BookingSearch. It keeps cabins, cities, discount lists, markets and partner data from the
 * previous state.
 */
package com.quanorex.booking.search.logic.state

import com.google.gson.Gson
import com.quanorex.android.R
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.booking.search.logic.entities.BookingMarketsByLanguage
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.Cabin
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.entities.toMarketOption
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.StorageService
import com.quanorex.core.utils.FileUtils
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDate

class BookingSearchPresenterStateBuilder @Inject constructor(
    private val cacheService: CacheService,
    private val storageService: StorageService,
    private val fileUtils: FileUtils
) {

    fun from(presenterState: BookingSearchPresenterState, bookingSearch: BookingSearch): BookingSearchPresenterState {
        // Both dates are checked together, and either failing clears both. For example, a
        // departure of yesterday with a return next week gives null for both dates, as does a
        // missing departure date.
        val areDatesValid = isDepartureDateValid(bookingSearch) && isReturnDateValid(bookingSearch)
        // Resident and large family selections pass through only when they are non-null and not
        // the "none" choice. A null selection gives `null == false`, which is false, so `takeIf`
        // yields null.
        return BookingSearchPresenterState(
            presenterState.availableCabins,
            bookingSearch.tripType!!,
            bookingSearch.selectedPassengers!!,
            presenterState.cities,
            bookingSearch.departureCity,
            bookingSearch.arrivalCity,
            if(areDatesValid) bookingSearch.departureDate else null,
            if(areDatesValid) bookingSearch.returnDate else null,
            presenterState.selectedCabin,
            presenterState.residentTypes,
            bookingSearch.residentTypeSelected.takeIf { resident -> resident?.isNone == false },
            presenterState.largeFamilyDiscounts,
            bookingSearch.largeFamilyDiscountSelected.takeIf { largeFamily -> largeFamily?.isNone() == false },
            presenterState.marketOptions,
            presenterState.selectedMarketOption,
            presenterState.cugDiscount,
            false,
            presenterState.partnerDiscount,
            presenterState.useAvios
        )
    }

    /**
     * Picks the first market option whose market code equals `marketCode`, otherwise option 0.
     * Indexing 0 is safe because `getCurrencyOptions` only maps a non-empty list or returns the
     * single default option. With a null `marketCode`, an option whose code resolves to null is
     * matched.
     */
    fun init(marketCode: String? = null): BookingSearchPresenterState {
        val availableCabins = getAvailableCabins()
        val availableResidentTypes = getResidentTypes()

        val availableCurrencies = getCurrencyOptions()
        val selectedInitialPassengers = getInitialPassengerSelection()

        val selectedMarket =
            availableCurrencies.firstOrNull { it.bookingMarket?.market?.code == marketCode }
                ?: availableCurrencies[0]

        return BookingSearchPresenterState(
            availableCabins,
            TripType.ROUND_TRIP,
            getInitialPassengerSelection(),
            emptyList<City>(),
            null, // departure city
            null, // arrival city
            null, // departure date
            null, // return date
            null, // selected cabin
            availableResidentTypes,
            null, // selected resident type
            emptyList<LargeFamilyDiscount>(),
            null, // selected large family discount
            availableCurrencies,
            selectedMarket,
            "",
            false,
            null, // partner discount
            false
        )
    }

    /**
     * A departure date is valid only when it is present and is today or later. `LocalDate.now()`
     * uses the default time zone.
     */
    private fun isDepartureDateValid(bookingSearch: BookingSearch): Boolean {
        val date = bookingSearch.departureDate ?: return false
        return date.isEqual(LocalDate.now()) || date.isAfter(LocalDate.now())
    }

    /**
     * A missing return date counts as valid, so one-way searches pass. A present return date must
     * be today or later.
     */
    private fun isReturnDateValid(bookingSearch: BookingSearch): Boolean {
        val date = bookingSearch.returnDate ?: return true
        return date.isEqual(LocalDate.now()) || date.isAfter(LocalDate.now())
    }

    private fun getAvailableCabins(): List<Cabin> {
        return listOf(
            Cabin("ECONOMY", "economy"),
            Cabin("BUSINESS", "business")
        )
    }

    /**
     * Returns a new list on each call: one adult, zero children, zero infants.
     */
    fun getInitialPassengerSelection(): List<SelectedPassenger> {
        return listOf(
            SelectedPassenger(PassengerType.ADULT, 1),
            SelectedPassenger(PassengerType.CHILD, 0),
            SelectedPassenger(PassengerType.INFANT, 0)
        )
    }

    /**
     * Uses the cached markets only when the cache entry exists and has at least one market. An
     * empty or missing entry falls back to the raw resource default.
     */
    private fun getCurrencyOptions(): List<MarketOption> {
        val marketLanguage: BookingMarketsByLanguage? = cacheService.get("BOOKING_CONFIG_CACHE_KEY", BookingMarketsByLanguage::class.java, false)
        return if (marketLanguage != null && marketLanguage.bookingMarkets.isNotEmpty()) {
            // Reorders the cached list in place before mapping, so the mapped options and index 0
            // in `init` follow the new order.
            orderMarkets(marketLanguage.bookingMarkets)
            marketLanguage.bookingMarkets.map { bookingMarket: BookingMarket -> bookingMarket.toMarketOption(); }
        } else {
            getDefaultMarkets()
        }
    }

    /**
     * Orders markets by code or currency
     * @param bookingMarkets markets you want to be ordered
     */
    private fun orderMarkets(bookingMarkets: MutableList<BookingMarket>) {
        // Priority is the market whose code equals the device country, then the first market with
        // the device locale's currency, then "ES". If none matches, the order is unchanged. Only
        // one market moves to the front and the rest keep their relative order. A market with a
        // null market never matches the device country.
        val bookingMarketController = bookingMarkets.firstOrNull { it.market?.code == Locale.getDefault().country }
        // `Currency.getInstance` throws when the default locale has no supported country, for
        // example a language-only locale. Any throwable becomes a null currency code here.
        val currencyCode: String? = try {
            Currency.getInstance(Locale.getDefault())?.currencyCode
        } catch (e: Throwable) {
            null
        }
        val bookingMarketIConsole =
            bookingMarkets.firstOrNull { it.currency?.code == currencyCode }
        if (bookingMarketController != null) {
            // `remove` drops the first element equal to the chosen market, and `add(0, …)` puts it
            // back at the front. The list size stays the same.
            bookingMarkets.remove(bookingMarketController)
            bookingMarkets.add(0, bookingMarketController)
        } else if (bookingMarketIConsole != null) {
            bookingMarkets.remove(bookingMarketIConsole)
            bookingMarkets.add(0, bookingMarketIConsole)
        } else {
            val bookingMarketSpain = bookingMarkets.firstOrNull { it.market?.code == "ES" }
            if (bookingMarketSpain != null) {
                bookingMarkets.remove(bookingMarketSpain)
                bookingMarkets.add(0, bookingMarketSpain)
            }
        }
    }

    /**
     * In case when the cached market config is not present it reads the default market from the booking_market raw resource
     * @return list of all market options
     */
    private fun getDefaultMarkets(): List<MarketOption> {
        // Any failure reading or parsing the raw file leaves the booking market null. The returned
        // list still holds the one "ES" option either way.
        val bookingMarket: BookingMarket? = try {
            val defaultJson = fileUtils.getRawFileContents(R.raw.booking_market)
            val gson = Gson()
            gson.fromJson(defaultJson, BookingMarket::class.java)
        } catch (e: Exception) {
            null
        }
        return listOf(
            MarketOption("ES", "Euro", bookingMarket)
        )
    }

    /**
     * Always returns an empty list, so a freshly built state offers no resident types.
     */
    private fun getResidentTypes(): List<ResidentType> {
        return emptyList<ResidentType>()
    }

}
