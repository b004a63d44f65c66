package view

import android.content.Context
import android.media.AudioManager
import java.util.Locale

/**
 * Audio routing of a call and its remaining-time text. A call rings and talks on the
 * communication stream through the speaker; releasing it gives the device back its normal mode.
 */
object CallUtils {

    private fun audio(context: Context): AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmStatic
    fun onCallRinging(context: Context) {
        val am = audio(context)
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = true
    }

    @JvmStatic
    fun onCallConnected(context: Context) {
        val am = audio(context)
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = true
    }

    @JvmStatic
    fun onCallReleased(context: Context) {
        val am = audio(context)
        am.isSpeakerphoneOn = false
        am.mode = AudioManager.MODE_NORMAL
    }

    /** Seconds left as 0:ss. */
    @JvmStatic
    fun formatRemainTime(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60)
    }
}
