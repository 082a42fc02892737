/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.quanorex.checkin.models;

public class Upgrading {
}
