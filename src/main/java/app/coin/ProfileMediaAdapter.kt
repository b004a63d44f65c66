/*
 * Shows a list of UserProfileMedia items as thumbnails and covers VIP-only items with a lock when
 * the current user is not a VIP. setMediaList replaces the items and redraws; each MediaViewHolder
 * reads its item at bind time and either loads it normally or loads a cover with the lock shown.
 * buildImageBeans turns the same items into MISImageBean objects, copying URLs and sizes and
 * marking them locked by the same VIP rule that isAccessible applies. A tap stores its position in
 * layoutId, redraws, and passes the position and item to the click listener.
 */
package app.coin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.ClickableViewHolder
import app.databinding.PhotowallItemBinding
import image.ImageLoader
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaRecyclerAdapter
import com.quabefen.app.data.UserProfileMedia
import me.nereo.multi_image_selector.bean.MISImageBean

class ProfileMediaAdapter : UivaRecyclerAdapter {

    private val items = mutableListOf<UserProfileMedia>()
    /**
     * Output list of buildImageBeans; it is cleared on each call, so a list returned earlier
     * changes when the method runs again.
     */
    private val selectedMedia = mutableListOf<MISImageBean>()
    private var layoutId = 0
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private var userId: Long = 0L

    constructor(context: Activity) : super(context)

    constructor(context: Activity, userId: Long) : super(context) {
        this.userId = userId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val binding = PhotowallItemBinding.inflate(inflater, parent, false)
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ClickableViewHolder, position)
    }

    override fun bindItem(holder: ClickableViewHolder, position: Int) {
        super.bindItem(holder, position)
        holder.onBind(position)
    }

    override fun getItemCount(): Int = items.size

    fun buildImageBeans(): MutableList<MISImageBean> {
        selectedMedia.clear()
        if (items.isEmpty()) return selectedMedia

        // VIP status is read once per call, so every bean in one build uses the same lock
        // decision.
        val isVip = UivaApplication.getApplicationInstance().currentUser.isVip
        for (i in items.indices) {
            val item = items[i]
            // Items that are neither image nor video, or whose payload is null, are skipped, so 5
            // items with one null video give 4 beans and bean indices stop matching item
            // positions.
            if (item.isImage()) {
                val image = item.image
                if (image != null) {
                    val bean = MISImageBean()
                    bean.path = image.img_url
                    bean.id = item.id
                    // Locked only when the item is VIP-only and the current user is not a VIP, the
                    // negation of isAccessible.
                    bean.locked = if (item.onlyVip() && !isVip) true else false
                    bean.width = image.width
                    bean.height = image.height
                    selectedMedia.add(bean)
                }
            } else if (item.isVideo()) {
                val video = item.video
                if (video != null) {
                    val bean = MISImageBean()
                    bean.path = video.video_url
                    bean.coverUrl = video.cover_url
                    bean.isVideo = true
                    bean.id = item.id
                    bean.locked = if (item.onlyVip() && !isVip) true else false
                    bean.width = video.width
                    bean.height = video.height
                    bean.duration = video.duration
                    selectedMedia.add(bean)
                }
            }
        }
        return selectedMedia
    }

    inner class MediaViewHolder(
        private val binding: PhotowallItemBinding
    ) : ClickableViewHolder(binding.root), View.OnClickListener {

        private var position = 0
        lateinit var mData: UserProfileMedia

        init {
            setOnItemClickListener(this)
        }

        override fun onBind(index: Int) {
            position = index
            mData = items[position]
            // Images use their image URL and everything else uses the video cover URL; either can
            // be null.
            val url = if (mData.isImage()) {
                mData.image?.img_url
            } else {
                mData.video?.cover_url
            }
            // 重置复用视图的状态
            binding.coverBg.visibility = View.GONE
            binding.videoView.visibility = if (mData.isVideo()) View.VISIBLE else View.GONE
            binding.lockView.visibility = View.GONE

            // With a null URL nothing is loaded, so headView keeps whatever it last showed.
            if (url != null) {
                // 判断是否有权限
                if (isAccessible(mData)) {
                    // Accessible items load at 135 by 180 dp.
                    ImageLoader.load(url, binding.headView, dpToPx(135f), dpToPx(180f))
                } else {
                    // 对于视频, 需要在做封面处理
                    if (mData.isVideo()) {
                        binding.videoView.visibility = View.VISIBLE
                        // Locked videos go through loadVideoCover and locked images load a URL
                        // resized to 135 by 180 dp; both loads request 300 by 300.
                        ImageLoader.loadVideoCover(url, binding.headView, 300, 300)
                    } else {
                        val thumbUrl = ImageLoader.resizeUrl(url, dpToPx(135f), dpToPx(180f))
                        ImageLoader.load(thumbUrl, binding.headView, 300, 300)
                    }
                    binding.lockView.visibility = View.VISIBLE
                }
            }

            if (mData.isVideo()) {
                binding.videoView.visibility = View.VISIBLE
            } else {
                binding.videoView.visibility = View.GONE
            }
        }

        override fun onClick(v: View?) {
            layoutId = position
            notifyDataSetChanged()
            // Reports the bind-time position, not adapterPosition.
            itemClickListener.invoke(position, mData)
        }
    }

    fun setMediaList(data: List<UserProfileMedia>?) {
        // A null argument just clears the list; the screen is redrawn in either case.
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        StringBuilder().append("AnchorAdaptger setRefreshData ").append(items.size)
        notifyDataSetChanged()
    }

    private fun isAccessible(media: UserProfileMedia): Boolean {
        // True for items that are not VIP-only, and for every item when the current user is a VIP.
        return !media.onlyVip() || UivaApplication.getApplicationInstance().currentUser.isVip
    }
}
