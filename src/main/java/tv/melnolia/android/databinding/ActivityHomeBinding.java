/*
 * Declares the home screen's binding type: final references to twelve views, the two bindable
 * variables, and static entry points that inflate a new view tree or bind an existing one.
 * Concrete instances come from a subclass such as ActivityHomeBindingImpl, which the library
 * constructs through the app mapper once the root tag has matched. The variables are stored here
 * but written through the subclass's setter overrides, which also schedule a rebind.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.view.base.search.SearchBarView;
import tv.melnolia.android.view.home.HomeContainerFrameLayout;

/**
 * Base for the home screen binding: toolbar, player frame, tab container, group side bar, search
 * bar and bottom navigation, with the bindable presenter and view model.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once by the constructor and never replaced, so callers may
   * keep these references for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SearchBarView flLiveSearch;

  @NonNull
  public final BottomNavigationView homeBottomNavigation;

  @NonNull
  public final ConstraintLayout homeConstraint;

  @NonNull
  public final HomeContainerFrameLayout homeContainer;

  @NonNull
  public final ImageView homeGroupsButton;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeNoInternet;

  @NonNull
  public final FrameLayout homePlayer;

  @NonNull
  public final ImageView homeSearchButton;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final RecyclerView rvGroups;

  /**
   * Written only by the subclass setter; the getter returns it as is, which is null until
   * setPresenter has been called.
   */
  @Bindable
  protected HomePresenter mPresenter;

  @Bindable
  protected HomePresenter.ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses (5 for
   * ActivityHomeBindingImpl). The view parameters arrive in alphabetical order of their names.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SearchBarView flLiveSearch,
      BottomNavigationView homeBottomNavigation, ConstraintLayout homeConstraint,
      HomeContainerFrameLayout homeContainer, ImageView homeGroupsButton, ImageView homeLogo,
      TextView homeNoInternet, FrameLayout homePlayer, ImageView homeSearchButton,
      Toolbar homeToolbar, RecyclerView rvGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flLiveSearch = flLiveSearch;
    this.homeBottomNavigation = homeBottomNavigation;
    this.homeConstraint = homeConstraint;
    this.homeContainer = homeContainer;
    this.homeGroupsButton = homeGroupsButton;
    this.homeLogo = homeLogo;
    this.homeNoInternet = homeNoInternet;
    this.homePlayer = homePlayer;
    this.homeSearchButton = homeSearchButton;
    this.homeToolbar = homeToolbar;
    this.rvGroups = rvGroups;
  }

  public abstract void setPresenter(@Nullable HomePresenter presenter);

  @Nullable
  public HomePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable HomePresenter.ViewModel viewModel);

  @Nullable
  public HomePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.activity_home with the default component. The runtime then resolves the new
   * root through the app mapper, so the layout's root must carry the tag "layout/activity_home_0".
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false: the layout is inflated without being
   * added to any parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_home. The cast below relies on the
   * activity_home case of DataBinderMapperImpl returning an ActivityHomeBindingImpl.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
