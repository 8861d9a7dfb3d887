/*
 * Concrete binding for loading_state that turns a resource, a loader flag and a retry callback
 * into view state. Each setter stores a value, sets one dirty bit and requests a rebind.
 * executeBindings then recomputes only the outputs tied to dirty bits: the message and three
 * visibilities from the resource, the root's visibility from the loader flag, and on a full
 * invalidate the retry click listener. The listener is attached once and reads the callback only
 * when clicked, so setting a new callback needs no change to the button.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.BR;

public class LoadingStateBindingImpl extends LoadingStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is bound, so all are located by tag: slot 0 is the root, slots 1 to 3
        // the progress bar, the message and the retry button.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Click listener of the retry button; it reads the callback at click time.
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public LoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, and every one is found by tag, since no sViewsWithIds map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 1 for the progress bar, 2 for the message and 3 for the retry button. The
        // parameter order differs from the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // The tags that located each view are cleared once mapping is done.
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // Source id 1 names this listener. _internalCallbackOnClick does not read it,
                // since there is only one listener.
                _internalCallbackOnClick(1, callbackArg_0);
            }
        };
        // Comes after mCallback1 is built, because the first pass attaches it to the retry button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. The masks 0x9, 0xc and 0x8 all contain it, so
                // every output is recomputed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than resource, callback and showLoader.
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((com.taltenor.vanilla.radioapp.vo.Resource) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.taltenor.vanilla.radioapp.ui.common.RetryCallback) variable);
        }
        else if (BR.showLoader == variableId) {
            setShowLoader((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable com.taltenor.vanilla.radioapp.vo.Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            // Bit 0x1 is matched by the 0x9 mask, which recomputes the message and the three
            // resource-driven visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.taltenor.vanilla.radioapp.ui.common.RetryCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings. The listener reads mCallback when clicked,
            // so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setShowLoader(@Nullable java.lang.Boolean showLoader) {
        this.mShowLoader = showLoader;
        synchronized(this) {
            // Bit 0x4 is matched by the 0xc mask, which recomputes the root's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLoader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after the copy sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.taltenor.vanilla.radioapp.vo.Resource resource = mResource;
        java.lang.Boolean showLoader = mShowLoader;
        com.taltenor.vanilla.radioapp.vo.Status resourceStatus = null;
        java.lang.String resourceMessage = null;
        java.lang.String resourceMessageJavaLangObjectNullRetryText = null;
        int resourceStatusLOADINGViewVISIBLEViewGONE = 0;
        int resourceStatusERRORViewVISIBLEViewGONE = 0;
        boolean showLoaderBoolean = false;
        int showLoaderViewVISIBLEViewGONE = 0;

        // Example: a resource with status ERROR and a null message gives the text "Could not load
        // the content.", errorMsg and retry VISIBLE, and progressBar GONE. With status LOADING,
        // only progressBar is VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null resource the status stays null, so it matches neither LOADING nor ERROR
            // and all three views become GONE.
            if (resource != null) {
                // read resource.status
                resourceStatus = resource.getStatus();
                // read resource.message
                resourceMessage = resource.getMessage();
            }
            // read resource.status == Status.LOADING ? View.VISIBLE : View.GONE
            resourceStatusLOADINGViewVISIBLEViewGONE = ((resourceStatus) == (com.taltenor.vanilla.radioapp.vo.Status.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read resource.status == Status.ERROR ? View.VISIBLE : View.GONE
            resourceStatusERRORViewVISIBLEViewGONE = ((resourceStatus) == (com.taltenor.vanilla.radioapp.vo.Status.ERROR)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read resource.message ?? "Could not load the content."
            resourceMessageJavaLangObjectNullRetryText = ((resourceMessage) != (null)) ? (resourceMessage) : ("Could not load the content.");
        }
        // safeUnbox turns null into false, so a null flag hides the whole block.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showLoader)
            showLoaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoader);
            showLoaderViewVISIBLEViewGONE = ((showLoaderBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All views are written after all values are read, and each view is written at most once
        // per pass.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, resourceMessageJavaLangObjectNullRetryText);
            this.errorMsg.setVisibility(resourceStatusERRORViewVISIBLEViewGONE);
            this.progressBar.setVisibility(resourceStatusLOADINGViewVISIBLEViewGONE);
            this.retry.setVisibility(resourceStatusERRORViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The loader flag only changes the root's visibility. The children keep the visibility
            // set from the resource, so a hidden block that is shown again shows the last state.
            this.mboundView0.setVisibility(showLoaderViewVISIBLEViewGONE);
        }
        // Attached only on a full invalidate. The listener object is created once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            this.retry.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    /**
     * The retry button's click: calls callback.retry() when a callback is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.taltenor.vanilla.radioapp.ui.common.RetryCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Testing the local copy rather than the field means the value checked is the same value
        // that gets called. A null callback makes the click do nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.retry();
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the start of
     * construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): callback
        flag 2 (0x4L): showLoader
        flag 3 (0x8L): null
    flag mapping end*/
}
