/*
 * Declares an empty singleton object with no members.
 */
package com.evlavio.clean.app.push

object PushHelper
