/*
 * Models the uninstall screen as one of four states. It can be loading or empty. Progress carries
 * a pair of byte counts. Loaded carries the app list, byte totals and the active sort mode.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.app.StringDecoder

/**
 * State for Page UI
 */
sealed class UninstallState {
    /**
     * True only for Loaded and Progress, the two states that carry byte figures.
     */
    fun isSized(): Boolean {
        return this is Loaded || this is Progress
    }

    //show all apps and cache size and bytes size
    class Loaded(
        val apps: List<AppItem>,
        val cacheBytes: Long,
        val dataBytes: Long,
        val sortMode: UninstallResult
    ) : UninstallState()

    class Progress(
        val bytesDone: Long,
        val bytesTotal: Long
    ) : UninstallState()

    object Loading : UninstallState() {
        /**
         * Equality is by type, and hashCode returns a fixed constant to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Loading
        }

        override fun hashCode(): Int {
            return -1592295250
        }

        override fun toString(): String {
            return StringDecoder.decode("", "")
        }
    }

    object Empty : UninstallState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Empty
        }

        override fun hashCode(): Int {
            return 234404062
        }

        override fun toString(): String {
            return StringDecoder.decode("", "")
        }
    }
}
