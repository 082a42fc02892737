package com.quanorex.core.services.avm.responses.entities.availability;

import java.util.ArrayList;

/**
 * Class Slices.
 *
 */
public class Slices extends ArrayList<Slice> {

}
