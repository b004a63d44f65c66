/*
 * Decodes a bitmap from a whole byte array with the given options; any source that isn't a
 * ByteArray fails the cast.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ByteArrayDecoder : BitmapDecoder() {
    override fun decode(source: Any, options: BitmapFactory.Options): Bitmap? {
        return decodeBytes(source as ByteArray, options)
    }

    fun decodeBytes(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
