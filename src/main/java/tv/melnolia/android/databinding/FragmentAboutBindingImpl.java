/*
 * Keeps the about-screen views in step with an AboutPresenter and its ViewModel by recording what
 * changed in a bit mask and recomputing only the affected views. Setters and observable callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the mask
 * under the lock, reads the view model's epg and detail fields through null-safe chains, and
 * pushes text, visibility flags and the image into the views. Three observer slots are used: 0 for
 * the epg field, 1 for the detail field and 2 for the view model itself. Clicks on the image are
 * forwarded to the presenter's onTrailerClicked.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;
import tv.melnolia.android.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets click listeners created with this as their target call back into
 * _internalCallbackOnClick.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * about_trailer_play is located by its id and stored at index 15 of the bindings array; the
     * other views are located through layout tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_trailer_play, 15);
    }
    /**
     * Bits: 0x1 epg field changed, 0x2 detail field changed, 0x4 view model replaced or changed,
     * 0x8 presenter set, 0x10 full rebind. 0x20 and 0x40 exist only in the local copy inside
     * executeBindings. The initial -1 is overwritten with 0x10 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final tv.melnolia.android.view.detail.DetailAboutScrollViewView boundView0;
    @NonNull
    private final android.view.View.OnClickListener mboundView13androidViewViewOnClickListener;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-slot array, indices 0 to 15, that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used below (epg, detail, view model); the array
        // indices pair each view with its field in the base class.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        // Tags were only needed to find the views; clearing them leaves the tag free for other
        // uses.
        this.aboutCast.setTag(null);
        this.aboutCastTitle.setTag(null);
        this.aboutDescription.setTag(null);
        this.aboutDirector.setTag(null);
        this.aboutDirectorTitle.setTag(null);
        this.aboutEpgDescription.setTag(null);
        this.aboutEpgSubtitle.setTag(null);
        this.aboutEpgTitle.setTag(null);
        this.aboutGroupCast.setTag(null);
        this.aboutImage.setTag(null);
        this.aboutTag.setTag(null);
        this.aboutTagTitle.setTag(null);
        this.aboutTrailer.setTag(null);
        this.aboutTrailerConstraint.setTag(null);
        this.boundView0 = (tv.melnolia.android.view.detail.DetailAboutScrollViewView) bindings[0];
        this.boundView0.setTag(null);
        // Associates this binding with the root view, so a later lookup on the same root returns
        // it instead of binding again.
        setRootTag(root);
        // listeners
        mboundView13androidViewViewOnClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass runs every section, including attaching the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; this is enough because every mask tested in
                // executeBindings includes 0x10, so all sections run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings takes the flags, including while a rebind is queued but
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 28 are the same ids the setters pass to notifyPropertyChanged; any other id sets
        // nothing and returns false.
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.AboutPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.detail.AboutPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered for the presenter, so changes inside it are not seen; only calling
     * this again refreshes presenter-derived output. Bit 0x8 feeds only the subtitle (mask 0x1d).
     */
    public void setPresenter(@Nullable tv.melnolia.android.ui.detail.AboutPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tv.melnolia.android.ui.detail.AboutPresenter.ViewModel ViewModel) {
        // Moves the slot 2 observer from the old view model to the new one before storing it, so
        // changes on the old object no longer cause rebinds.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true signals that
        // a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEpg((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg>) object, fieldId);
            case 1 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail>) object, fieldId);
            case 2 :
                return onChangeViewModel((tv.melnolia.android.ui.detail.AboutPresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEpg(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg> ViewModelEpg, int fieldId) {
        // Only fieldId 0 counts as a change of the whole value; any other property id is ignored
        // and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail> ViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.detail.AboutPresenter.ViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailProgramAboutDescription = null;
        java.lang.String viewModelDetailProgramDirector = null;
        androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail> viewModelDetail = null;
        android.content.res.Resources presenterResources = null;
        // Fields are read once into locals so a setter running during the pass cannot change
        // values halfway through.
        tv.melnolia.android.ui.detail.AboutPresenter presenter = mPresenter;
        java.lang.String viewModelDetailProgramActors = null;
        java.lang.String viewModelDetailProgramPhoto = null;
        java.lang.String viewModelEpgEpisodeName = null;
        tv.melnolia.common.model.entity.FullDetail viewModelDetailGet = null;
        tv.melnolia.common.model.entity.Epg viewModelDetailBroadcast = null;
        tv.melnolia.common.model.entity.Detail viewModelDetailProgram = null;
        tv.melnolia.android.ui.detail.AboutPresenter.ViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailProgramName = null;
        java.lang.String epgTitle = null;
        java.lang.String viewModelEpgDetailEpisodesSubtitleWithoutChannelPresenterResources = null;
        boolean isViewModelEpgEpisodeDescriptionNull = false;
        java.lang.String viewModelDetailProgramTrailerUrl = null;
        java.lang.String viewModelEpgEpisodeDescription = null;
        androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg> viewModelEpg = null;
        boolean isViewModelDetailBroadcastTagTextNull = false;
        java.lang.String viewModelDetailBroadcastTagText = null;
        boolean isViewModelDetailProgramAboutDescriptionNull = false;
        boolean isViewModelDetailProgramActorsNull = false;
        tv.melnolia.common.model.entity.Epg viewModelEpgGet = null;
        boolean isViewModelDetailProgramTrailerUrlNull = false;
        boolean isViewModelDetailProgramDirectorNull = false;
        boolean isViewModelEpgEpisodeNameNull = false;

        // Resources are needed only for the subtitle; 0x1d covers full rebind, presenter, view
        // model and epg changes. With no presenter, null resources are passed on.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (presenter != null) {
                // read presenter.resources
                presenterResources = presenter.getResources();
            }
        }
        // 0x1f is the union of all inputs, so epg is re-read and re-registered in slot 0 on any
        // change; a null view model leaves viewModelEpg null and everything derived from it null.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.epg
                viewModelEpg = viewModel.getEpg();
            }
            updateRegistration(0, viewModelEpg);

            if (viewModelEpg != null) {
                // read viewModel.epg.get()
                viewModelEpgGet = viewModelEpg.get();
            }

            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelEpgGet != null) {
                    // read viewModel.epg.get().detailEpisodesSubtitleWithoutChannel(presenter.resources)
                    viewModelEpgDetailEpisodesSubtitleWithoutChannelPresenterResources = viewModelEpgGet.detailEpisodesSubtitleWithoutChannel(presenterResources);
                }
            }
            // 0x15 limits the episode description to full, view model and epg changes, since
            // detail and presenter do not affect it.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModelEpgGet != null) {
                    // read viewModel.epg.get().episode_description
                    viewModelEpgEpisodeDescription = viewModelEpgGet.getEpisode_description();
                }
                isViewModelEpgEpisodeDescriptionNull = (viewModelEpgEpisodeDescription) == (null);
            }
            // 0x17 includes the detail bit 0x2 because the title may fall back on the program
            // name.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModelEpgGet != null) {
                    // read viewModel.epg.get().episode_name
                    viewModelEpgEpisodeName = viewModelEpgGet.getEpisode_name();
                }
                isViewModelEpgEpisodeNameNull = (viewModelEpgEpisodeName) == (null);
                // the program name is only needed when the episode has no name
                if(isViewModelEpgEpisodeNameNull) {
                        // Example: episode_name "Pilot" sets 0x20 and the title is "Pilot"; a null
                        // episode_name sets 0x40, which triggers the program-name read below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x16 covers full, detail and view model changes; a null at any step of the chain
            // leaves the later strings null and their null flags true.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                updateRegistration(1, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }

                if (viewModelDetailGet != null) {
                    // read viewModel.detail.get().broadcast
                    viewModelDetailBroadcast = viewModelDetailGet.getBroadcast();
                    // read viewModel.detail.get().program
                    viewModelDetailProgram = viewModelDetailGet.getProgram();
                }

                if (viewModelDetailBroadcast != null) {
                    // read viewModel.detail.get().broadcast.tag_text
                    viewModelDetailBroadcastTagText = viewModelDetailBroadcast.getTagText();
                }
                if (viewModelDetailProgram != null) {
                    // read viewModel.detail.get().program.aboutDescription
                    viewModelDetailProgramAboutDescription = viewModelDetailProgram.getAboutDescription();
                    // read viewModel.detail.get().program.actors
                    viewModelDetailProgramActors = viewModelDetailProgram.getActors();
                    // read viewModel.detail.get().program.trailerUrl
                    viewModelDetailProgramTrailerUrl = viewModelDetailProgram.getTrailerUrl();
                    // read viewModel.detail.get().program.photo
                    viewModelDetailProgramPhoto = viewModelDetailProgram.getPhoto();
                    // read viewModel.detail.get().program.director
                    viewModelDetailProgramDirector = viewModelDetailProgram.getDirector();
                }

                isViewModelDetailBroadcastTagTextNull = (viewModelDetailBroadcastTagText) == (null);
                isViewModelDetailProgramAboutDescriptionNull = (viewModelDetailProgramAboutDescription) == (null);
                isViewModelDetailProgramActorsNull = (viewModelDetailProgramActors) == (null);
                isViewModelDetailProgramTrailerUrlNull = (viewModelDetailProgramTrailerUrl) == (null);
                isViewModelDetailProgramDirectorNull = (viewModelDetailProgramDirector) == (null);
            }
        }
        // This can run without the detail bits, for example when only epg changed and its episode
        // name is null, so detail is read and registered again here.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.detail
                viewModelDetail = viewModel.getDetail();
            }
            updateRegistration(1, viewModelDetail);

            if (viewModelDetail != null) {
                // read viewModel.detail.get()
                viewModelDetailGet = viewModelDetail.get();
            }
            if (viewModelDetailGet != null) {
                // read viewModel.detail.get().program
                viewModelDetailProgram = viewModelDetailGet.getProgram();
            }
            if (viewModelDetailProgram != null) {
                // read viewModel.detail.get().program.name
                viewModelDetailProgramName = viewModelDetailProgram.getName();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // With a null episode name and no detail, program name is also null, so the title text
            // becomes null.
            epgTitle = ((isViewModelEpgEpisodeNameNull) ? (viewModelDetailProgramName) : (viewModelEpgEpisodeName));
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Each setGone receives the matching null flag. Cast text, cast title and the cast
            // group all share the actors flag, and the trailer text and its container share the
            // trailer-url flag.
            tv.melnolia.android.util.DataBindingAdaptersKt.setText(this.aboutCast, viewModelDetailProgramActors);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutCast, isViewModelDetailProgramActorsNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutCastTitle, isViewModelDetailProgramActorsNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setText(this.aboutDescription, viewModelDetailProgramAboutDescription);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutDescription, isViewModelDetailProgramAboutDescriptionNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setText(this.aboutDirector, viewModelDetailProgramDirector);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutDirector, isViewModelDetailProgramDirectorNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutDirectorTitle, isViewModelDetailProgramDirectorNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutGroupCast, isViewModelDetailProgramActorsNull);
            // The photo URL is null whenever detail or program is missing.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.aboutImage, viewModelDetailProgramPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutTag, viewModelDetailBroadcastTagText);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutTag, isViewModelDetailBroadcastTagTextNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutTagTitle, isViewModelDetailBroadcastTagTextNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutTrailer, isViewModelDetailProgramTrailerUrlNull);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutTrailerConstraint, isViewModelDetailProgramTrailerUrlNull);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The description and its visibility are set together from the same read, so they
            // cannot disagree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutEpgDescription, viewModelEpgEpisodeDescription);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.aboutEpgDescription, isViewModelEpgEpisodeDescriptionNull);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // This runs on presenter changes too, because the subtitle depends on presenter
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutEpgSubtitle, viewModelEpgDetailEpisodesSubtitleWithoutChannelPresenterResources);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs under 0x17, so either the episode name or the fallback program name is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutEpgTitle, epgTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.aboutImage.setOnClickListener(mboundView13androidViewViewOnClickListener);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one listener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.melnolia.android.ui.detail.AboutPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The presenter is read once and checked, so a click before a presenter is set, or after
        // it is cleared, does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onTrailerClicked();
        }
    }
}
