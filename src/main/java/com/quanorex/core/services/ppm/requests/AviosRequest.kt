/*
 * Request body for posting a selected Avios amount; type defaults to "AVIOS".
 */
package com.quanorex.core.services.ppm.requests

class AviosRequest(
    val type: String = "AVIOS",
    val aviosRequired: Int
){
}
