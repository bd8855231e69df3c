/*
 * Declares the view handles and bound variables for the fragment_detail_tablet layout, plus static
 * entry points that inflate that layout or attach to an already-inflated one. inflate and bind
 * return a concrete subclass instance, which implements setPresenter and setViewModel; the getters
 * here read back mPresenter and mViewModel. Each view field is final and assigned once in the
 * constructor, so callers reach views through these fields rather than by looking them up.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Being abstract, instances come only from a subclass, obtained here through inflate or bind.
 */
public abstract class FragmentDetailTabletBinding extends ViewDataBinding {

    @Bindable
    protected DetailTabletPresenter mPresenter;
    @Bindable
    protected DetailTabletPresenter.ViewModel mViewModel;
    /**
     * Each handle keeps the view type passed to the constructor; the three poster shadow fields
     * are plain View.
     */
    public final AppCompatTextView aboutCast;
    public final AppCompatTextView aboutCastTitle;
    public final AppCompatTextView aboutDirector;
    public final AppCompatTextView aboutDirectorTitle;
    public final AppCompatImageView aboutImage;
    public final AppCompatTextView aboutTag;
    public final AppCompatTextView aboutTagTitle;
    public final LetterCapTextView aboutTrailer;
    public final ConstraintLayout aboutTrailerConstraint;
    public final AppCompatImageView aboutTrailerPlay;
    public final AppCompatImageView detailActionButtonPlay;
    public final AppCompatImageView detailActionButtonPlayFromBeginning;
    public final AppCompatImageView detailActionButtonRecord;
    public final LetterCapTextView detailBroadcastingInfo;
    public final ConstraintLayout detailContainer;
    public final LetterCapTextView detailDescription;
    public final LetterCapTextView detailEpisodeName;
    public final LetterCapTextView detailErrorMessage;
    public final LetterCapTextView detailGenreCountryYear;
    public final LetterCapTextView detailMoreLess;
    public final AppCompatImageView detailPosterLarge;
    public final AppCompatImageView detailPosterLargePortrait;
    public final View detailPosterLargeShadow;
    public final View detailPosterLargeShadowMain;
    public final View detailPosterLargeShadowPortrait;
    public final ProgressBar detailProgress;
    public final AppCompatTextView detailRating;
    public final RecyclerView detailTabletEpisodesList;
    public final LetterCapTextView detailTabletEpisodesTitle;
    public final RecyclerView detailTabletSimilarList;
    public final LetterCapTextView detailTabletSimilarTitle;
    public final LetterCapTextView detailTitle;
    public final LinearLayout llDetailActionButtons;
    public final LinearLayout llDetailTabletMain;
    public final ScrollView scrollDetailTablet;
    protected FragmentDetailTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView aboutCast, AppCompatTextView aboutCastTitle, AppCompatTextView aboutDirector
        , AppCompatTextView aboutDirectorTitle, AppCompatImageView aboutImage, AppCompatTextView aboutTag
        , AppCompatTextView aboutTagTitle, LetterCapTextView aboutTrailer, ConstraintLayout aboutTrailerConstraint
        , AppCompatImageView aboutTrailerPlay, AppCompatImageView detailActionButtonPlay, AppCompatImageView detailActionButtonPlayFromBeginning
        , AppCompatImageView detailActionButtonRecord, LetterCapTextView detailBroadcastingInfo, ConstraintLayout detailContainer
        , LetterCapTextView detailDescription, LetterCapTextView detailEpisodeName, LetterCapTextView detailErrorMessage
        , LetterCapTextView detailGenreCountryYear, LetterCapTextView detailMoreLess, AppCompatImageView detailPosterLarge
        , AppCompatImageView detailPosterLargePortrait, View detailPosterLargeShadow, View detailPosterLargeShadowMain
        , View detailPosterLargeShadowPortrait, ProgressBar detailProgress, AppCompatTextView detailRating
        , RecyclerView detailTabletEpisodesList, LetterCapTextView detailTabletEpisodesTitle, RecyclerView detailTabletSimilarList
        , LetterCapTextView detailTabletSimilarTitle, LetterCapTextView detailTitle, LinearLayout llDetailActionButtons
        , LinearLayout llDetailTabletMain, ScrollView scrollDetailTablet) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observation slots the
        // subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCast = aboutCast;
        this.aboutCastTitle = aboutCastTitle;
        this.aboutDirector = aboutDirector;
        this.aboutDirectorTitle = aboutDirectorTitle;
        this.aboutImage = aboutImage;
        this.aboutTag = aboutTag;
        this.aboutTagTitle = aboutTagTitle;
        this.aboutTrailer = aboutTrailer;
        this.aboutTrailerConstraint = aboutTrailerConstraint;
        this.aboutTrailerPlay = aboutTrailerPlay;
        this.detailActionButtonPlay = detailActionButtonPlay;
        this.detailActionButtonPlayFromBeginning = detailActionButtonPlayFromBeginning;
        this.detailActionButtonRecord = detailActionButtonRecord;
        this.detailBroadcastingInfo = detailBroadcastingInfo;
        this.detailContainer = detailContainer;
        this.detailDescription = detailDescription;
        this.detailEpisodeName = detailEpisodeName;
        this.detailErrorMessage = detailErrorMessage;
        this.detailGenreCountryYear = detailGenreCountryYear;
        this.detailMoreLess = detailMoreLess;
        this.detailPosterLarge = detailPosterLarge;
        this.detailPosterLargePortrait = detailPosterLargePortrait;
        this.detailPosterLargeShadow = detailPosterLargeShadow;
        this.detailPosterLargeShadowMain = detailPosterLargeShadowMain;
        this.detailPosterLargeShadowPortrait = detailPosterLargeShadowPortrait;
        this.detailProgress = detailProgress;
        this.detailRating = detailRating;
        this.detailTabletEpisodesList = detailTabletEpisodesList;
        this.detailTabletEpisodesTitle = detailTabletEpisodesTitle;
        this.detailTabletSimilarList = detailTabletSimilarList;
        this.detailTabletSimilarTitle = detailTabletSimilarTitle;
        this.detailTitle = detailTitle;
        this.llDetailActionButtons = llDetailActionButtons;
        this.llDetailTabletMain = llDetailTabletMain;
        this.scrollDetailTablet = scrollDetailTablet;
    }

    public abstract void setPresenter(DetailTabletPresenter presenter);

    /**
     * Returns whatever presenter is stored, or null if none has been set.
     */
    public DetailTabletPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(DetailTabletPresenter.ViewModel viewModel);

    /**
     * Returns whatever ViewModel is stored, or null if none has been set.
     */
    public DetailTabletPresenter.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailTabletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, supplying the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailTabletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by layout id into root; attachToRoot decides whether the inflated view is added
        // to root.
        return ViewDataBinding.<FragmentDetailTabletBinding>inflateInternal(inflater, R.layout.fragment_detail_tablet, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDetailTabletBinding inflate(LayoutInflater inflater) {
        // Same delegation as above, again supplying the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailTabletBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, so the inflated view is not added to any
        // parent and gets no parent-derived layout params.
        return ViewDataBinding.<FragmentDetailTabletBinding>inflateInternal(inflater, R.layout.fragment_detail_tablet, null, false, component);
    }
    public static FragmentDetailTabletBinding bind(@NonNull View view) {
        // Attaches to a view that has already been inflated, using the default
        // DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailTabletBinding bind(@NonNull View view, Object component) {
        // Asks ViewDataBinding.bind for the fragment_detail_tablet layout id; the cast assumes the
        // view came from that layout.
        return (FragmentDetailTabletBinding)bind(component, view, R.layout.fragment_detail_tablet);
    }
}
