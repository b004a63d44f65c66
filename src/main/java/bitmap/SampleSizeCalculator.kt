package bitmap

import android.graphics.BitmapFactory

object SampleSizeCalculator {
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var num = 1
        // A zero or negative request would keep the loop condition true forever, so it means no
        // downsampling.
        if (reqHeight <= 0 || reqWidth <= 0) {
            return 1
        }
        // Example: 4000x3000 at 1000x750 halves to 2000x1500, and the loop stops at 4.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // Largest power of two that keeps both halved sides at or above the requested size
            while (halfHeight / num >= reqHeight && halfWidth / num >= reqWidth) {
                num *= 2
            }
        }
        return num
    }
}
