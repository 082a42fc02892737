/*
 * Pairs a document Type with a read-only list of Country entries.
 */
package com.quanorex.core.entities.user

import com.quanorex.core.services.loc.responses.entities.Country

class AllowedDocument( val type : Type, val countries : List<Country> )
