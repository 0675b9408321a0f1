/*
 * Keeps a shared list of strings and a start position, and iterates the list once as a rotation
 * that begins at that position. updateItems replaces the list and moves the start to the position
 * of the given value. iterator builds its own rotated list, so later changes to items do not alter
 * an iteration already under way.
 */
package com.evlavio.clean.app.push

import com.evlavio.clean.app.StringDecoder
import logging.LogManager

object CyclicStringList : Iterable<String> {

    var items: List<String> = emptyList()
    var index = 0

    fun updateItems(lang: String, newItems: List<String>) {
        // List equality compares elements in order, so the same content skips logging and leaves
        // index where it was.
        if (items == newItems) return

        LogManager.say(
            StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                newItems.joinToString() +
                StringDecoder.decode("", "") + lang
        )

        items = newItems.toList()
        val idx = items.indexOf(lang)
        // indexOf gives -1 when lang is absent, so the start falls back to the first item; with
        // items [a, b, c] and lang b, index becomes 1.
        index = if (idx >= PushConfig.DefaultValues.ZERO) idx else PushConfig.DefaultValues.ZERO
    }

    override fun iterator(): Iterator<String> {
        if (items.isEmpty()) return CyclicIterator(emptyList())
        // items and index are public vars, so the modulo keeps a stale index in range; index 4
        // with three items starts at 1 and yields [b, c, a].
        val start = index % items.size
        val ordered = (items.subList(start, items.size) + items.subList(0, start))
            .toList()
        return CyclicIterator(ordered)
    }

    private class CyclicIterator(
        private val items: List<String>
    ) : Iterator<String> {
        private var index = 0

        /**
         * Iteration stops once every element has been returned; it does not wrap back to the
         * start.
         */
        override fun hasNext(): Boolean = index in items.indices

        override fun next(): String {
            val out = items[index]
            index++
            return out
        }
    }
}
