/*
 * Keeps a row of page indicator dots in step with a ViewPager: the selected page's dot gets the
 * selected background and every other dot gets the normal one.
 */
package app.coin

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.quabefen.app.R

class GuidePageListener(private val llGuideGroup: LinearLayout) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        val count = llGuideGroup.childCount

        for (i in 0 until count) {
            // The modulo maps positions past the last dot back onto the dots: with 3 dots, page 4
            // selects dot 1.
            if (position % count == i) {
                (llGuideGroup.getChildAt(i))
                    .setBackgroundResource(R.drawable.uiva_drawable_vip_dot_white_seleted)
            } else {
                (llGuideGroup.getChildAt(i))
                    .setBackgroundResource(R.drawable.uiva_drawable_vip_dot_normal)
            }
        }
    }

}
