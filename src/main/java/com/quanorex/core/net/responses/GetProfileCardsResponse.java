/*
 * ArrayList of ProfileCard that adds no members, giving the list a named class.
 */
package com.quanorex.core.net.responses;

import com.quanorex.core.services.ppm.responses.entities.ProfileCard;

import java.util.ArrayList;

public class GetProfileCardsResponse extends ArrayList<ProfileCard> {
}
