package stat

import app.message.SocketRequests

/**
 * Statistics events of the screens: each is sent to the server as an app track record of the
 * given type, carrying the id it concerns.
 */
object StatTracker {

    @JvmStatic
    fun recordEvent(type: Int, id: Long) {
        SocketRequests.sendAppTrackRecord(type, id.toString(), System.currentTimeMillis())
    }
}
