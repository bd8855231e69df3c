package tv.melnolia.android.view.detail.dialog

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.util.SelectChannelRVItem

/** The channels the select-channel dialog lists, and how each row is bound. */
interface DialogSelectChannelViewModelInterface {
    var itemsDialogChannel: DiffObservableList<SelectChannelRVItem>
    var itemDialogChannelBinding: OnItemBind<SelectChannelRVItem>
}
