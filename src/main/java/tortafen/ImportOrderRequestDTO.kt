/*
 * Immutable locator and surname pair with value-based equality and copying.
 */
package tortafen

data class ImportOrderRequestDTO(val locator: String, val surname: String) {
}
