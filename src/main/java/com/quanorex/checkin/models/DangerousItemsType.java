/*
 * Lists the five categories of dangerous items that the code distinguishes.
 */
package com.quanorex.checkin.models;

public enum DangerousItemsType {
    ON_PLANE, ON_CABIN, LIQUIDS, SECURITY_WARNINGS, DEVICES
}
