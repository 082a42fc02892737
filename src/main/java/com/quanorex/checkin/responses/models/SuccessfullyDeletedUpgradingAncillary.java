/*
 * Deleted upgrading ancillary that inherits the seat variant's type and segments unchanged.
 */
package com.quanorex.checkin.responses.models;

public class SuccessfullyDeletedUpgradingAncillary extends SuccessfullyDeletedSeatAncillary {


}
