/*
 * Models the scheme listing returned by MembersServiceV2: a record count, a list of schemes each
 * paired with a recognition level, and links. The nested enums list known identifiers, but the
 * fields hold the raw identifier String. An unknown value therefore still deserializes, and any
 * mapping to an enum has to compare against its id.
 */
package com.quanorex.core.services.agl.members.responses

data class ListSchemesWithTiersResponse(
    val totalRecords: Long,
    val schemes: List<Scheme>,
    val links: List<Link>
) {

    data class Scheme(
        val schemeIdentifier: Identifier,
        val recognitionLevel: RecognitionLevel
    ){

        data class Identifier(val identifier: String) {
            enum class SchemeIdentifier(val id: String, val value: String) {
                BASIC("BASIC","Basic recognition tier scheme"),
                SINGULAR("SINGULAR_SCHEME","IB Singular scheme")
            }
        }

        data class RecognitionLevel(
            val recognitionLevelIdentifier: Identifier,
            val priority: Long,
            val joinDate: String,
            val expiryDate: String
        ){
            /**
             * Each level id is its scheme's id, a dot, then the level name. For example,
             * "BASIC.ORO" begins with BASIC's id "BASIC", and one constant uses the
             * "SINGULAR_SCHEME" prefix of SINGULAR.
             */
            data class Identifier(val identifier: String) {
                enum class RecognitionLevelIdentifier(val id: String, val value: String) {
                    INFINITA_PRIME("BASIC.INFINITA_PRIME","INFINITA PRIME"),
                    IBERIA_SINGULAR("SINGULAR_SCHEME.IBERIA_SINGULAR","IBERIA SINGULAR"),
                    INFINITA("BASIC.INFINITA","INFINITA"),
                    PLATINO("BASIC.PLATINO","PLATINO"),
                    ORO("BASIC.ORO","ORO"),
                    PLATA("BASIC.PLATA","PLATA"),
                    CLASICA("BASIC.CLASICA","CLASICA"),
                    KIDS("BASIC.KIDS","KIDS"),
                    GOLD("BASIC.GOLD","GOLD")
                }
            }

        }

    }

    data class Link(val rel: String, val href: String)

}
