/*
 * Deletion item with no fields, identified only by its fixed type UPGRADING.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteUpgradeAncillaryItem : DeleteAncillaryItem("UPGRADING")
