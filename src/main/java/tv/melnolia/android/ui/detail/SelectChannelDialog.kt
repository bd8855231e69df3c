/*
 * Builds its whole content in the constructor: a full-width RecyclerView in a bottom sheet whose
 * rows use the view model's item binding and item list, each row getting a click listener when
 * bound.
 */
package tv.melnolia.android.ui.detail

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import tv.melnolia.android.util.SelectChannelRVItem
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelPresenterInterface
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface

/**
 * Bottom dialog that lists the channels broadcasting a programme. A tapped channel goes to the
 * presenter with the presenter's current dialog type.
 */
class SelectChannelDialog(
    context: Context,
    theme: Int,
    private val presenter: DialogSelectChannelPresenterInterface,
    viewModel: DialogSelectChannelViewModelInterface
) : BottomSheetDialog(context, theme) {

    init {
        val adapter = object : BindingRecyclerViewAdapter<SelectChannelRVItem>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: SelectChannelRVItem
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                // Set again on every bind, so a recycled row reports the item it now shows; the
                // click also closes the sheet.
                binding.root.setOnClickListener {
                    // dialogType is read when the row is tapped, not when the dialog is built.
                    presenter.onDialogChannelClicked(item.item, presenter.dialogType)
                    dismiss()
                }
            }
        }
        adapter.setItemBinding(ItemBinding.of(viewModel.itemDialogChannelBinding))
        adapter.setItems(viewModel.itemsDialogChannel)
        setContentView(RecyclerView(context).apply {
            // WRAP_CONTENT height lets the sheet size itself to its rows, e.g. three channels give
            // a three-row sheet.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
    }
}
