/*
 * Binds one station row: the stream's name goes to the title, and its image URL goes to the image
 * view through the binding component's adapters. setFeedItem stores the stream, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2 instead. executeBindings acts when either bit is
 * set, reading both properties once and applying both views together. A null stream leaves the
 * name and URL null, and those nulls are still passed on to the views.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.BR;

public class StationFeedItemBindingImpl extends StationFeedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is located by tag: slot 0 is the root, slots 1 and 2 the bound image
        // and title.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StationFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StationFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root row is slot 0, the image slot 1 and the title slot 2, which is why the title
        // argument reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // mapBindings has already found the views by these layout tags, so the tags are cleared.
        this.stationFeedRow.setTag(null);
        this.stationTitle.setTag(null);
        this.streamImage.setTag(null);
        setRootTag(root);
        // The imageUrl adapter is an instance method, so inflating without a component fails
        // here rather than at the first bind.
        ensureBindingComponentIsNotNull(com.taltenor.vanilla.radioapp.binding.FragmentBindingAdapters.class);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false; a non-Streams value for feedItem fails at the cast.
        if (BR.feedItem == variableId) {
            setFeedItem((com.taltenor.vanilla.radioapp.vo.AppSettings.Streams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedItem(@Nullable com.taltenor.vanilla.radioapp.vo.AppSettings.Streams feedItem) {
        this.mFeedItem = feedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedItem);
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
            mDirtyFlags = 0;
        }
        com.taltenor.vanilla.radioapp.vo.AppSettings.Streams feedItem = mFeedItem;
        java.lang.String feedItemName = null;
        java.lang.String feedItemImageUrl = null;

        // Example: after setFeedItem the mask is 0x1, and 0x1 & 0x3 is non-zero, so both getters
        // run; with a null item both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feedItem != null) {
                // read feedItem.name
                feedItemName = feedItem.getName();
                // read feedItem.imageUrl
                feedItemImageUrl = feedItem.getImageUrl();
            }
        }

        // Both views are always set in the same pass, so a new item never leaves the old image
        // beside a new title.
        if ((dirtyFlags & 0x3L) != 0) {
            // app:imageUrl through the fragment's adapters
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.streamImage, feedItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationTitle, feedItemName);
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
