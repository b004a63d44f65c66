/*
 * Keeps gate keepers per app id in concurrent maps; saving replaces an app's whole set, and later
 * entries with duplicate names overwrite earlier ones.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()


    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an unknown app id; list order is not specified by ConcurrentHashMap.
        return cache[appId]?.entries?.map { it.value }
    }

    fun saveGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            gateKeepers[gateKeeper.name] = gateKeeper
        }
        cache[appId] = gateKeepers
    }

}
