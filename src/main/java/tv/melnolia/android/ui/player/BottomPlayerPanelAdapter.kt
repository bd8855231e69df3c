/*
 * Lists channels under the player, each row showing that channel's current programme. The
 * programme playing is found and marked by comparing programme ids with the player's channel.
 * setChannelDataset copies the given list, so later changes by the caller do not reach the
 * adapter, then redraws every row. A tapped row reaches the player only when its channel has a
 * current programme.
 */
package tv.melnolia.android.ui.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Channel

/**
 * The programmes under the player: each item is a channel paired with one programme. The one
 * playing is selected; a tap asks the player to play the tapped programme.
 */
class BottomPlayerPanelAdapter(private val player: PlayerInterface) :
    RecyclerView.Adapter<BottomPlayerPanelAdapter.ViewHolder>() {

    private var items: List<Channel> = emptyList()

    val channelDataset: List<Channel>
        get() = items

    fun setChannelDataset(dataset: List<Channel>) {
        items = ArrayList(dataset)
        notifyDataSetChanged()
    }

    /** Position of the programme playing now, -1 when it is not listed. */
    fun indexOfPlaying(): Int {
        val playing = player.channel.currentEpg ?: return -1
        // Matches by programme id, so an equal programme held in another object still counts; the
        // first match wins, and a channel without a current programme never matches.
        return items.indexOfFirst { it.currentEpg?.id == playing.id }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_player_panel, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val epg = item.currentEpg
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        holder.time.text = epg?.let { format.format(Date(it.startMillis)) }
        // Without a programme the row falls back to the channel name and shows no time.
        holder.name.text = epg?.name ?: item.name
        holder.channel.text = item.name
        // A programme on air now shows how much has aired, for example 50 halfway through; any
        // other programme shows how far its saved position reached; no programme shows 0.
        holder.progress.progress = when {
            epg == null -> 0
            epg.isNow -> item.runtimeProgress
            else -> epg.lastPositionProgress
        }
        holder.itemView.isSelected = epg != null && epg.id == player.channel.currentEpg?.id
        holder.itemView.setOnClickListener {
            epg?.also { player.onBottomItemClicked(it) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = ViewCompat.requireViewById(view, R.id.tv_bottom_item_time)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_bottom_item_name)
        val channel: TextView = ViewCompat.requireViewById(view, R.id.tv_bottom_item_channel)
        val progress: ProgressBar = ViewCompat.requireViewById(view, R.id.pb_bottom_item_progress)
    }
}
