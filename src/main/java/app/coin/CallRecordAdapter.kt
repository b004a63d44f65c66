/*
 * Shows call records in a RecyclerView, one row per record, with the other user's avatar, name,
 * time, duration and a direction icon. The adapter owns one list. setItems replaces it and
 * appendItems extends it, and each then refreshes the whole list. Each row holder stores its
 * position and record during bind. Tapping a row passes both to the item click listener, while the
 * call button starts a call to the record's user.
 */
package app.coin

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import app.databinding.CallRecordItemBinding
import image.ImageLoader
import com.quabefen.app.R
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.data.CallRecord
import com.quabefen.app.data.User
import util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CallRecordAdapter(private val context: Activity) : RecyclerAdapterBase() {

    /**
     * Backing list read by getItemCount and by each holder's bind; only setItems and appendItems
     * change it.
     */
    private val data = ArrayList<CallRecord>()

    inner class CallRecordViewHolder(
        private val binding: CallRecordItemBinding
    ) : BaseViewHolder(binding.root), View.OnClickListener {

        private var position: Int = 0

        // Set in bind and read by onClick, so a holder must be bound before its row is tapped.
        lateinit var record: CallRecord

        init {
            setOnItemClickListener(this)
        }

        override fun bind(position: Int) {
            this.position = position
            record = data[position]

            ImageLoader.load(
                record.user?.avatar_url,
                binding.userHead,
                dpToPx(48f),
                dpToPx(48f)
            )

            binding.name.text = AppUtils.nullToEmpty(record.user?.nick_name)
            binding.timeView.text = record.getChatTimeShow
            binding.durationView.text = formatDuration(record.duration)

            // A direction of 1 picks the incoming icon; every other value, including 0, shows the
            // outgoing icon.
            if (record.direction == 1) {
                binding.imageView.setImageResource(R.drawable.uiva_drawable_call_from_icon)
            } else {
                binding.imageView.setImageResource(R.drawable.uiva_drawable_call_to_icon)
            }

            binding.callView.setOnClickListener {
                val calledUser: User? = record.user
                // For records without a user, the call button does nothing.
                if (calledUser != null) {
                    UivaPageRouter.routeCall(context, calledUser, 24, 5)
                }
            }
        }

        // Puts the seconds into a cleared Calendar and formats its time, switching patterns at one
        // hour: 75 gives 01:15, while 3725 gives 01:02:05.
        private fun formatDuration(seconds: Int): String {
            val cal = Calendar.getInstance()
            cal.clear()
            cal[Calendar.SECOND] = seconds

            return if (seconds >= 60 * 60) {
                SimpleDateFormat("HH:mm:ss", Locale.US).format(cal.time)
            } else {
                SimpleDateFormat("mm:ss", Locale.US).format(cal.time)
            }
        }

        override fun onClick(v: View?) {
            itemClickListener?.onItemClick(position, record)
        }
    }

    override fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        super.bindItemViewHolder(holder, position)
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun appendItems(data: List<CallRecord>?) {
        // A null or empty batch returns before notifying, so no refresh happens.
        if (data.isNullOrEmpty()) {
            return
        }

        this.data.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemBinding = CallRecordItemBinding.inflate(inflater, parent, false)
        return CallRecordViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as BaseViewHolder, position)
    }

    fun setItems(data: List<CallRecord>?) {
        this.data.clear()

        if (!data.isNullOrEmpty()) {
            this.data.addAll(data)
        }
        notifyDataSetChanged()
    }
}
