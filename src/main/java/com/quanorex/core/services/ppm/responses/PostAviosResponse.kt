/*
 * Holds a single flag, isFullAvios, and no other data.
 */
package com.quanorex.core.services.ppm.responses

class PostAviosResponse(val isFullAvios: Boolean)
