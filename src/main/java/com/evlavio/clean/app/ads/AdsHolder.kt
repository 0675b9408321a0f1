/*
 * Declares an empty class with no members or behavior.
 */
package com.evlavio.clean.app.ads

class AdsHolder
