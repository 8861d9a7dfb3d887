/*
 * Maps the settings_fragment views into the binding's slots and keeps the standard rebind
 * bookkeeping, though no value is bound. The mask holds a single bit, which invalidateAll sets and
 * executeBindings clears. hasPendingBindings is therefore true only between an invalidation and
 * the next pass.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 3 are views found by id alone, with no expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoPlay, 1);
        sViewsWithIds.put(R.id.multiStreamDialogSetting, 2);
        sViewsWithIds.put(R.id.bannerLayout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: autoPlay is slot 1, bannerLayout slot 3 and
        // multiStreamDialogSetting slot 2, passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has found the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, since 0x1 is the only bit the mapping defines.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so no id is accepted.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass: it ends the pending state without touching any
            // view.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
