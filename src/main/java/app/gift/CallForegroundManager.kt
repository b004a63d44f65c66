package app.gift

import android.media.AudioManager
import android.media.ToneGenerator
import com.quabefen.base.BaseApplication
import util.CallAlertUtil

/**
 * The ring-back tone a caller hears while the other side rings, and the incoming-call alert.
 * startRinging ignores repeat calls; stopRinging, reset and onCallEnded silence everything.
 */
object CallForegroundManager {

    private var tone: ToneGenerator? = null

    @JvmStatic
    @Synchronized
    fun startRinging() {
        if (tone != null) {
            return
        }
        tone = try {
            ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80).also {
                it.startTone(ToneGenerator.TONE_SUP_RINGTONE)
            }
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    @Synchronized
    fun stopRinging() {
        tone?.let {
            it.stopTone()
            it.release()
        }
        tone = null
    }

    @JvmStatic
    fun reset() {
        stopRinging()
        CallAlertUtil.stopAlert(BaseApplication.getContext())
    }

    @JvmStatic
    fun onCallEnded() {
        reset()
    }
}
