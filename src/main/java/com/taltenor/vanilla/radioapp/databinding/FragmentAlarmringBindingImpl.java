/*
 * Concrete binding for fragment_alarmring. The constructor collects the eight views into an array
 * by tag and by id, passes them to the parent, clears the root's layout tag and calls
 * invalidateAll. The layout has no expressions, so the dirty-flag cycle only sets and clears one
 * bit, and executeBindings writes nothing to the views.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.R;

public class FragmentAlarmringBindingImpl extends FragmentAlarmringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (alarmRingLayout, located by its layout tag); slots 1 to 7 are views
        // found by id alone, with no expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarmFullLogo, 1);
        sViewsWithIds.put(R.id.alarmClock, 2);
        sViewsWithIds.put(R.id.currentTime, 3);
        sViewsWithIds.put(R.id.countDownSnooze, 4);
        sViewsWithIds.put(R.id.buttonAlarmSnooze, 5);
        sViewsWithIds.put(R.id.buttonListen, 6);
        sViewsWithIds.put(R.id.buttonAlarmOff, 7);
    }

    public FragmentAlarmringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to parameters through the numbers in sViewsWithIds. For example,
        // alarmClock is slot 2 and currentTime is slot 3, so changing the order on either side
        // breaks the casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag once mapping is done. setRootTag then links the root view to this
        // binding object.
        this.alarmRingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value means a pending pass that has
                // nothing to bind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an invalidateAll that runs at the same
            // moment still leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start of
     * construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
