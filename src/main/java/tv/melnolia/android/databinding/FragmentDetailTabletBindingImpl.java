/*
 * Binds a tablet detail screen's views to a presenter and a view model. Observable inputs feed a
 * 64-bit dirty mask, and executeBindings reads that mask to recompute and push only the view
 * properties whose inputs changed. Each observed source is registered under a fixed slot, and
 * onFieldChange turns a change in slot N into bit 1<<N; slot 9, the view model itself, also maps
 * its property ids 11, 12 and 13 to higher input bits. Bits 0x1 to 0x4000 mark changed inputs.
 * Higher bits are added during a pass to record which branch of a condition was taken, so values
 * needed by only one branch are read afterwards. Click and long-click listeners route by source id
 * back to the presenter.
 */
package tv.melnolia.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.android.util.EpisodeTabletRVItem;
import tv.melnolia.android.util.GridRVItem;
import tv.melnolia.common.model.entity.Detail;
import tv.melnolia.common.model.entity.Epg;
import tv.melnolia.common.model.entity.FullDetail;

/**
 * Implements both callback Listener interfaces so that each wrapper listener built in the
 * constructor can hand its source id back to _internalCallbackOnClick or
 * _internalCallbackOnLongClick of this same object.
 */
public class FragmentDetailTabletBindingImpl extends FragmentDetailTabletBinding implements tv.melnolia.android.generated.callback.OnLongClickListener.Listener, tv.melnolia.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts; it is passed to mapBindings
     * unchanged.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression. mapBindings stores them at the given
     * slots of the bindings array, so the superclass fields for the large poster shadow, the
     * scroll view and the trailer play image still get their views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 32 to 34 come after the tagged views 0 to 31, giving the 35 entries that the
        // public constructor asks mapBindings for.
        sViewsWithIds.put(R.id.detail_poster_large_shadow_main, 32);
        sViewsWithIds.put(R.id.scroll_detail_tablet, 33);
        sViewsWithIds.put(R.id.about_trailer_play, 34);
    }
    // listeners
    private final android.view.View.OnLongClickListener mCallback9;
    /**
     * Each listener wrapper is created once in the constructor and attached only in a pass that
     * has bit 0x4000 set. The numeric suffix differs from the source id the wrapper carries:
     * mCallback9 carries 6 and mCallback4 carries 1.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnLongClickListener mCallback7;
    private final android.view.View.OnLongClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Collects the inflated views into an array of 35 by tag and by the ids in sViewsWithIds, then
     * delegates. The array index of each view decides which superclass field it is cast into.
     */
    public FragmentDetailTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observable slots, matching local field ids 0 to 9
     * used by updateRegistration and onFieldChange.
     */
    private FragmentDetailTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[12]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[9]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[6]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[10]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[29]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[33]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views' tags are
        // free again once mapping is done.
        this.aboutCast.setTag(null);
        this.aboutCastTitle.setTag(null);
        this.aboutDirector.setTag(null);
        this.aboutDirectorTitle.setTag(null);
        this.aboutImage.setTag(null);
        this.aboutTag.setTag(null);
        this.aboutTagTitle.setTag(null);
        this.aboutTrailer.setTag(null);
        this.aboutTrailerConstraint.setTag(null);
        this.detailActionButtonPlay.setTag(null);
        this.detailActionButtonPlayFromBeginning.setTag(null);
        this.detailActionButtonRecord.setTag(null);
        this.detailBroadcastingInfo.setTag(null);
        this.detailContainer.setTag(null);
        this.detailDescription.setTag(null);
        this.detailEpisodeName.setTag(null);
        this.detailErrorMessage.setTag(null);
        this.detailGenreCountryYear.setTag(null);
        this.detailMoreLess.setTag(null);
        this.detailPosterLarge.setTag(null);
        this.detailPosterLargePortrait.setTag(null);
        this.detailPosterLargeShadow.setTag(null);
        this.detailPosterLargeShadowPortrait.setTag(null);
        this.detailProgress.setTag(null);
        this.detailRating.setTag(null);
        this.detailTabletEpisodesList.setTag(null);
        this.detailTabletEpisodesTitle.setTag(null);
        this.detailTabletSimilarList.setTag(null);
        this.detailTabletSimilarTitle.setTag(null);
        this.detailTitle.setTag(null);
        this.llDetailActionButtons.setTag(null);
        this.llDetailTabletMain.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 6);
        // Each wrapper pairs this object with a source id that picks the presenter method. Clicks
        // use 1 for the about image (trailer), 2 for more/less, 3 for play, 5 for play from
        // beginning and 7 for record. Long clicks use 4 for play, 6 for play from beginning and 8
        // for record.
        mCallback8 = new tv.melnolia.android.generated.callback.OnClickListener(this, 5);
        mCallback7 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 4);
        mCallback11 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 8);
        mCallback6 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        mCallback5 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback4 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback10 = new tv.melnolia.android.generated.callback.OnClickListener(this, 7);
        // Sets only bit 0x4000, which every mask in executeBindings includes, so the first pass
        // evaluates every expression and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets listeners on this binding know that the presenter variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter.ViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every executeBindings mask that reads from the view model, so a new
            // view model refreshes all of its dependent views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.FullDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelHasEpgMoreChannels((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemsEpisode((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.EpisodeTabletRVItem>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPortrait((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsMoreInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelItemsSimilar((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem>) object, fieldId);
            case 7 :
                return onChangeViewModelEpgDetail((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg>) object, fieldId);
            case 8 :
                return onChangeViewModelShowDetailOverVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModel((tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id an observable field or list sends for a value change, counts here.
     * Bit 0x1 marks the FullDetail as stale; every detail-driven mask (0x4201, 0x4221, 0x6201,
     * 0x4319) includes it.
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
     * Bit 0x2 feeds masks 0x4682 and 0x4602, which pick the background of the record button and of
     * the two play buttons.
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
    /**
     * Bit 0x4 is read only by the episodes mask 0x4204, which re-sets the episodes adapter and the
     * episode title's visibility.
     */
    private boolean onChangeViewModelItemsEpisode(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.EpisodeTabletRVItem> ViewModelItemsEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the top-margin mask 0x4708 and the rating mask 0x4319, both of which depend on
     * whether playback is running.
     */
    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the poster mask 0x4210 and is also part of the rating mask 0x4319.
     */
    private boolean onChangeViewModelIsPortrait(androidx.databinding.ObservableBoolean ViewModelIsPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the description line limit and toggle text (0x4220) and the cast, director
     * and trailer visibility (0x4221).
     */
    private boolean onChangeViewModelIsMoreInfoVisible(androidx.databinding.ObservableBoolean ViewModelIsMoreInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is read only by the similar-items mask 0x4240.
     */
    private boolean onChangeViewModelItemsSimilar(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem> ViewModelItemsSimilar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in masks 0x4280 and 0x4680, which handle the action buttons, the record icon and
     * padding, the episode name and the broadcasting subtitle.
     */
    private boolean onChangeViewModelEpgDetail(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Epg> ViewModelEpgDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in the top-margin mask 0x4708 and the rating mask 0x4319.
     */
    private boolean onChangeViewModelShowDetailOverVideo(androidx.databinding.ObservableBoolean ViewModelShowDetailOverVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles property changes on the view model itself. Id 0 means all properties changed and
     * sets 0x200, the same bit as a new view model. Ids 12 and 13 set bits read only by the
     * progress bar mask 0x4a00 and the error message mask 0x5200. Id 11 sets 0x2000, which feeds
     * the detail read and the action-button row mask 0x6201. Other ids return false, so no rebind
     * follows.
     */
    private boolean onChangeViewModel(tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It reads the inputs selected by the dirty bits, then combines them
     * and adds branch bits along the way, and finally writes each view property whose mask
     * overlaps the final bits. Inputs that are not selected keep defaults (null, false or 0). The
     * matching view writes are skipped because they test the same masks.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock. A change that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass works with a single presenter and view model
        // even if a setter runs meanwhile.
        DetailTabletPresenter presenter = mPresenter;
        DetailTabletPresenter.ViewModel viewModel = mViewModel;
        // Resources are needed only for the broadcasting subtitle, under 0x4680 (invalidate,
        // presenter, view model and epg bits). Without a presenter the subtitle is built with null
        // resources.
        Resources resources = (dirtyFlags & 0x4680L) != 0 && presenter != null ? presenter.getResources() : null;
        String tagText;
        boolean hasEpgMoreChannelsValue;
        ObservableBoolean playing;
        boolean moreInfoVisibleValue;
        ObservableBoolean moreInfoVisible;
        boolean notNow;
        boolean recorded;
        String broadcastingInfo;
        String poster;
        String longDescription;
        boolean notLoading;
        int descriptionMaxLines;
        int moreLessText;
        boolean cannotRecord;
        boolean notBackwardsPlayable;
        String episodeName;
        boolean episodeNameMissing;
        int recordIcon;
        boolean notLoadingFailed;
        boolean episodesEmpty;
        String photo;
        String actors;
        OnItemBind<EpisodeTabletRVItem> itemEpisodeBinding;
        boolean tagTextMissing;
        boolean playingValue;
        DiffObservableList itemsEpisode;
        String director;
        OnItemBind<GridRVItem> itemSimilarBinding;
        int programMissing;
        int directorMissing;
        String nameTitle;
        int ratingMissing;
        int actorsMissing;
        int trailerUrlMissing;
        DiffObservableList itemsSimilar;
        Epg epg;
        String displayYearCountry;
        CharSequence ratingWithSmallerPercentage;
        int csfdRating;
        ObservableField<Epg> epgDetail;
        ObservableBoolean portrait;
        boolean notPortrait;
        boolean portraitValue;
        boolean similarEmpty;

        // 0x7fff covers all 15 input bits. Any set bit enters the input stage; otherwise every
        // value keeps its default.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x6339 is the union of every mask below that needs the FullDetail or its program, so
            // the detail field is fetched and registered once for all of them.
            if ((dirtyFlags & 0x6339L) != 0) {
                ObservableField<FullDetail> detail;
                if (viewModel != null) {
                    detail = viewModel.getDetail();
                } else {
                    detail = null;
                }
                // Registers the current detail field in slot 0 and replaces any earlier
                // registration. A null field unregisters, so changes to an old view model's field
                // no longer set bit 0x1.
                updateRegistration(0, detail);
                FullDetail fullDetail;
                if (detail != null) {
                    fullDetail = detail.get();
                } else {
                    fullDetail = null;
                }
                // 0x4201 is the invalidate, view model or detail bit. Poster, tag text and the
                // program texts depend only on the detail itself.
                long detailFlags = dirtyFlags & 0x4201L;
                if (detailFlags != 0) {
                    Epg broadcast;
                    if (fullDetail != null) {
                        broadcast = fullDetail.getBroadcast();
                        poster = fullDetail.getPoster();
                    } else {
                        broadcast = null;
                        poster = null;
                    }
                    if (broadcast != null) {
                        tagText = broadcast.getTagText();
                    } else {
                        tagText = null;
                    }
                    // With no broadcast, or a broadcast without tag text, tagTextMissing becomes
                    // true and is later passed to setGone for both the tag and its title.
                    tagTextMissing = tagText == null;
                } else {
                    tagText = null;
                    poster = null;
                    tagTextMissing = false;
                }
                Detail program;
                if (fullDetail != null) {
                    program = fullDetail.getProgram();
                } else {
                    program = null;
                }
                // Program texts are read only when the detail bits are set and a program exists.
                // Otherwise they stay null and clear their views in the write stage.
                if (detailFlags != 0 && program != null) {
                    nameTitle = program.getNameTitle();
                    ratingWithSmallerPercentage = program.getRatingWithSmallerPercentage();
                    photo = program.getPhoto();
                    displayYearCountry = program.getDisplayYearCountry();
                    longDescription = program.getLongDescription();
                } else {
                    nameTitle = null;
                    ratingWithSmallerPercentage = null;
                    photo = null;
                    displayYearCountry = null;
                    longDescription = null;
                }
                // 0x4221 adds the more-info bit because the visibility of cast, director and
                // trailer combines their presence with whether more info is shown.
                long aboutFlags = dirtyFlags & 0x4221L;
                if (aboutFlags != 0) {
                    String trailerUrl;
                    if (program != null) {
                        trailerUrl = program.getTrailerUrl();
                        director = program.getDirector();
                        actors = program.getActors();
                    } else {
                        trailerUrl = null;
                        director = null;
                        actors = null;
                    }
                    // Presence is stored as 1 or 0 and then recorded as a branch bit. Trailer
                    // present is 0x80000, director present is 0x20000000000 and actors present is
                    // 0x200000000000. The more-info state is re-read in the second stage only when
                    // at least one of them exists.
                    trailerUrlMissing = trailerUrl == null ? 1 : 0;
                    directorMissing = director == null ? 1 : 0;
                    actorsMissing = actors == null ? 1 : 0;
                    if (aboutFlags != 0) {
                        dirtyFlags |= trailerUrlMissing != 0 ? 1048576L : 524288L;
                    }
                    if ((dirtyFlags & 0x4221L) != 0) {
                        dirtyFlags |= directorMissing != 0 ? 4398046511104L : 2199023255552L;
                    }
                    if ((dirtyFlags & 0x4221L) != 0) {
                        dirtyFlags |= actorsMissing != 0 ? 70368744177664L : 35184372088832L;
                    }
                } else {
                    trailerUrlMissing = 0;
                    director = null;
                    actors = null;
                    directorMissing = 0;
                    actorsMissing = 0;
                }
                // 0x6201 adds bit 0x2000 from view model property 11. With no program the button
                // row is hidden outright. With a program, bit 0x800000000 asks the second stage to
                // read getLoaded.
                long actionButtonsFlags = dirtyFlags & 0x6201L;
                if (actionButtonsFlags != 0) {
                    programMissing = program == null ? 1 : 0;
                    if (actionButtonsFlags != 0) {
                        if (programMissing != 0) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                } else {
                    programMissing = 0;
                }
                // 0x4319 combines detail, playing, portrait and over-video bits. A csfdRating
                // below 1 counts as missing, so 0 hides the rating. A value of 1 or more sets
                // 0x8000000000, which makes the second stage re-read the playing state.
                long csfdFlags = dirtyFlags & 0x4319L;
                if (csfdFlags != 0) {
                    if (program != null) {
                        csfdRating = program.getCsfdRating();
                    } else {
                        csfdRating = 0;
                    }
                    ratingMissing = csfdRating < 1 ? 1 : 0;
                    if (csfdFlags != 0) {
                        if (ratingMissing != 0) {
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                } else {
                    csfdRating = 0;
                    ratingMissing = 0;
                }
            } else {
                // No detail-related bit is set, so every detail value keeps its default and the
                // writes that use them are skipped.
                csfdRating = 0;
                tagText = null;
                poster = null;
                nameTitle = null;
                tagTextMissing = false;
                ratingWithSmallerPercentage = null;
                photo = null;
                displayYearCountry = null;
                longDescription = null;
                trailerUrlMissing = 0;
                director = null;
                actors = null;
                directorMissing = 0;
                actorsMissing = 0;
                programMissing = 0;
                ratingMissing = 0;
            }
            // 0x4682 is the record background mask and 0x4602, tested below, is the play
            // background mask. Both choose between the plain and the "more" drawable based on this
            // flag.
            long moreChannelsFlags = dirtyFlags & 0x4682L;
            if (moreChannelsFlags != 0) {
                ObservableBoolean hasEpgMoreChannels;
                if (viewModel != null) {
                    hasEpgMoreChannels = viewModel.getHasEpgMoreChannels();
                } else {
                    hasEpgMoreChannels = null;
                }
                updateRegistration(1, hasEpgMoreChannels);
                if (hasEpgMoreChannels != null) {
                    hasEpgMoreChannelsValue = hasEpgMoreChannels.get();
                } else {
                    hasEpgMoreChannelsValue = false;
                }
                if (moreChannelsFlags != 0) {
                    // 0x1000000 (more channels) later triggers reading the epg's recorded state
                    // for notRecorded; 0x800000 marks the opposite case.
                    dirtyFlags |= hasEpgMoreChannelsValue ? 16777216L : 8388608L;
                }
                // 0x100000000 and 0x80000000 tell the drawable step right after this stage which
                // play background to load.
                if ((dirtyFlags & 0x4602L) != 0) {
                    if (hasEpgMoreChannelsValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                hasEpgMoreChannelsValue = false;
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                // getLoading is a plain getter, not an observable. The view model reports its
                // change through property id 12 (bit 0x800). The negated value is passed to
                // setGone for the progress bar.
                notLoading = !(viewModel != null ? viewModel.getLoading() : false);
            } else {
                notLoading = false;
            }
            // A missing list counts as size 0, so episodesEmpty is true for both null and empty
            // and is passed to setGone for the episodes title.
            if ((dirtyFlags & 0x4204L) != 0) {
                if (viewModel != null) {
                    itemEpisodeBinding = viewModel.getItemEpisodeBinding();
                    itemsEpisode = viewModel.getItemsEpisode();
                } else {
                    itemsEpisode = null;
                    itemEpisodeBinding = null;
                }
                // Registering slot 2 lets any change to the episodes list set bit 0x4 and rebuild
                // the adapter binding and title visibility.
                updateRegistration(2, itemsEpisode);
                episodesEmpty = (itemsEpisode != null ? itemsEpisode.size() : 0) == 0;
            } else {
                episodesEmpty = false;
                itemsEpisode = null;
                itemEpisodeBinding = null;
            }
            // 0x4708 is the top-margin mask. Playing sets 0x10000000, which selects reading
            // showDetailOverVideo later; not playing sets 0x8000000.
            long playingFlags = dirtyFlags & 0x4708L;
            if (playingFlags != 0) {
                if (viewModel != null) {
                    playing = viewModel.isPlaying();
                } else {
                    playing = null;
                }
                updateRegistration(3, playing);
                if (playing != null) {
                    playingValue = playing.get();
                } else {
                    playingValue = false;
                }
                if (playingFlags != 0) {
                    if (playingValue) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Playing matters for the rating only when a rating is present (0x8000000000). In
                // that case playing adds 0x100000000000, which asks for the portrait and
                // over-video state.
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    if (playingValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                playing = null;
                playingValue = false;
            }
            // portraitValue goes to setGone for the landscape poster and its shadow, and
            // notPortrait goes to setGone for the portrait pair, so the two pairs always get
            // opposite flags.
            if ((dirtyFlags & 0x4210L) != 0) {
                if (viewModel != null) {
                    portrait = viewModel.isPortrait();
                } else {
                    portrait = null;
                }
                updateRegistration(4, portrait);
                if (portrait != null) {
                    portraitValue = portrait.get();
                } else {
                    portraitValue = false;
                }
                notPortrait = !portraitValue;
                // Not portrait adds 0x4000000, which makes the stage after the top margin re-read
                // showDetailOverVideo for the rating decision.
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if (notPortrait) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                portraitValue = false;
                portrait = null;
                notPortrait = false;
            }
            // Mirrors the episodes branch. Here similarEmpty is passed to setGone for both the
            // similar list and its title.
            if ((dirtyFlags & 0x4240L) != 0) {
                if (viewModel != null) {
                    itemSimilarBinding = viewModel.getItemSimilarBinding();
                    itemsSimilar = viewModel.getItemsSimilar();
                } else {
                    itemsSimilar = null;
                    itemSimilarBinding = null;
                }
                updateRegistration(6, itemsSimilar);
                similarEmpty = (itemsSimilar != null ? itemsSimilar.size() : 0) == 0;
            } else {
                itemsSimilar = null;
                similarEmpty = false;
                itemSimilarBinding = null;
            }
            // 0x4220 covers the description line limit and the more/less toggle text.
            long moreInfoFlags = dirtyFlags & 0x4220L;
            if (moreInfoFlags != 0) {
                if (viewModel != null) {
                    moreInfoVisible = viewModel.isMoreInfoVisible();
                } else {
                    moreInfoVisible = null;
                }
                updateRegistration(5, moreInfoVisible);
                if (moreInfoVisible != null) {
                    moreInfoVisibleValue = moreInfoVisible.get();
                } else {
                    moreInfoVisibleValue = false;
                }
                if (moreInfoFlags != 0) {
                    if (moreInfoVisibleValue) {
                        dirtyFlags |= 0x40000L | 281474976710656L;
                    } else {
                        dirtyFlags |= 0x20000L | 140737488355328L;
                    }
                }
                // Shown more info gives 100 max lines and text_less on the toggle. Hidden more
                // info gives 3 lines and text_more.
                descriptionMaxLines = moreInfoVisibleValue ? 100 : 3;
                moreLessText = moreInfoVisibleValue ? R.string.text_less : R.string.text_more;
            } else {
                moreInfoVisible = null;
                moreInfoVisibleValue = false;
                descriptionMaxLines = 0;
                moreLessText = 0;
            }
            // 0x4680 includes the presenter bit because the subtitle needs the presenter's
            // resources, while 0x4280 below leaves it out for values taken from the epg alone.
            if ((dirtyFlags & 0x4680L) != 0) {
                if (viewModel != null) {
                    epgDetail = viewModel.getEpgDetail();
                } else {
                    epgDetail = null;
                }
                updateRegistration(7, epgDetail);
                if (epgDetail != null) {
                    epg = epgDetail.get();
                } else {
                    epg = null;
                }
                long epgFlags = dirtyFlags & 0x4280L;
                if (epgFlags != 0) {
                    boolean now;
                    boolean canRecord;
                    boolean backwardsPlayable;
                    if (epg != null) {
                        now = epg.isNow();
                        canRecord = epg.getCanRecord();
                        backwardsPlayable = epg.isBackwardsPlayable();
                        episodeName = epg.getEpisode_name();
                    } else {
                        now = false;
                        canRecord = false;
                        backwardsPlayable = false;
                        episodeName = null;
                    }
                    notNow = !now;
                    cannotRecord = !canRecord;
                    notBackwardsPlayable = !backwardsPlayable;
                    episodeNameMissing = episodeName == null;
                    if (epgFlags != 0) {
                        // Not now sets 0x4000000000, which makes the second stage read the
                        // recently-watched id. A programme that is now shows the play button
                        // without it.
                        dirtyFlags |= notNow ? 274877906944L : 137438953472L;
                    }
                } else {
                    notNow = false;
                    cannotRecord = false;
                    notBackwardsPlayable = false;
                    episodeName = null;
                    episodeNameMissing = false;
                }
                // Subtitle and recorded state are read under the wider 0x4680 mask, so a new
                // presenter also rebuilds the subtitle.
                if (epg != null) {
                    broadcastingInfo = epg.detailEpisodesSubtitleWithoutChannel(resources);
                    recorded = epg.isRecorded();
                } else {
                    broadcastingInfo = null;
                    recorded = false;
                }
                if ((dirtyFlags & 0x4280L) != 0) {
                    // 0x10000 and 0x8000 record the recorded state for the epg mask. 0x40000000
                    // (recorded) makes the padding step ask the presenter for toPx(28).
                    dirtyFlags |= recorded ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x4680L) != 0) {
                    if (recorded) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x4280L) != 0) {
                    // A recorded programme shows the delete icon on the record button; otherwise
                    // it shows the record icon.
                    recordIcon = recorded ? R.drawable.ic_delete_icon : R.drawable.ic_rec_detail;
                } else {
                    recordIcon = 0;
                }
            } else {
                epgDetail = null;
                epg = null;
                broadcastingInfo = null;
                notNow = false;
                cannotRecord = false;
                recorded = false;
                notBackwardsPlayable = false;
                episodeName = null;
                episodeNameMissing = false;
                recordIcon = 0;
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                // 0x5200 is the invalidate, property-13 and view model bits. The negated
                // getLoadingFailed goes to setGone for the error message.
                notLoadingFailed = !(viewModel != null ? viewModel.getLoadingFailed() : false);
            } else {
                notLoadingFailed = false;
            }
        } else {
            // No input bit is set. Every write mask below is made only of input bits, so no view
            // is touched in this pass.
            ratingWithSmallerPercentage = null;
            displayYearCountry = null;
            hasEpgMoreChannelsValue = false;
            csfdRating = 0;
            poster = null;
            photo = null;
            actors = null;
            tagText = null;
            longDescription = null;
            director = null;
            tagTextMissing = false;
            portraitValue = false;
            playingValue = false;
            itemsEpisode = null;
            epgDetail = null;
            epg = null;
            portrait = null;
            itemsSimilar = null;
            similarEmpty = false;
            episodesEmpty = false;
            itemEpisodeBinding = null;
            nameTitle = null;
            trailerUrlMissing = 0;
            directorMissing = 0;
            actorsMissing = 0;
            playing = null;
            programMissing = 0;
            ratingMissing = 0;
            notPortrait = false;
            itemSimilarBinding = null;
            moreInfoVisible = null;
            moreInfoVisibleValue = false;
            notNow = false;
            recorded = false;
            episodeName = null;
            broadcastingInfo = null;
            notLoading = false;
            descriptionMaxLines = 0;
            moreLessText = 0;
            cannotRecord = false;
            notBackwardsPlayable = false;
            episodeNameMissing = false;
            recordIcon = 0;
            notLoadingFailed = false;
        }

        Drawable moreBackground;
        Drawable defaultBackground;
        // Loads only the play-button drawable that the more-channels branch chose. With no
        // presenter both stay null and the buttons get a null background.
        if ((dirtyFlags & 0x180000000L) != 0) {
            if ((dirtyFlags & 0x100000000L) != 0 && presenter != null) {
                moreBackground = presenter.getDrawable(R.drawable.bg_detail_action_button_more);
            } else {
                moreBackground = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0 && presenter != null) {
                defaultBackground = presenter.getDrawable(R.drawable.bg_detail_action_button);
            } else {
                defaultBackground = null;
            }
        } else {
            defaultBackground = null;
            moreBackground = null;
        }
        boolean notLoaded;
        boolean moreInfoHidden;
        boolean notRecentlyWatched;
        boolean notRecorded;
        // Second stage: it reads values that only one branch of a condition needs, once the first
        // stage's branch bits show that branch was taken. 0x22c801080000 joins the bits for
        // program, rating, director, actors and trailer present, plus not-now and more channels.
        if ((dirtyFlags & 0x22c801080000L) != 0) {
            // notLoaded matters only when a program exists, because without one the button row is
            // hidden regardless.
            if ((dirtyFlags & 0x800000000L) != 0) {
                notLoaded = !(viewModel != null ? viewModel.getLoaded() : false);
            } else {
                notLoaded = false;
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                // Re-reads playing when a rating is present and falls back to the first-stage
                // observable if there is no view model. Registering the same observable again in
                // slot 3 keeps the existing listener.
                ObservableBoolean isPlaying = viewModel != null ? viewModel.isPlaying() : playing;
                updateRegistration(3, isPlaying);
                if (isPlaying != null) {
                    playingValue = isPlaying.get();
                }
                if ((dirtyFlags & 0x4708L) != 0) {
                    if (playingValue) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    if (playingValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // 0x220000080000 is actors, director or trailer present; only then does moreInfoHidden
            // affect any visibility.
            if ((dirtyFlags & 0x220000080000L) != 0) {
                ObservableBoolean isMoreInfoVisible = viewModel != null ? viewModel.isMoreInfoVisible() : moreInfoVisible;
                updateRegistration(5, isMoreInfoVisible);
                if (isMoreInfoVisible != null) {
                    moreInfoVisibleValue = isMoreInfoVisible.get();
                }
                if ((dirtyFlags & 0x4220L) != 0) {
                    if (moreInfoVisibleValue) {
                        dirtyFlags |= 0x40000L | 281474976710656L;
                    } else {
                        dirtyFlags |= 0x20000L | 140737488355328L;
                    }
                }
                moreInfoHidden = !moreInfoVisibleValue;
            } else {
                moreInfoHidden = false;
            }
            // 0x4001000000 is not-now or more channels. Both need the epg, which is fetched and
            // registered again here.
            if ((dirtyFlags & 0x4001000000L) != 0) {
                if (viewModel != null) {
                    epgDetail = viewModel.getEpgDetail();
                }
                updateRegistration(7, epgDetail);
                if (epgDetail != null) {
                    epg = epgDetail.get();
                }
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    // safeUnbox turns a null id into 0, so a missing or non-positive
                    // recently-watched id makes notRecentlyWatched true. For example, id null
                    // gives true and id 42 gives false.
                    notRecentlyWatched = !(ViewDataBinding.safeUnbox(epg != null ? epg.getRecentlyWatchedId() : null) > 0L);
                } else {
                    notRecentlyWatched = false;
                }
                // The recorded state is re-read for the more-channels case so notRecorded can
                // choose the record background.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (epg != null) {
                        recorded = epg.isRecorded();
                    }
                    if ((dirtyFlags & 0x4280L) != 0) {
                        dirtyFlags |= recorded ? 65536L : 32768L;
                    }
                    if ((dirtyFlags & 0x4680L) != 0) {
                        if (recorded) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    notRecorded = !recorded;
                } else {
                    notRecorded = false;
                }
            } else {
                notRecentlyWatched = false;
                notRecorded = false;
            }
        } else {
            notRecentlyWatched = false;
            notRecorded = false;
            notLoaded = false;
            moreInfoHidden = false;
        }
        boolean actorsGone;
        boolean directorGone;
        boolean trailerGone;
        // Each flag is true when its value is missing and otherwise follows moreInfoHidden. For
        // example, a director present while more info is hidden gives directorGone true, while a
        // missing director gives true whatever the toggle shows.
        if ((dirtyFlags & 0x4221L) != 0) {
            actorsGone = actorsMissing != 0 ? true : moreInfoHidden;
            directorGone = directorMissing != 0 ? true : moreInfoHidden;
            trailerGone = trailerUrlMissing != 0 ? true : moreInfoHidden;
        } else {
            actorsGone = false;
            directorGone = false;
            trailerGone = false;
        }
        // notRecorded survives only when more channels exist. The resulting bit, 0x400000 for the
        // "more" drawable or 0x200000 for the plain one, selects which record background is loaded
        // below.
        long recordBackgroundFlags = dirtyFlags & 0x4682L;
        if (recordBackgroundFlags != 0) {
            // the "more" background on the record button only when more channels exist
            if (!hasEpgMoreChannelsValue) {
                notRecorded = false;
            }
            if (recordBackgroundFlags != 0) {
                dirtyFlags |= notRecorded ? 4194304L : 2097152L;
            }
        } else {
            notRecorded = false;
        }
        Drawable playBackground;
        // Play and play-from-beginning share one background: the "more" drawable when more
        // channels exist, otherwise the plain one.
        if ((dirtyFlags & 0x4602L) != 0) {
            if (hasEpgMoreChannelsValue) {
                playBackground = moreBackground;
            } else {
                playBackground = defaultBackground;
            }
        } else {
            playBackground = null;
        }
        // With a program and getLoaded true, notLoaded is false and the row flag is false. With no
        // program the flag is true even after loading.
        boolean actionButtonsGone = (dirtyFlags & 0x6201L) != 0 ? (programMissing != 0 ? true : notLoaded) : false;
        // For example, an epg that is now gives false. An epg that is not now gives
        // notRecentlyWatched, so with no positive recently-watched id the flag passed to setGone
        // for the play button is true.
        boolean playGone = (dirtyFlags & 0x4280L) != 0 ? (!notNow ? false : notRecentlyWatched) : false;
        float noMargin = 0.0F;
        float recordPadding;
        // 0x40600000 joins the two record background bits and the recorded bit. Only the drawable
        // the record button needs is loaded, and a recorded programme gets presenter.toPx(28) as
        // its padding value.
        if ((dirtyFlags & 0x40600000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0 && presenter != null) {
                moreBackground = presenter.getDrawable(R.drawable.bg_detail_action_button_more);
            }
            if ((dirtyFlags & 0x200000L) != 0 && presenter != null) {
                defaultBackground = presenter.getDrawable(R.drawable.bg_detail_action_button);
            }
            if ((dirtyFlags & 0x40000000L) != 0 && presenter != null) {
                recordPadding = presenter.toPx(28);
            } else {
                recordPadding = 0.0F;
            }
        } else {
            recordPadding = 0.0F;
        }
        boolean noTopMargin;
        ObservableBoolean showDetailOverVideo;
        boolean showDetailOverVideoValue;
        // 0x100010000000 is playing, or playing with a rating present. The first case needs
        // over-video for the margin, the second needs portrait for the rating.
        if ((dirtyFlags & 0x100010000000L) != 0) {
            long portraitFlags = dirtyFlags & 0x100000000000L;
            if (portraitFlags != 0) {
                if (viewModel != null) {
                    portrait = viewModel.isPortrait();
                }
                updateRegistration(4, portrait);
                if (portrait != null) {
                    portraitValue = portrait.get();
                }
                notPortrait = !portraitValue;
                if (portraitFlags != 0) {
                    if (notPortrait) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModel != null) {
                    showDetailOverVideo = viewModel.getShowDetailOverVideo();
                } else {
                    showDetailOverVideo = null;
                }
                updateRegistration(8, showDetailOverVideo);
                if (showDetailOverVideo != null) {
                    showDetailOverVideoValue = showDetailOverVideo.get();
                } else {
                    showDetailOverVideoValue = false;
                }
                // Not over video means the main block may lose its top margin, but only while
                // playing, as applied just below.
                noTopMargin = !showDetailOverVideoValue;
            } else {
                noTopMargin = false;
                showDetailOverVideo = null;
                showDetailOverVideoValue = false;
            }
        } else {
            noTopMargin = false;
            showDetailOverVideo = null;
            showDetailOverVideoValue = false;
        }
        Drawable recordBackground;
        if ((dirtyFlags & 0x4682L) != 0) {
            recordBackground = notRecorded ? moreBackground : defaultBackground;
        } else {
            recordBackground = null;
        }
        // While not playing the margin is kept. noTopMargin then sets 0x400000000 for margin 0 or
        // 0x200000000, which loads the title padding dimension.
        long marginFlags = dirtyFlags & 0x4708L;
        if (marginFlags != 0) {
            if (!playingValue) {
                noTopMargin = false;
            }
            if (marginFlags != 0) {
                dirtyFlags |= noTopMargin ? 17179869184L : 8589934592L;
            }
        } else {
            noTopMargin = false;
        }
        long recordPaddingFlags = dirtyFlags & 0x4680L;
        // Only a recorded programme gets the padding value; otherwise 0 is applied.
        float recordPaddingLeft = recordPaddingFlags != 0 ? (!recorded ? 0.0F : recordPadding) : 0.0F;
        float titlePaddingTop;
        // The dimension is read only when the margin is kept (0x200000000) and a presenter exists;
        // otherwise 0 is used.
        if ((dirtyFlags & 0x200000000L) != 0 && presenter != null) {
            titlePaddingTop = presenter.getDimen(R.dimen.detail_tablet_title_padding_top);
        } else {
            titlePaddingTop = 0.0F;
        }
        // In landscape, when the rating depends on playback, re-reads showDetailOverVideo from the
        // current view model or reuses the earlier observable.
        if ((dirtyFlags & 0x4000000L) != 0) {
            ObservableBoolean overVideo = viewModel != null ? viewModel.getShowDetailOverVideo() : showDetailOverVideo;
            updateRegistration(8, overVideo);
            if (overVideo != null) {
                showDetailOverVideoValue = overVideo.get();
            }
        }
        boolean alwaysGone;
        boolean notLandscapeOverVideo;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            alwaysGone = true;
            // False only when the screen is landscape and the detail is shown over video.
            notLandscapeOverVideo = !(!notPortrait ? false : showDetailOverVideoValue);
        } else {
            alwaysGone = true;
            notLandscapeOverVideo = false;
        }
        long mainMarginFlags = dirtyFlags & 0x4708L;
        float mainMarginTop = mainMarginFlags != 0 ? (!noTopMargin ? titlePaddingTop : noMargin) : 0.0F;
        long ratingFlags = dirtyFlags & 0x4319L;
        // Traced examples: with rating 80, playing, landscape and over video, the flag is false.
        // The same in portrait gives true. Not playing gives false. Rating 0 gives true in every
        // state.
        boolean ratingGone = ratingFlags != 0
                ? (ratingMissing == 0
                        ? ((dirtyFlags & 0x8000000000L) == 0 || !playingValue ? false : notLandscapeOverVideo)
                        : alwaysGone)
                : false;

        // Writes detail-derived texts and images; a missing program leaves all of them null.
        if ((dirtyFlags & 0x4201L) != 0) {
            DataBindingAdaptersKt.setText(this.aboutCast, actors);
            DataBindingAdaptersKt.setText(this.aboutDirector, director);
            // The about image also acts as the trailer click target through callback id 1 attached
            // below.
            DataBindingAdaptersKt.setGlideImage(this.aboutImage, photo);
            TextViewBindingAdapter.setText(this.aboutTag, tagText);
            DataBindingAdaptersKt.setGone(this.aboutTag, tagTextMissing);
            DataBindingAdaptersKt.setGone(this.aboutTagTitle, tagTextMissing);
            TextViewBindingAdapter.setText(this.detailDescription, longDescription);
            TextViewBindingAdapter.setText(this.detailGenreCountryYear, displayYearCountry);
            DataBindingAdaptersKt.setGlideImage(this.detailPosterLarge, poster);
            DataBindingAdaptersKt.setGlideImage(this.detailPosterLargePortrait, poster);
            // Passes the raw csfdRating to setRatingBackground as well as the formatted text, so
            // the background can follow the numeric value.
            DataBindingAdaptersKt.setRatingBackground(this.detailRating, csfdRating);
            TextViewBindingAdapter.setText(this.detailRating, ratingWithSmallerPercentage);
            TextViewBindingAdapter.setText(this.detailTitle, nameTitle);
        }
        // Applies the flags that combine presence with the more-info toggle, each label together
        // with its title.
        if ((dirtyFlags & 0x4221L) != 0) {
            DataBindingAdaptersKt.setGone(this.aboutCast, actorsGone);
            DataBindingAdaptersKt.setGone(this.aboutCastTitle, actorsGone);
            DataBindingAdaptersKt.setGone(this.aboutDirector, directorGone);
            DataBindingAdaptersKt.setGone(this.aboutDirectorTitle, directorGone);
            DataBindingAdaptersKt.setGone(this.aboutTrailer, trailerGone);
            DataBindingAdaptersKt.setGone(this.aboutTrailerConstraint, trailerGone);
        }
        // Listeners are attached only on a full invalidation. The wrappers never change, and each
        // one reads the presenter at click time.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.aboutImage.setOnClickListener(mCallback4);
            this.detailActionButtonPlay.setOnClickListener(mCallback6);
            this.detailActionButtonPlay.setOnLongClickListener(mCallback7);
            this.detailActionButtonPlayFromBeginning.setOnClickListener(mCallback8);
            this.detailActionButtonPlayFromBeginning.setOnLongClickListener(mCallback9);
            this.detailActionButtonRecord.setOnClickListener(mCallback10);
            this.detailActionButtonRecord.setOnLongClickListener(mCallback11);
            this.detailMoreLess.setOnClickListener(mCallback5);
        }
        // Both play buttons get the same drawable chosen from the more-channels flag.
        if ((dirtyFlags & 0x4602L) != 0) {
            ViewBindingAdapter.setBackground(this.detailActionButtonPlay, playBackground);
            ViewBindingAdapter.setBackground(this.detailActionButtonPlayFromBeginning, playBackground);
        }
        // Epg-driven button visibility: play follows playGone, play-from-beginning hides when not
        // backwards playable, and record hides when recording is not possible.
        if ((dirtyFlags & 0x4280L) != 0) {
            DataBindingAdaptersKt.setGone(this.detailActionButtonPlay, playGone);
            DataBindingAdaptersKt.setGone(this.detailActionButtonPlayFromBeginning, notBackwardsPlayable);
            DataBindingAdaptersKt.setGone(this.detailActionButtonRecord, cannotRecord);
            DataBindingAdaptersKt.setResource(this.detailActionButtonRecord, recordIcon);
            TextViewBindingAdapter.setText(this.detailEpisodeName, episodeName);
            DataBindingAdaptersKt.setGone(this.detailEpisodeName, episodeNameMissing);
        }
        // The record background can change with presenter, view model, epg or more-channels bits,
        // all covered by 0x4682.
        if ((dirtyFlags & 0x4682L) != 0) {
            ViewBindingAdapter.setBackground(this.detailActionButtonRecord, recordBackground);
        }
        if (recordPaddingFlags != 0) {
            // Applies the padding value computed for the record button together with the subtitle,
            // since both follow the same 0x4680 bits.
            ViewBindingAdapter.setPadding(this.detailActionButtonRecord, recordPaddingLeft);
            TextViewBindingAdapter.setText(this.detailBroadcastingInfo, broadcastingInfo);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            // Applies the line limit and toggle text chosen from the more-info flag in one step so
            // they stay in step.
            this.detailDescription.setMaxLines(descriptionMaxLines);
            this.detailMoreLess.setText(moreLessText);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            // Passes notLoadingFailed to setGone for the error message.
            DataBindingAdaptersKt.setGone(this.detailErrorMessage, notLoadingFailed);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            // The landscape pair gets portraitValue and the portrait pair gets notPortrait.
            DataBindingAdaptersKt.setGone(this.detailPosterLarge, portraitValue);
            DataBindingAdaptersKt.setGone(this.detailPosterLargePortrait, notPortrait);
            DataBindingAdaptersKt.setGone(this.detailPosterLargeShadow, portraitValue);
            DataBindingAdaptersKt.setGone(this.detailPosterLargeShadowPortrait, notPortrait);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            // Passes notLoading to setGone for the progress bar.
            DataBindingAdaptersKt.setGone(this.detailProgress, notLoading);
        }
        if (ratingFlags != 0) {
            // Written only under the rating mask, because ratingGone combines rating presence,
            // playback, portrait and over-video state.
            DataBindingAdaptersKt.setGone(this.detailRating, ratingGone);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            // Re-sets the adapter with the current item binding and list each time the episodes
            // bits are set. No custom adapter, item ids, holder factory or differ config is
            // passed.
            BindingRecyclerViewAdapters.setAdapter(this.detailTabletEpisodesList, BindingCollectionAdapters.toItemBinding(itemEpisodeBinding), itemsEpisode, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
            DataBindingAdaptersKt.setGone(this.detailTabletEpisodesTitle, episodesEmpty);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            // Unlike episodes, both the list and its title get the emptiness flag.
            DataBindingAdaptersKt.setGone(this.detailTabletSimilarList, similarEmpty);
            BindingRecyclerViewAdapters.setAdapter(this.detailTabletSimilarList, BindingCollectionAdapters.toItemBinding(itemSimilarBinding), itemsSimilar, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
            DataBindingAdaptersKt.setGone(this.detailTabletSimilarTitle, similarEmpty);
        }
        if ((dirtyFlags & 0x6201L) != 0) {
            // Passes the flag built from program presence and getLoaded to setGone for the whole
            // action-button row.
            DataBindingAdaptersKt.setGone(this.llDetailActionButtons, actionButtonsGone);
        }
        if (mainMarginFlags != 0) {
            // Passes 0 while playing and not over video; otherwise it passes the title padding
            // dimension.
            DataBindingAdaptersKt.setMarginTop(this.llDetailTabletMain, mainMarginTop);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter presenter = mPresenter;



        // Reads the presenter once into a local before dispatching. A long click returns the
        // presenter's result, and with no presenter it returns false, so the press is not
        // consumed.
        switch(sourceId) {
            case 6: {
                // presenter.onLongActionPlayFromBeginningClick()
                boolean presenterOnLongActionPlayFromBeginningClickBoolean = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterOnLongActionPlayFromBeginningClickBoolean = presenter.onLongActionPlayFromBeginningClick();
                }
                return presenterOnLongActionPlayFromBeginningClickBoolean;
            }
            case 4: {
                // presenter.onLongActionPlayClick()
                boolean presenterOnLongActionPlayClickBoolean = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterOnLongActionPlayClickBoolean = presenter.onLongActionPlayClick();
                }
                return presenterOnLongActionPlayClickBoolean;
            }
            case 8: {
                // presenter.onLongActionRecordClick()
                boolean presenterOnLongActionRecordClickBoolean = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterOnLongActionRecordClickBoolean = presenter.onLongActionRecordClick();
                }
                return presenterOnLongActionRecordClickBoolean;
            }
            // Source ids that are not long-click ids fall through and return false.
            default: {
            }
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Click ids 1, 2, 3, 5 and 7 call the presenter. With no presenter the click is silently
        // ignored.
        switch(sourceId) {
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onActionPlayFromBeginningClick();
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onActionRecordClick();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onActionPlayClick();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onMoreLessClick();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onTrailerClicked();
                }
                break;
            }
            // Source ids that are not click ids do nothing.
            default: {
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
