/*
 * Typed handle to home_fragment. It holds twelve view fields, one of which is the
 * LoadingStateBinding of the included loading_state block, and three bindable variables whose
 * setters the subclass implements. Values set here are stored in the protected fields, and the
 * subclass forwards them to the include when bindings run. The static inflate and bind overloads
 * resolve through R.layout.home_fragment, and they use the default component when no component is
 * given.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.taltenor.vanilla.radioapp.R;
import com.taltenor.vanilla.radioapp.ui.common.RetryCallback;
import com.taltenor.vanilla.radioapp.vo.Resource;

/**
 * Binding for home_fragment. The included loading_state gets the primary news resource, the
 * loader flag and the retry callback of this binding.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertNews;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView breakingNews;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayout followusonLayout;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView instagram;

  /**
   * The include's binding object, owned by this binding. A rebind of the parent also runs the
   * include's pending bindings.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView vipBanner;

  @NonNull
  public final ImageView youTube;

  /**
   * Raw type: the fragment sets both the news list resource and, on a settings error, the
   * settings resource.
   */
  @Bindable
  protected Resource mPrimaryNewsResource;

  /**
   * Forwarded to the include. There, null counts as false and hides the loading block.
   */
  @Bindable
  protected Boolean mShowLoader;

  /**
   * Forwarded to the include, whose retry button calls it. A null value leaves the button doing
   * nothing.
   */
  @Bindable
  protected RetryCallback mRetryCallback;

  /**
   * Each view is passed in by the subclass, which looks up its slot. loadingState is the include's
   * binding, not a plain view.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertNews, LinearLayout bannerLayout, TextView breakingNews, ImageView facebook,
      LinearLayout followusonLayout, SliderView imageSlider, ImageView instagram,
      LoadingStateBinding loadingState, SwipeRefreshLayout swipeContainer, ImageView twitter,
      ImageView vipBanner, ImageView youTube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertNews = alertNews;
    this.bannerLayout = bannerLayout;
    this.breakingNews = breakingNews;
    this.facebook = facebook;
    this.followusonLayout = followusonLayout;
    this.imageSlider = imageSlider;
    this.instagram = instagram;
    this.loadingState = loadingState;
    // Marks loadingState as contained in this binding. Its rebind requests then go through this
    // parent instead of being scheduled on their own.
    setContainedBinding(this.loadingState);
    this.swipeContainer = swipeContainer;
    this.twitter = twitter;
    this.vipBanner = vipBanner;
    this.youTube = youTube;
  }

  /**
   * The subclass stores the value, sets its dirty bit and schedules a rebind, so the views change
   * on the next pass, not during this call.
   */
  public abstract void setPrimaryNewsResource(@Nullable Resource primaryNewsResource);

  @Nullable
  public Resource getPrimaryNewsResource() {
    // Returns the last value set. The views may still show the older value until a pending rebind
    // runs.
    return mPrimaryNewsResource;
  }

  public abstract void setShowLoader(@Nullable Boolean showLoader);

  @Nullable
  public Boolean getShowLoader() {
    return mShowLoader;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to root. If it is false, root only
    // supplies layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_fragment with its layout tag; otherwise the
   * mapper throws.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class registered for home_fragment. The cast holds only
    // for a view inflated from that layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
