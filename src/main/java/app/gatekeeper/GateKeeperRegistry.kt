/*
 * Stores gatekeepers in a concurrent map of concurrent maps, each level keyed by string.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    val gatekeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()
}
