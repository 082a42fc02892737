/*
 * Supplies the ancillaries price breakdown and item removal, working on mutable properties that
 * callers set before use. getModel maps the current ancillariesData through the info mapper.
 * removeItem turns the section, subsection and item ids into a delete request and runs the removal
 * use case. On success it sends cart add/remove analytics and updates the summary, and for booking
 * data it swaps in a copy carrying the returned points. Every failure path, including a thrown
 * exception, is returned as Result.failure rather than propagated.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartItem
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.ancillary.RemoveItemBookingBreakdownUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.ancillaries.analytics.inferFromItem
import com.quanorex.android.features.ancillaries.analytics.ViewItemListFromAncillariesSummaryMapper
import com.quanorex.android.features.ancillaries.helper.DeleteAncillaryRequestBuilder
import javax.inject.Inject

class AncillariesPriceBreakdownProvider @Inject constructor(
    private val removeItemBookingBreakdownUseCase: RemoveItemBookingBreakdownUseCase,
    private val deleteAncillaryRequestBuilder: DeleteAncillaryRequestBuilder,
    private val ancillariesPriceBreakdownInfoMapper: AncillariesPriceBreakdownInfoMapper,
    private val analyticsManager: IBAnalyticsManagerInterface,
    private val cartManager: CartManager,
    private val analyticsAncillarySummary: ViewItemListFromAncillariesSummaryMapper
) : PriceBreakdownProvider {
    /**
     * Must be set before use: while it is null, getModel returns null and removeItem fails with
     * CommonError.Unknown without calling the use case.
     */
    var ancillariesData: AncillariesData? = null
    var orderModel: OrderModel? = null
    var fareModel: FareModel? = null
    var importOrderModel: ImportOrderModel? = null

    override fun getModel(
        paymentMethods: AvailablePaymentMethods?,
    ): PriceBreakDownUiModel? {
        return ancillariesData?.let {
            ancillariesPriceBreakdownInfoMapper.mapToPriceBreakdownViewModel(
                it, paymentMethods
            )
        }
    }

    override suspend fun removeItem(
        sectionId: String, subsection: String, itemId: String
    ): Result<Unit> {
        return try {
            // Read once into a local so the rest of the call works on a non-null snapshot even if
            // the property is reassigned meanwhile.
            val data = ancillariesData ?: return Result.failure(IberiaCommonError.CommonError.Unknown)

            // valueOf matches constant names exactly and case-sensitively, so a section id naming
            // no constant, such as a lowercase variant, leaves NOT_RECOGNIZED instead of failing
            // the removal.
            var deleteType: AncillaryType = AncillaryType.NOT_RECOGNIZED
            if (sectionId != null) {
                try {
                    deleteType = AncillaryType.valueOf(sectionId)
                } catch (_: IllegalArgumentException) {
                }
            }
            val deleteRequest = deleteAncillaryRequestBuilder.createDeleteAncillaryRequest(
                deleteType, data.ancillariesSummaryModel, subsection, itemId
            )
            // The use case gets the built request as a one-element list and also the raw ids it
            // was built from.
            val either = removeItemBookingBreakdownUseCase.execute(
                RemoveItemBookingBreakdownUseCase.Input(
                    ancillariesData = data,
                    request = listOf(deleteRequest),
                    sectionId,
                    subsection,
                    itemId
                )
            )
            when (either) {
                is Either.Success -> {
                    val response = either.data
                    // Analytics are built from the response summary before local state is touched,
                    // so an exception thrown there leaves ancillariesData unchanged and yields a
                    // failure.
                    sendToCartAnalytics(response.summaryModel)
                    ancillariesData?.update(response.summaryModel)
                    // For FromBooking data the property is replaced by a copy of the snapshot
                    // taken at the start, with the points from the response.
                    if (data is AncillariesData.FromBooking) {
                        ancillariesData = data.copy(flightPointsSummary = response.points)
                    }
                    Result.success(Unit)
                }

                is Either.Failure -> Result.failure(either.error)
                else -> Result.failure(IberiaCommonError.CommonError.Unknown)
            }
        } catch (e: Exception) {
            // Exceptions from the builder, use case, analytics or update all end up here as a
            // failed Result.
            Result.failure(e)
        }
    }

    /**
     * Maps the summary to analytics items and tags each with a cart type inferred from the item.
     * The cart manager then turns that list into add/remove events, which are sent in one call.
     */
    private fun sendToCartAnalytics(model: AncillariesSummaryModel) {
        val items = analyticsAncillarySummary.buildItemsRequest(model)
        val cartItems = items.map { item ->
            CartItem(
                type = inferFromItem(item), cartItem = item
            )
        }

        val events = cartManager.processItemViewList(cartItems)
        analyticsManager.sendAddAndRemoveFromCartEvent(events)
    }
}
