package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a bitmap from one kind of source, down-sampled to about the size it will be shown at.
 */
abstract class BitmapDecoder {

    abstract fun decode(source: Any, options: BitmapFactory.Options): Bitmap?

    /**
     * Reads the bounds first, then decodes with the power-of-two sample size that keeps the
     * picture at or above reqWidth x reqHeight.
     */
    fun decodeSampled(source: Any, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(source, options)
        options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return decode(source, options)
    }
}
