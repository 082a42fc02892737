/*
 * Maps the exact-match flag to the text values requests carry.
 */
package com.quanorex.core.services.cim.requests

enum class ExactMatch(val value:String){
    YES("Yes"),
    NO("No")
}
