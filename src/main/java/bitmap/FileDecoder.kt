/*
 * Decodes a bitmap from a file path with the given options; any source that isn't a String fails
 * the cast.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object FileDecoder : BitmapDecoder() {

    override fun decode(source: Any, options: BitmapFactory.Options): Bitmap? {
        return decodeFile(source as String, options)
    }

    fun decodeFile(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
