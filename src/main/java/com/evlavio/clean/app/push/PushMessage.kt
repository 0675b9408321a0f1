/*
 * Immutable push data: title, timestamp and message, plus a nested payload holding code, summary
 * and text.
 */
package com.evlavio.clean.app.push

class PushMessage(
    @JvmField val title: String,
    @JvmField val timestamp: Long,
    @JvmField val payload: PushPayload,
    @JvmField val message: String
) {
    class PushPayload(
        @JvmField val code: Int,
        @JvmField val summary: String,
        @JvmField val text: String
    )
}
