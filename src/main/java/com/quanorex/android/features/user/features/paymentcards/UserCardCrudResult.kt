/*
 * Tells whether a card change was a create, update or delete.
 */
package com.quanorex.android.features.user.features.paymentcards

enum class UserCardCrudResult {
    CREATE,
    UPDATE,
    DELETE
}
