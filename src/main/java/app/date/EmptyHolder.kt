/*
 * Declares a singleton object with no members or state.
 */
package app.date

object EmptyHolder
