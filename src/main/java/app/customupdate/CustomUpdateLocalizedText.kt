/*
 * Pairs a default value with localizations; the no-argument constructor sets both to null.
 */
package app.customupdate

data class CustomUpdateLocalizedText (
    val default: Any?,
    val localizations: Any?
) {

    constructor() : this(null, null)
}
