package tv.melnolia.android.ui.base

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import tv.melnolia.android.util.ChannelRVItem
import tv.melnolia.android.util.RecordManager

/**
 * Touch callback of the live list: dragging reorders the channels, swiping a row to the side
 * records its current programme (or deletes that record) and springs the row back.
 */
class SwipeHelper(private val listener: SwipeHelperListener) : ItemTouchHelper.Callback() {

    interface SwipeHelperListener {
        fun canBeRecorded(pos: Int): Boolean
        fun canBeSwiped(pos: Int): Boolean
        fun isRecorded(pos: Int): Boolean
        fun onItemMoveList(from: Int, to: Int)
        fun isSwipeEnabled(): Boolean
    }

    private var recyclerView: RecyclerView? = null
    private val recordManager by lazy { RecordManager() }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        this.recyclerView = recyclerView
        if (!listener.isSwipeEnabled()) return 0
        val pos = viewHolder.adapterPosition
        val swipe = if (pos != RecyclerView.NO_POSITION && listener.canBeSwiped(pos)) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipe)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onItemMoveList(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        val adapter = recyclerView?.adapter
        if (pos != RecyclerView.NO_POSITION && (listener.canBeRecorded(pos) || listener.isRecorded(pos))) {
            val channel = ((adapter as? BindingRecyclerViewAdapter<*>)?.getAdapterItem(pos) as? ChannelRVItem)?.item
            channel?.currentEpg?.let { recordManager.saveOrDelete(it.asRecorded(channel)) }
        }
        // The row stays in the list: it is drawn again in place.
        adapter?.notifyItemChanged(pos)
    }

    /** Redraws rows that a swipe left half-moved while the screen was away. */
    fun onResume() {
        recyclerView?.adapter?.notifyDataSetChanged()
    }
}
