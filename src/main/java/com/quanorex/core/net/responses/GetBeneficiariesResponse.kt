/*
 * Response holding an optional iberiaPlusNumber and beneficiary list, both null by default.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.models.Beneficiary

class GetBeneficiariesResponse(val iberiaPlusNumber: String? = null,
                               val beneficiaries: List<Beneficiary>? = null)
