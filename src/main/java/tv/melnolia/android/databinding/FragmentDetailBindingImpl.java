/*
 * Keeps the views of a title detail screen in step with a presenter and its view model. Each
 * observable the view model exposes is registered under a local slot from 0 to 6, and a change
 * notification ORs a bit into a shared dirty mask. When a rebind runs, executeBindings takes and
 * clears that mask under the lock, reads only the values whose bits are set, derives visibility
 * flags, backgrounds, an icon and a padding, and pushes them to the views. Click and long-click
 * wrappers carry a numeric source id and route back into two dispatch methods that call the
 * current presenter. Every access to the dirty mask is synchronized on this binding, so setters,
 * change callbacks and the rebind never lose each other's bits.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;

/**
 * Implements both callback listener interfaces so the seven listener wrappers built in the
 * constructor can call back into this object with their source id.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding implements tv.melnolia.android.generated.callback.OnLongClickListener.Listener, tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing nested for mapBindings to build.
        sIncludes = null;
        // Views that have ids but no bound expressions, each mapped to its slot in the bindings
        // array. They take slots 21 to 29, after the bound views in slots 0 to 20, which is why
        // mapBindings is asked for 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_bottom, 21);
        sViewsWithIds.put(R.id.detail_tab, 22);
        sViewsWithIds.put(R.id.detail_tab1, 23);
        sViewsWithIds.put(R.id.detail_tab2, 24);
        sViewsWithIds.put(R.id.detail_tab3, 25);
        sViewsWithIds.put(R.id.detail_pager, 26);
        sViewsWithIds.put(R.id.detail_pending_icon, 27);
        sViewsWithIds.put(R.id.detail_pending_title, 28);
        sViewsWithIds.put(R.id.detail_pending_message, 29);
    }
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback112;
    /**
     * The listener fields are final and assigned once in the constructor, so the same wrapper
     * objects serve every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback110;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 30-slot array, placing bound views at
     * their own index and the id-only views at the indices taken from sViewsWithIds.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observable slots, matching registration ids
     * 0 to 6 used by updateRegistration and onFieldChange; each cast picks a view out of the
     * mapped array by its slot.
     */
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[20]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (tv.melnolia.android.view.detail.DetailMainScrollView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[29]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (com.google.android.material.tabs.TabItem) bindings[23]
            , (com.google.android.material.tabs.TabItem) bindings[24]
            , (com.google.android.material.tabs.TabItem) bindings[25]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clearing the tags removes the markers that were used to find the views while mapping.
        this.bgDetailPoster.setTag(null);
        this.detailActionButtonPlay.setTag(null);
        this.detailActionButtonPlayFromBeginning.setTag(null);
        this.detailActionButtonRecord.setTag(null);
        this.detailBottomArrow.setTag(null);
        this.detailContainer.setTag(null);
        this.detailErrorMessage.setTag(null);
        this.detailGenre.setTag(null);
        this.detailInvalidGroup.setTag(null);
        this.detailNestedScrollView.setTag(null);
        this.detailPoster.setTag(null);
        this.detailPosterLarge.setTag(null);
        this.detailPosterLargeShadow.setTag(null);
        this.detailProgress.setTag(null);
        this.detailRating.setTag(null);
        this.detailTitle.setTag(null);
        this.detailTop1.setTag(null);
        this.detailTop2.setTag(null);
        this.detailViewHelperLandscape.setTag(null);
        this.detailYearCountry.setTag(null);
        this.llDetailActionButtons.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback112 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 3);
        mCallback107 = new tv.melnolia.android.generated.callback.OnClickListener(this, 6);
        mCallback109 = new tv.melnolia.android.generated.callback.OnClickListener(this, 4);
        mCallback113 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 7);
        mCallback108 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback106 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback110 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 5);
        // invalidateAll must run after the listener fields are set, because the first rebind
        // attaches those listeners under the 0x800 bit.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 to 0x20 are observable slots 0 to 5 (detail, hasEpgMoreChannels,
     * isPlaying, isPortrait, epgDetail, showDetailOverVideo), 0x40 is the view model, 0x80 the
     * presenter, 0x100 to 0x400 single view model properties, and 0x800 means everything. Higher
     * bits exist only in the local copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 alone is enough, because every first-level mask in
                // executeBindings includes it; this also replaces the all-ones start value of the
                // field when the constructor calls this method.
                mDirtyFlags = 0x800L;
        }
        // Only asks for a rebind; the view updates themselves happen later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x800 left by invalidateAll before the
            // first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 28 are the presenter and viewModel variables of this layout; any other id
        // returns false, telling the caller the layout has no such variable, and the value is
        // ignored.
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.DetailPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.detail.DetailPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.detail.DetailPresenter Presenter) {
        // The presenter isn't registered as an observable, so only replacing it triggers a rebind;
        // bit 0x80 makes executeBindings refetch the presenter drawables, the padding and the
        // tablet check.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged with 16 informs observers of this binding that the variable
        // changed; the rebind itself comes from requestRebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.detail.DetailPresenter.ViewModel ViewModel) {
        // Registering under slot 6 first moves the listener from any previous view model to the
        // new one, or to none when it is null, so later property changes on it arrive as
        // onFieldChange case 6.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every first-level mask in executeBindings, so a new view model
            // recomputes all the values derived from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the slot an observable was registered under. Returning true means the change
        // affects these views and a rebind is requested, while false means it is ignored; slots 0
        // to 5 are the observables read in executeBindings, and slot 6 is the view model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelHasEpgMoreChannels((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPortrait((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEpgDetail((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDetailOverVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((tv.melnolia.android.ui.detail.DetailPresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the library id for "all properties", which ObservableField and
     * ObservableBoolean send when their value is set; any other id is not a change of the held
     * value and returns false.
     */
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the detail handler; each observable owns one bit, here 0x2, and the later
     * handlers use 0x4 to 0x20.
     */
    private boolean onChangeViewModelHasEpgMoreChannels(androidx.databinding.ObservableBoolean ViewModelHasEpgMoreChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPortrait(androidx.databinding.ObservableBoolean ViewModelIsPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpgDetail(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg> ViewModelEpgDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetailOverVideo(androidx.databinding.ObservableBoolean ViewModelShowDetailOverVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.detail.DetailPresenter.ViewModel ViewModel, int fieldId) {
        // A general change marks the whole view model with 0x40. The three specific ids mark only
        // the bits of their dependent views: 0x100 reaches the progress bar through getLoading,
        // 0x200 the error message and invalid group through getLoadingFailed, and 0x400 the
        // content hiding through getLoaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during the rest of the
        // method sets a fresh bit and causes another pass rather than being lost. Bits above 0x800
        // that are ORed into the local copy are branch markers; each records which side of a
        // condition was taken, so later blocks fetch only what that side needs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both variables once keeps the whole pass on one presenter and one view model,
        // even if a setter replaces them meanwhile.
        tv.melnolia.android.ui.detail.DetailPresenter presenter = mPresenter;
        tv.melnolia.android.ui.detail.DetailPresenter.ViewModel viewModel = mViewModel;
        // Derived values start at null, false or 0 and keep those defaults whenever the view model
        // or an observable is null; with a null view model the texts end up empty and the content
        // and rating end up hidden.
        java.lang.String viewModelDetailProgramNameTitle = null;
        java.lang.String viewModelDetailBroadcastTagText = null;
        java.lang.String viewModelDetailPoster = null;
        java.lang.CharSequence viewModelDetailProgramRatingWithSmallerPercentage = null;
        java.lang.String viewModelDetailProgramDisplayYearCountry = null;
        boolean viewModelDetailProgramIsNull = false;
        int viewModelDetailProgramCsfdRating = 0;
        boolean viewModelDetailProgramCsfdRatingLessThanOne = false;
        boolean viewModelHasEpgMoreChannelsGet = false;
        boolean viewModelHasBroadcastId = false;
        boolean viewModelNotLoading = false;
        androidx.databinding.ObservableBoolean viewModelIsPlaying = null;
        boolean viewModelIsPlayingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsPortrait = null;
        boolean viewModelIsPortraitGet = false;
        boolean viewModelNotPortrait = false;
        androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg> viewModelEpgDetail = null;
        tv.melnolia.common.model.entity.Epg viewModelEpgDetailGet = null;
        boolean epgNotNow = false;
        boolean epgCannotRecord = false;
        boolean epgNotBackwardsPlayable = false;
        boolean epgRecorded = false;
        int recordIcon = 0;
        boolean viewModelLoadingFailed = false;
        boolean viewModelNotLoadingFailed = false;
        android.graphics.drawable.Drawable actionButtonMoreBackground = null;
        android.graphics.drawable.Drawable actionButtonBackground = null;
        boolean presenterNotTablet = false;
        boolean viewModelNotLoaded = false;
        boolean epgNoRecentlyWatched = false;
        boolean epgNotRecorded = false;
        boolean notRecordedWithMoreChannels = false;
        android.graphics.drawable.Drawable playBackground = null;
        boolean hasBroadcastIdOrNotTablet = false;
        boolean hideContent = false;
        boolean hidePlayButton = false;
        float recordIconPadding = 0.0F;
        android.graphics.drawable.Drawable recordBackground = null;
        boolean hideInvalidGroup = false;
        float recordButtonPadding = 0.0F;
        boolean viewModelShowDetailOverVideoGet = false;
        boolean hideTop = false;
        boolean hideRating = false;

        // 0xfff covers every externally set bit, so this first stage runs only when something
        // outside actually changed; later stages also react to the branch bits set here.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0xc6d groups every consumer of viewModel.detail: the texts and posters (0x841),
            // the content hiding (0xc41) and the rating visibility (0x86d). It shares the
            // isPlaying and isPortrait bits because the rating also hides along with the top
            // views.
            if ((dirtyFlags & 0xc6dL) != 0) {
                androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail> viewModelDetail = null;
                tv.melnolia.common.model.entity.FullDetail viewModelDetailGet = null;
                tv.melnolia.common.model.entity.Detail viewModelDetailProgram = null;

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                // updateRegistration runs even when viewModelDetail is null, which drops an
                // earlier registration in slot 0 so a replaced field no longer triggers rebinds.
                updateRegistration(0, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }

                // Each getter in the chain is guarded, so a null detail or broadcast leaves the
                // tag text and poster null rather than throwing.
                if ((dirtyFlags & 0x841L) != 0) {
                    tv.melnolia.common.model.entity.Epg viewModelDetailBroadcast = null;

                    if (viewModelDetailGet != null) {
                        // read viewModel.detail.get().getBroadcast()
                        viewModelDetailBroadcast = viewModelDetailGet.getBroadcast();
                        // read viewModel.detail.get().getPoster()
                        viewModelDetailPoster = viewModelDetailGet.getPoster();
                    }
                    if (viewModelDetailBroadcast != null) {
                        // read viewModel.detail.get().getBroadcast().getTagText()
                        viewModelDetailBroadcastTagText = viewModelDetailBroadcast.getTagText();
                    }
                }

                if (viewModelDetailGet != null) {
                    // read viewModel.detail.get().getProgram()
                    viewModelDetailProgram = viewModelDetailGet.getProgram();
                }

                if ((dirtyFlags & 0x841L) != 0 && viewModelDetailProgram != null) {
                    // read viewModel.detail.get().getProgram().getNameTitle()
                    viewModelDetailProgramNameTitle = viewModelDetailProgram.getNameTitle();
                    // read viewModel.detail.get().getProgram().getRatingWithSmallerPercentage()
                    viewModelDetailProgramRatingWithSmallerPercentage = viewModelDetailProgram.getRatingWithSmallerPercentage();
                    // read viewModel.detail.get().getProgram().getDisplayYearCountry()
                    viewModelDetailProgramDisplayYearCountry = viewModelDetailProgram.getDisplayYearCountry();
                }
                // Bits 0x20000000 and 0x10000000 record whether the program is null. Only the
                // non-null side needs viewModel.loaded, read further down, because hideContent is
                // already true as soon as the program is missing.
                if ((dirtyFlags & 0xc41L) != 0) {

                    // read viewModel.detail.get().getProgram() == null
                    viewModelDetailProgramIsNull = viewModelDetailProgram == null;
                    if(viewModelDetailProgramIsNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // A missing program keeps the rating at 0, so ratingLessThanOne is true. Bit
                // 0x100000000 marks a rating of 1 or more, the only case where hideRating still
                // depends on hideTop. For example, a rating of 0 sets 0x200000000 and the rating
                // hides at once, while 75 sets 0x100000000 and isPlaying is read again later.
                if ((dirtyFlags & 0x86dL) != 0) {

                    if (viewModelDetailProgram != null) {
                        // read viewModel.detail.get().getProgram().getCsfdRating()
                        viewModelDetailProgramCsfdRating = viewModelDetailProgram.getCsfdRating();
                    }

                    // read viewModel.detail.get().getProgram().getCsfdRating() < 1
                    viewModelDetailProgramCsfdRatingLessThanOne = viewModelDetailProgramCsfdRating < 1;
                    if(viewModelDetailProgramCsfdRatingLessThanOne) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // hasEpgMoreChannels drives two decisions. When true, 0x80000 asks a later stage to
            // read isRecorded for the record background, and 0x2000000 or 0x1000000 chooses which
            // presenter drawable the play buttons need. For example, true sets 0x80000 and
            // 0x2000000, which fetches bg_detail_action_button_more.
            if ((dirtyFlags & 0x8d2L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasEpgMoreChannels = null;

                if (viewModel != null) {
                    // read viewModel.hasEpgMoreChannels
                    viewModelHasEpgMoreChannels = viewModel.getHasEpgMoreChannels();
                }
                updateRegistration(1, viewModelHasEpgMoreChannels);

                if (viewModelHasEpgMoreChannels != null) {
                    // read viewModel.hasEpgMoreChannels.get()
                    viewModelHasEpgMoreChannelsGet = viewModelHasEpgMoreChannels.get();
                }
                if(viewModelHasEpgMoreChannelsGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if((dirtyFlags & 0x8c2L) != 0) {
                    if(viewModelHasEpgMoreChannelsGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // A broadcastId above 0 makes hasBroadcastIdOrNotTablet true without asking the
            // presenter; 0x4000000 marks the zero or negative case, the only one where
            // presenter.isTablet is called.
            if ((dirtyFlags & 0xac0L) != 0) {
                long viewModelBroadcastId = 0;

                if (viewModel != null) {
                    // read viewModel.broadcastId
                    viewModelBroadcastId = viewModel.getBroadcastId();
                }

                // read viewModel.broadcastId > 0
                viewModelHasBroadcastId = viewModelBroadcastId > 0L;
                if(viewModelHasBroadcastId) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // viewModelNotLoading is the flag the progress bar takes; with a null view model,
            // loading stays false and the flag is true.
            if ((dirtyFlags & 0x940L) != 0) {
                boolean viewModelLoading = false;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                viewModelNotLoading = !viewModelLoading;
            }
            // This block must come before the isPortrait block, because that block tests bit
            // 0x800000000, which only this block sets when isPlaying is true. Mask 0x10000086c
            // also accepts the rating branch bit, so the same decision serves both paths that read
            // isPlaying.
            if ((dirtyFlags & 0x86cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                updateRegistration(2, viewModelIsPlaying);

                if (viewModelIsPlaying != null) {
                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = viewModelIsPlaying.get();
                }
                if((dirtyFlags & 0x10000086cL) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // The poster background and small poster take viewModelNotPortrait, while the large
            // poster, its shadow and the landscape helper take viewModelIsPortraitGet. While
            // playing, 0x20000 marks landscape, the only orientation where showDetailOverVideo
            // affects hideTop.
            if ((dirtyFlags & 0x848L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPortrait
                    viewModelIsPortrait = viewModel.isPortrait();
                }
                updateRegistration(3, viewModelIsPortrait);

                if (viewModelIsPortrait != null) {
                    // read viewModel.isPortrait.get()
                    viewModelIsPortraitGet = viewModelIsPortrait.get();
                }
                viewModelNotPortrait = !viewModelIsPortraitGet;
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(viewModelNotPortrait) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // epgDetail feeds the record button icon, background and padding (0x850, 0x8d0) and,
            // through 0x80000000, the recently-watched check. A null epg leaves isNow, canRecord
            // and backwardsPlayable false, so epgCannotRecord and epgNotBackwardsPlayable become
            // true.
            if ((dirtyFlags & 0x8d0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.epgDetail
                    viewModelEpgDetail = viewModel.getEpgDetail();
                }
                updateRegistration(4, viewModelEpgDetail);

                if (viewModelEpgDetail != null) {
                    // read viewModel.epgDetail.get()
                    viewModelEpgDetailGet = viewModelEpgDetail.get();
                }

                if ((dirtyFlags & 0x850L) != 0) {
                    boolean epgNow = false;
                    boolean epgCanRecord = false;
                    boolean epgBackwardsPlayable = false;

                    if (viewModelEpgDetailGet != null) {
                        // read viewModel.epgDetail.get().isNow()
                        epgNow = viewModelEpgDetailGet.isNow();
                        // read viewModel.epgDetail.get().getCanRecord()
                        epgCanRecord = viewModelEpgDetailGet.getCanRecord();
                        // read viewModel.epgDetail.get().isBackwardsPlayable()
                        epgBackwardsPlayable = viewModelEpgDetailGet.isBackwardsPlayable();
                    }
                    epgNotNow = !epgNow;
                    epgCannotRecord = !epgCanRecord;
                    epgNotBackwardsPlayable = !epgBackwardsPlayable;
                    // Only a program that isn't now needs getRecentlyWatchedId; for a current
                    // program the play button flag stays false.
                    if(epgNotNow) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                if (viewModelEpgDetailGet != null) {
                    // read viewModel.epgDetail.get().isRecorded()
                    epgRecorded = viewModelEpgDetailGet.isRecorded();
                }
                if((dirtyFlags & 0x850L) != 0) {
                    if(epgRecorded) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x800000 marks a recorded program, which needs presenter.toPx(28) for the record
                // button padding; 0x400000 leaves the padding at 0.
                if((dirtyFlags & 0x8d0L) != 0) {
                    if(epgRecorded) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                if ((dirtyFlags & 0x850L) != 0) {

                    // read viewModel.epgDetail.get().isRecorded() ? R.drawable.ic_delete_icon : R.drawable.ic_rec_detail
                    recordIcon = epgRecorded ? R.drawable.ic_delete_icon : R.drawable.ic_rec_detail;
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingFailed
                    viewModelLoadingFailed = viewModel.getLoadingFailed();
                }
                // Inverted so that the error message takes true while loading hasn't failed.
                viewModelNotLoadingFailed = !viewModelLoadingFailed;
            }
        }
        // This second stage reacts only to branch bits and asks the presenter for a drawable or
        // its tablet check only on the sides chosen above. With a null presenter it leaves those
        // values null or false.
        if ((dirtyFlags & 0x7000000L) != 0) {

            if ((dirtyFlags & 0x2000000L) != 0) {

                if (presenter != null) {
                    // read presenter.getDrawable(R.drawable.bg_detail_action_button_more)
                    actionButtonMoreBackground = presenter.getDrawable(R.drawable.bg_detail_action_button_more);
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {

                if (presenter != null) {
                    // read presenter.getDrawable(R.drawable.bg_detail_action_button)
                    actionButtonBackground = presenter.getDrawable(R.drawable.bg_detail_action_button);
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                boolean presenterIsTablet = false;

                if (presenter != null) {
                    // read presenter.isTablet()
                    presenterIsTablet = presenter.isTablet();
                }
                // With a null presenter, presenterIsTablet stays false, so presenterNotTablet is
                // true, as it would be on a phone.
                presenterNotTablet = !presenterIsTablet;
            }
        }
        // Each of 0x10000000 (program present), 0x100000000 (rating of 1 or more), 0x80000000 (epg
        // not now) and 0x80000 (more channels) asks for a value that an earlier short-circuit
        // skipped.
        if ((dirtyFlags & 0x190080000L) != 0) {

            if ((dirtyFlags & 0x10000000L) != 0) {
                boolean viewModelLoaded = false;

                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelLoaded = viewModel.getLoaded();
                }
                // Content stays visible only when the program exists and loaded is true; a null
                // view model counts as not loaded.
                viewModelNotLoaded = !viewModelLoaded;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                updateRegistration(2, viewModelIsPlaying);

                if (viewModelIsPlaying != null) {
                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = viewModelIsPlaying.get();
                }
                if((dirtyFlags & 0x10000086cL) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80080000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.epgDetail
                    viewModelEpgDetail = viewModel.getEpgDetail();
                }
                updateRegistration(4, viewModelEpgDetail);

                if (viewModelEpgDetail != null) {
                    // read viewModel.epgDetail.get()
                    viewModelEpgDetailGet = viewModelEpgDetail.get();
                }

                if ((dirtyFlags & 0x80000000L) != 0) {
                    java.lang.Long epgRecentlyWatchedId = null;

                    if (viewModelEpgDetailGet != null) {
                        // read viewModel.epgDetail.get().getRecentlyWatchedId()
                        epgRecentlyWatchedId = viewModelEpgDetailGet.getRecentlyWatchedId();
                    }

                    // read !(safeUnbox(viewModel.epgDetail.get().getRecentlyWatchedId()) > 0)
                    epgNoRecentlyWatched = !(androidx.databinding.ViewDataBinding.safeUnbox(epgRecentlyWatchedId) > 0L);
                }

                if ((dirtyFlags & 0x80000L) != 0) {

                    if (viewModelEpgDetailGet != null) {
                        // read viewModel.epgDetail.get().isRecorded()
                        epgRecorded = viewModelEpgDetailGet.isRecorded();
                    }
                    if((dirtyFlags & 0x850L) != 0) {
                        if(epgRecorded) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x8d0L) != 0) {
                        if(epgRecorded) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // epgNotRecorded is computed only on the more-channels path and otherwise
                    // stays false, which agrees with notRecordedWithMoreChannels being false when
                    // there are no more channels.
                    epgNotRecorded = !epgRecorded;
                }
            }
        }
        if ((dirtyFlags & 0x8d2L) != 0) {

            // read viewModel.hasEpgMoreChannels.get() && !viewModel.epgDetail.get().isRecorded()
            notRecordedWithMoreChannels = viewModelHasEpgMoreChannelsGet && epgNotRecorded;
            // 0x8000 asks for the "more" drawable for the record button and 0x4000 for the plain
            // one. For example, more channels and not recorded gives 0x8000, while recorded or no
            // more channels gives 0x4000.
            if(notRecordedWithMoreChannels) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x8c2L) != 0) {

            // read viewModel.hasEpgMoreChannels.get() ? bg_detail_action_button_more : bg_detail_action_button
            playBackground = viewModelHasEpgMoreChannelsGet ? actionButtonMoreBackground : actionButtonBackground;
        }
        if ((dirtyFlags & 0xac0L) != 0) {

            // read viewModel.broadcastId > 0 || !presenter.isTablet()
            hasBroadcastIdOrNotTablet = viewModelHasBroadcastId || presenterNotTablet;
            // 0x100000 marks the false case, the only one where loadingFailed must still be read
            // for hideInvalidGroup.
            if(hasBroadcastIdOrNotTablet) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0xc41L) != 0) {

            // read viewModel.detail.get().getProgram() == null || !viewModel.loaded
            hideContent = viewModelDetailProgramIsNull || viewModelNotLoaded;
        }
        // hidePlayButton becomes true only for a program that isn't now and has no recently
        // watched id above 0; a current program keeps it false.
        if ((dirtyFlags & 0x850L) != 0 && epgNotNow) {

            // read !viewModel.epgDetail.get().isNow() && no recently watched id
            hidePlayButton = epgNoRecentlyWatched;
        }
        // This third stage fetches the record button drawables and padding according to 0x8000,
        // 0x4000 and 0x800000; a null presenter leaves them null and the padding at 0.
        if ((dirtyFlags & 0x80c000L) != 0) {

            if ((dirtyFlags & 0x8000L) != 0 && presenter != null) {
                // read presenter.getDrawable(R.drawable.bg_detail_action_button_more)
                actionButtonMoreBackground = presenter.getDrawable(R.drawable.bg_detail_action_button_more);
            }
            if ((dirtyFlags & 0x4000L) != 0 && presenter != null) {
                // read presenter.getDrawable(R.drawable.bg_detail_action_button)
                actionButtonBackground = presenter.getDrawable(R.drawable.bg_detail_action_button);
            }
            if ((dirtyFlags & 0x800000L) != 0 && presenter != null) {
                // read presenter.toPx(28)
                recordIconPadding = presenter.toPx(28);
            }
        }
        // 0x800000000 (playing) needs the orientation and, in landscape, showDetailOverVideo;
        // 0x100000 needs loadingFailed.
        if ((dirtyFlags & 0x800100000L) != 0) {

            if ((dirtyFlags & 0x800000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPortrait
                    viewModelIsPortrait = viewModel.isPortrait();
                }
                updateRegistration(3, viewModelIsPortrait);

                if (viewModelIsPortrait != null) {
                    // read viewModel.isPortrait.get()
                    viewModelIsPortraitGet = viewModelIsPortrait.get();
                }
                viewModelNotPortrait = !viewModelIsPortraitGet;
                if(viewModelNotPortrait) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
                // read viewModel.loadingFailed
                viewModelLoadingFailed = viewModel.getLoadingFailed();
            }
        }
        if ((dirtyFlags & 0x8d2L) != 0) {

            // read notRecordedWithMoreChannels ? bg_detail_action_button_more : bg_detail_action_button
            recordBackground = notRecordedWithMoreChannels ? actionButtonMoreBackground : actionButtonBackground;
        }
        if ((dirtyFlags & 0xac0L) != 0) {

            // For example, broadcastId 0 on a tablet with loadingFailed false gives false, and
            // broadcastId 5 gives true.
            hideInvalidGroup = hasBroadcastIdOrNotTablet || viewModelLoadingFailed;
        }
        if ((dirtyFlags & 0x8d0L) != 0) {

            // read viewModel.epgDetail.get().isRecorded() ? presenter.toPx(28) : 0
            recordButtonPadding = epgRecorded ? recordIconPadding : 0.0F;
        }
        // showDetailOverVideo is read and registered in slot 5 only while playing in landscape,
        // the one state in which it changes hideTop.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelShowDetailOverVideo = null;

            if (viewModel != null) {
                // read viewModel.showDetailOverVideo
                viewModelShowDetailOverVideo = viewModel.getShowDetailOverVideo();
            }
            updateRegistration(5, viewModelShowDetailOverVideo);

            if (viewModelShowDetailOverVideo != null) {
                // read viewModel.showDetailOverVideo.get()
                viewModelShowDetailOverVideoGet = viewModelShowDetailOverVideo.get();
            }
        }
        if ((dirtyFlags & 0x800000000L) != 0) {

            // read !(!viewModel.isPortrait.get() && viewModel.showDetailOverVideo.get())
            hideTop = !(viewModelNotPortrait && viewModelShowDetailOverVideoGet);
        }
        // the top views are only hidden while playing
        if ((dirtyFlags & 0x10000086cL) == 0 || !viewModelIsPlayingGet) {
            hideTop = false;
        }
        if ((dirtyFlags & 0x86dL) != 0) {

            // For example, a rating of 0 is hidden, a rating of 80 while playing in portrait is
            // hidden through hideTop, and a rating of 80 while not playing is shown.
            hideRating = viewModelDetailProgramCsfdRatingLessThanOne || hideTop;
        }

        // In this final stage each group of views is updated only when one of its mask bits is
        // set, so a narrow change leaves unrelated views untouched.
        if ((dirtyFlags & 0x848L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.bgDetailPoster, viewModelNotPortrait);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailPoster, viewModelNotPortrait);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailPosterLarge, viewModelIsPortraitGet);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailPosterLargeShadow, viewModelIsPortraitGet);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailViewHelperLandscape, viewModelIsPortraitGet);
        }
        if ((dirtyFlags & 0x8c2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailActionButtonPlay, playBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailActionButtonPlayFromBeginning, playBackground);
        }
        // Listeners are attached only on a full invalidation, since the wrappers never change.
        // Click ids 2, 4, 6 and 1 go to play, play-from-beginning, record and the bottom arrow,
        // and long-click ids 3, 5 and 7 go to play, play-from-beginning and record.
        if ((dirtyFlags & 0x800L) != 0) {

            this.detailActionButtonPlay.setOnClickListener(mCallback106);
            this.detailActionButtonPlay.setOnLongClickListener(mCallback112);
            this.detailActionButtonPlayFromBeginning.setOnClickListener(mCallback109);
            this.detailActionButtonPlayFromBeginning.setOnLongClickListener(mCallback110);
            this.detailActionButtonRecord.setOnClickListener(mCallback107);
            this.detailActionButtonRecord.setOnLongClickListener(mCallback113);
            this.detailBottomArrow.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailActionButtonPlay, hidePlayButton);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailActionButtonPlayFromBeginning, epgNotBackwardsPlayable);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailActionButtonRecord, epgCannotRecord);
            // recordIcon is always a drawable resource id here, because it is computed under the
            // same 0x850 mask that guards this line.
            tv.melnolia.android.util.DataBindingAdaptersKt.setResource(this.detailActionButtonRecord, recordIcon);
        }
        if ((dirtyFlags & 0x8d2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailActionButtonRecord, recordBackground);
        }
        if ((dirtyFlags & 0x8d0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.detailActionButtonRecord, recordButtonPadding);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailErrorMessage, viewModelNotLoadingFailed);
        }
        // Texts and posters take null values when the detail, broadcast or program is missing;
        // both poster views receive the same poster string.
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailGenre, viewModelDetailBroadcastTagText);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.detailPoster, viewModelDetailPoster);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.detailPosterLarge, viewModelDetailPoster);
            tv.melnolia.android.util.DataBindingAdaptersKt.setRatingBackground(this.detailRating, viewModelDetailProgramCsfdRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailRating, viewModelDetailProgramRatingWithSmallerPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, viewModelDetailProgramNameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailYearCountry, viewModelDetailProgramDisplayYearCountry);
        }
        if ((dirtyFlags & 0xac0L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailInvalidGroup, hideInvalidGroup);
        }
        if ((dirtyFlags & 0xc41L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailNestedScrollView, hideContent);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.llDetailActionButtons, hideContent);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailProgress, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x86dL) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailRating, hideRating);
        }
        if ((dirtyFlags & 0x86cL) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailTop1, hideTop);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.detailTop2, hideTop);
        }
    }
    /**
     * Returns the presenter's result, so the presenter decides whether the long click is consumed.
     * With no presenter or an unknown id it returns false, and Android treats the event as not
     * consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so a presenter set after the listeners were
        // attached still receives the events.
        tv.melnolia.android.ui.detail.DetailPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    return presenter.onLongActionPlayClick();
                }
                return false;
            }
            case 7: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    return presenter.onLongActionRecordClick();
                }
                return false;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    return presenter.onLongActionPlayFromBeginningClick();
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Each source id calls one presenter action, and a click with no presenter does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.detail.DetailPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBottomArrowClick();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onActionPlayFromBeginningClick();
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onActionRecordClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onActionPlayClick();
                }
                break;
            }
        }
    }
}
