/*
 * Handles a tap on a live channel: attaches the presenter's full displayed channel list to the
 * channel's current programme, asks the parent to play it without a guide, marks it opened, then
 * scrolls the list to it.
 */
package tv.melnolia.android.ui.live

import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.EpgCameFromWithList

internal class ChannelClickAction(private val presenter: LivePresenter, private val channel: Channel) : () -> Unit {
    override fun invoke() {
        val items = presenter.viewModel.items.map { it.item }

        channel.currentEpg?.epgCameFrom = EpgCameFromWithList(1, items)

        presenter.parent?.openPlayerWithoutEpg(channel)
        presenter.viewModel.openedChannel.set(channel)

        presenter.withView {
            scrollToPosition(
                    presenter.viewModel.items.indexOfFirst { ch -> ch.item.sameAs(channel) })
        }
    }
}
