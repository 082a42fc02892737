/*
 * A plain list of UserBooking with no members of its own.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.models.UserBooking;

import java.util.ArrayList;

public class GetUserBookingsResponse extends ArrayList<UserBooking> {

}
