/*
 * Named ArrayList of ProfileCardV3 elements that adds no members.
 */
package com.quanorex.core.net.responses;

import com.quanorex.core.services.ppm.responses.entities.ProfileCardV3;

import java.util.ArrayList;

public class GetProfileCardsResponseV3 extends ArrayList<ProfileCardV3> {
}
