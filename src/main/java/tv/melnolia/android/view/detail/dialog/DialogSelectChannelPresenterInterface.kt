package tv.melnolia.android.view.detail.dialog

import tv.melnolia.common.model.entity.Channel

/**
 * A presenter that opens the select-channel dialog: [dialogType] says what a picked channel is
 * used for, and the pick comes back through [onDialogChannelClicked].
 */
interface DialogSelectChannelPresenterInterface {

    enum class TYPE { TYPE_PLAY, TYPE_PLAY_FROM_BEGINNING, TYPE_PLAY_FROM_NOW, TYPE_RECORD }

    var dialogType: TYPE

    /** The picked channel carries the broadcast to act on as its currentEpg. */
    fun onDialogChannelClicked(channel: Channel, type: TYPE)
}
