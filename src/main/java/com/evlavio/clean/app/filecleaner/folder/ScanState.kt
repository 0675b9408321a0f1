/*
 * Closed set of screen states; only FoundState carries data (paths) and ClearedState a count.
 */
package com.evlavio.clean.app.filecleaner.folder

sealed class ScanState {
    data object LoadingState : ScanState()
    data object IdleState : ScanState()
    data object EmptyState : ScanState()
    /**
     * Exposes the given ArrayList as a read-only List without copying it.
     */
    class FoundState(paths: ArrayList<String>) : ScanState() {
        val paths: List<String> = paths
    }
    class ClearedState(val count: Int) : ScanState()
}
