/*
 * Holds a paged response; result turns a null data or a null results list into an empty list, so
 * callers never get null.
 */
package com.quanorex.android.data.dto

class DataPaginatorDTO<T>(
    val data: DataDTO<T>?
) {
    val result: List<T>
        get() = data?.results ?: emptyList()

    data class DataDTO<T>(
        val query: QueryDTO?,
        val results: List<T>?
    ) {
        data class QueryDTO(
            val offset: Int?,
            val limit: Int?,
            val total: Int?
        )
    }
}
