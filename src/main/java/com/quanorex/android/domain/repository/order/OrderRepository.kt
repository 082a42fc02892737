/*
 * Declares the order operations: creating, changing, holding and deleting orders, editing vouchers
 * and partner discounts, and saving and reading imported orders by locator and surname. All but
 * two members are suspend functions returning Result. deleteSavedOrder suspends but returns
 * nothing, and tryFetchAndCacheBooking is a plain call with no result, so callers cannot observe
 * whether either succeeded.
 */
package com.quanorex.android.domain.repository.order

import com.quanorex.android.domain.entities.mmb.specialNeeds.SpecialNeeds
import com.quanorex.android.domain.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.entities.order.ChangeOrderModel
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.entities.order.SavedOrder

interface OrderRepository {
    suspend fun createOrder(request: OrderRequest): Result<OrderModel>
    suspend fun changeSpecialNeeds(
        flowId: String,
        specialNeeds: List<SpecialNeeds>
    ): Result<ImportOrderModel>
    suspend fun changeOrder(changeOrderModel: ChangeOrderModel): Result<Unit>
    suspend fun getSavedOrders(): Result<List<SavedOrder>>
    suspend fun modifyOnHold(flowId: String): Result<Unit>
    suspend fun putAcceptNotification(request: AcceptNotificationsRequest): Result<Unit>
    /**
     * The hidden flag is passed along with the imported order that is being saved under the
     * locator and surname.
     */
    suspend fun saveOrder(locator: String, surname: String, importOrder: ImportOrderModel, hidden: Boolean): Result<Unit>
    /**
     * A successful Result may still hold null, so callers must check both the Result and the
     * value; savedToLocalDataBase is passed as a flag.
     */
    suspend fun getImportOrder(locator: String, surname: String, savedToLocalDataBase: Boolean): Result<ImportOrderModel?>
    /**
     * This reads by the same locator and surname pair as getImportOrder and also allows null
     * inside a successful Result.
     */
    suspend fun getLocalImportOrder(locator: String, surname: String): Result<ImportOrderModel?>
    suspend fun deleteSavedOrder(locator: String)
    suspend fun deleteOrder(orderId: String): Result<Unit>
    /**
     * The isAncillariesVoucher flag is passed with the order and discount ids to select which kind
     * of voucher is removed.
     */
    suspend fun deleteVoucher(orderId: String, discountId: String, isAncillariesVoucher: Boolean): Result<Unit>
    suspend fun setVoucher(orderId: String, discountId: String, email: String): Result<Unit>
    suspend fun deletePartnerDiscount(orderId: String, partnerId: String): Result<Unit>
    suspend fun addPartnerDiscount(orderId: String, partnerId: String): Result<Unit>
    /**
     * This call does not suspend, so it returns without waiting for the fetch and reports neither
     * success nor failure.
     */
    fun tryFetchAndCacheBooking(locator: String, surname: String)
}
