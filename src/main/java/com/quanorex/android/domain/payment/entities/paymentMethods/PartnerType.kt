/*
 * Partner kinds an applied voucher can carry; SAN is the only value.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

enum class PartnerType {
  SAN
}
