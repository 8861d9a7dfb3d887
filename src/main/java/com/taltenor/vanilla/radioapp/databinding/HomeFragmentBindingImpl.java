/*
 * Concrete binding for home_fragment. Its only expressions pass the three variables into the
 * included loading_state binding. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then forwards only the variables whose bits are set and runs the
 * include's own pending bindings. The include is also watched as local field 0, so a whole-object
 * change in it marks this binding dirty, and invalidateAll and the lifecycle owner are passed down
 * to it.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.BR;
import com.taltenor.vanilla.radioapp.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the content column (tag binding_1), which holds the
        // loading_state include bound into slot 2. Slots 3 to 13 are views found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays are parallel, one entry per include in the view at slot 1: tag name,
        // array slot, layout id.
        sIncludes.setIncludes(1,
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 3);
        sViewsWithIds.put(R.id.breakingNews, 4);
        sViewsWithIds.put(R.id.alertNews, 5);
        sViewsWithIds.put(R.id.imageSlider, 6);
        sViewsWithIds.put(R.id.vipBanner, 7);
        sViewsWithIds.put(R.id.followusonLayout, 8);
        sViewsWithIds.put(R.id.facebook, 9);
        sViewsWithIds.put(R.id.twitter, 10);
        sViewsWithIds.put(R.id.instagram, 11);
        sViewsWithIds.put(R.id.youTube, 12);
        sViewsWithIds.put(R.id.bannerLayout, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the content column, the include's binding, and the eleven views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, observed so its changes mark this one dirty.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.smarteist.autoimageslider.SliderView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.taltenor.vanilla.radioapp.databinding.LoadingStateBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the column are located by their layout tags, and those tags are cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs the first full pass, so the include receives the initial values, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It falls inside every mask in executeBindings
                // (0x12, 0x14, 0x18), so a full invalidate pushes all three variables.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the include as well, so all of its views are recomputed when
        // executeBindingsOn runs it.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because the include rebinds only
        // through this binding.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, such as BR.resource, which belongs
        // to the include.
        boolean variableSet = true;
        if (BR.primaryNewsResource == variableId) {
            setPrimaryNewsResource((com.taltenor.vanilla.radioapp.vo.Resource) variable);
        }
        else if (BR.showLoader == variableId) {
            setShowLoader((java.lang.Boolean) variable);
        }
        else if (BR.retryCallback == variableId) {
            setRetryCallback((com.taltenor.vanilla.radioapp.ui.common.RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimaryNewsResource(@Nullable com.taltenor.vanilla.radioapp.vo.Resource primaryNewsResource) {
        this.mPrimaryNewsResource = primaryNewsResource;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x12 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryNewsResource);
        super.requestRebind();
    }
    public void setShowLoader(@Nullable java.lang.Boolean showLoader) {
        this.mShowLoader = showLoader;
        synchronized(this) {
            // Bit 0x4 is matched only by the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLoader);
        super.requestRebind();
    }
    public void setRetryCallback(@Nullable com.taltenor.vanilla.radioapp.ui.common.RetryCallback retryCallback) {
        this.mRetryCallback = retryCallback;
        synchronized(this) {
            // Bit 0x8 is matched only by the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.retryCallback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the include shares the parent's lifecycle.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include's binding, the only field this binding watches.
                return onChangeLoadingState((com.taltenor.vanilla.radioapp.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(com.taltenor.vanilla.radioapp.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and other property ids report no
        // change. Bit 0x1 is in no variable mask, so it only triggers a pass that ends in
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this point sets its bit again and schedules another pass,
            // so its value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltenor.vanilla.radioapp.vo.Resource primaryNewsResource = mPrimaryNewsResource;
        java.lang.Boolean showLoader = mShowLoader;
        com.taltenor.vanilla.radioapp.ui.common.RetryCallback retryCallback = mRetryCallback;

        // The include's own executeBindings turns these into views on the call at the end.
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: after setPrimaryNewsResource alone the flags are 0x2. 0x2 & 0x12 is
            // nonzero, so this runs. 0x2 & 0x14 and 0x2 & 0x18 are zero, so the loader flag and
            // the callback are not sent again.
            this.loadingState.setResource(primaryNewsResource);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.loadingState.setShowLoader(showLoader);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingState.setCallback(retryCallback);
        }
        // Runs the include's executeBindings now, in the same pass, so the forwarded values reach
        // its views at once.
        executeBindingsOn(loadingState);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the start of
     * construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): primaryNewsResource
        flag 2 (0x4L): showLoader
        flag 3 (0x8L): retryCallback
        flag 4 (0x10L): null
    flag mapping end*/
}
