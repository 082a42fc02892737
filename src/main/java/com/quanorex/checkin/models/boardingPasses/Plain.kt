/*
 * Wraps the non-null barcode content used by a boarding pass.
 */
package com.quanorex.checkin.models.boardingPasses

class Plain(val barcodeContent: String)
