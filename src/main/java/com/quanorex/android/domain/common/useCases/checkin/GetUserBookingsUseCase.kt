/*
 * Builds the saved-order list, re-importing stored orders when a refresh is due and importing
 * check-in bookings not yet saved. buildUseCase reads saved orders once; every path (not logged
 * in, repository failure, success) calls retrieveImportOrderForCache once, then returns a fresh
 * read of saved orders, so repository errors never reach the caller. On success, each booking is
 * checked against that first snapshot to decide whether to import it.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.domain.common.useCases.order.UpdateOrderLotusUseCase
import com.quanorex.android.domain.common.useCases.preferences.ImportOrderTimeFlagPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTimeFlagImportOrderPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * Obté les reserves de l'usuari del checkin, importa les que no estan guardades i retorna
 * el llistat d'ordres guardades.
 */
class GetUserBookingsUseCase @Inject constructor(
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getSavedOrdersUseCase: GetSavedOrdersUseCase,
    private val updateLotusBookingUseCase: UpdateOrderLotusUseCase,
    private val getImportOrderUseCase: GetImportOrderUseCase,
    private val checkInRepository: CheckInRepository,
    private val importOrderTimeFlagPreferenceUseCase: ImportOrderTimeFlagPreferenceUseCase,
    private val setTimeFlagImportOrderPreferenceUseCase: SetTimeFlagImportOrderPreferenceUseCase
) : UseCase<Boolean, List<SavedOrder>>() {

    override suspend fun buildUseCase(input: Boolean): Either<List<SavedOrder>, IberiaError> {

        // Passing true as input forces the refresh even when the stored preference says it is not
        // due.
        val timeFlag = importOrderTimeFlagPreferenceUseCase.invoke() || input

        // A failed read becomes an empty list, so later steps treat it as having no saved orders.
        val savedOrders = getSavedOrdersUseCase.execute(false).dataOrNull.orEmpty()

        if (!checkUserIsLoggedUseCase.invoke()) {
            retrieveImportOrderForCache(timeFlag, savedOrders)
            return getSavedOrdersUseCase.execute(true)
        }

        // Obtenim la llista de reserves del checkIn.
        val userBookings = checkInRepository.getUserBookings().getOrElse {
            // A failed booking fetch falls back to the same result as a logged-out user instead of
            // returning the error.
            retrieveImportOrderForCache(timeFlag, savedOrders)
            return getSavedOrdersUseCase.execute(true)
        }

        // Runs before the import loop, but the loop still compares against the snapshot read
        // before this refresh.
        retrieveImportOrderForCache(timeFlag, savedOrders)

        userBookings.forEach { model ->
            val order = savedOrders.firstOrNull { it.locator == model.locator }

            // A booking with no matching saved order counts as not hidden.
            val isHidden = order?.isHidden == true
            // None is true when there are no non-Lotus saved orders, so the import below then
            // depends only on isHidden.
            val allSavedOrdersContainsLocator =
                savedOrders
                    .filter { !it.isLotus }
                    .none { savedOrder ->
                        savedOrder.order.bookingReferences.any { it.reference == model.locator }
                    }

            // Import only when no non-Lotus saved order references this locator and the saved
            // order with that locator is not hidden; the import result is ignored.
            if (allSavedOrdersContainsLocator && !isHidden) {
                getImportOrderUseCase.execute(
                    GetImportOrderUseCase.Input(
                        model.locator,
                        model.surname,
                        true
                    )
                )
            }
        }

        return getSavedOrdersUseCase.execute(true)
    }

    private suspend fun retrieveImportOrderForCache(
        timeFlag: Boolean,
        savedOrders: List<SavedOrder>
    ) {
        // Returning here also skips saving the time flag.
        if (!timeFlag) return

        // Lotus orders and orders whose flights are all flown are never re-imported.
        savedOrders.filter { !it.isLotus }.forEach { savedOrder ->

            if (!savedOrder.order.isAllFlown) {
                val importOrder = getImportOrderUseCase.execute(
                    GetImportOrderUseCase.Input(
                        savedOrder.locator,
                        savedOrder.surname,
                        true
                    )
                )

                // When an import fails because an OTP is required, the order is passed to the
                // Lotus update use case by its locator.
                if (importOrder is Either.Failure &&
                    importOrder.error is IberiaCommonError.CommonError.SecurityOtpRequired) {
                    updateLotusBookingUseCase.execute(savedOrder.locator)
                }
            }
        }
        // Reached after every order is tried, whether or not any import failed.
        setTimeFlagImportOrderPreferenceUseCase.invoke()
    }
}
