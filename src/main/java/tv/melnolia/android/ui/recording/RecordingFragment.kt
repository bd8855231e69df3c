/*
 * Sets up the record list for RecordingPresenter as a vertical list with a gap between rows, and
 * update lets the host pass a reload on to the presenter.
 */
package tv.melnolia.android.ui.recording

import androidx.recyclerview.widget.LinearLayoutManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentRecordingBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.base.ListItemDecoration
import tv.melnolia.common.util.toPixels

@RequiresPresenter(RecordingPresenter::class)
class RecordingFragment : BaseFragment<RecordingPresenter, FragmentRecordingBinding>() {

    override val FIREBASE_SCREEN_NAME = "recording"

    override fun onCreateLayout() = R.layout.fragment_recording

    override fun FragmentRecordingBinding.initialize() {
        recordingList.layoutManager = LinearLayoutManager(context)
        // The gap is 10 passed through toPixels with this fragment's resources, then truncated to
        // an Int for the decoration.
        recordingList.addItemDecoration(ListItemDecoration(toPixels(10, resources).toInt()))
    }

    /** Reloads the records, e.g. when the tab is shown again. */
    fun update() {
        presenter.loadRecords()
    }
}
