/*
 * Holds a coupon number and a status, both as plain strings.
 */
package com.quanorex.core.services.ass.responses.ancillaries

 class Coupon(val number: String,val status : String) {

}
