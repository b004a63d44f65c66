/*
 * Supplies a ViewPager2 with one fragment per media item in the given list, choosing a video or
 * photo fragment by the item's flag.
 */
package app.coin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quabefen.app.ui.profile.MediaPhotoFragment
import com.quabefen.app.ui.profile.VideoPlayerFragment
import me.nereo.multi_image_selector.bean.MISImageBean

class ImagePagerAdapter(
    private val activity: FragmentActivity,
    private val list: ArrayList<MISImageBean>
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val data = list[position]
        // Items with isVideo set open in VideoPlayerFragment. All others open in MediaPhotoFragment.
        return if (data.isVideo) {
            VideoPlayerFragment.newInstance(data)
        } else {
            MediaPhotoFragment.newInstance(data)
        }
    }

    /**
     * The page count follows the list's current size, and createFragment indexes the same list by
     * position.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
