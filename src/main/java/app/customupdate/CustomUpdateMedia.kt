/*
 * Groups optional gif and video media info; the no-argument constructor leaves both null.
 */
package app.customupdate

data class CustomUpdateMedia(
    val gif: CustomUpdateMediaInfo?,
    val video: CustomUpdateMediaInfo?
) {
    constructor() : this(null, null)
}
