/*
 * Wraps one optional media URL, which is null when built without arguments.
 */
package app.customupdate

data class CustomUpdateMediaInfo(val url: String?) {
    constructor() : this(null)
}
