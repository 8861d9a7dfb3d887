/*
 * Keeps the alarm screen's views in step with six values: each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind, and executeBindings later reads and clears the bits
 * and pushes only the affected values into the views. Bit 0x40 stands for a full refresh;
 * invalidateAll sets it and every mask in executeBindings includes it, so all views update once
 * after construction. All reads and writes of the flag word happen while synchronized on the
 * binding.
 */
package com.taltenor.vanilla.radioapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltenor.vanilla.radioapp.BR;
import com.taltenor.vanilla.radioapp.R;

public class AlarmFragmentBindingImpl extends AlarmFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 6 and 7, after the root in slot 0 and
        // the five expression-bound views in slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 6);
        sViewsWithIds.put(R.id.editAlarmTime, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlarmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the view tree, one slot for each index the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each field receives, for example bindings[4] is the SeekBar
        // for volumneSeek and bindings[6] the LinearLayout for bannerLayout; the 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            );
        // Bound views are untagged once mapped; setRootTag then ties the root to this binding, and
        // invalidateAll schedules the first full pass.
        this.alarmTimeStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setAlarmCall.setTag(null);
        this.setTime.setTag(null);
        this.snoozeTimeAlarm.setTag(null);
        this.volumneSeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any pending single bits are dropped, but 0x40 alone
                // already selects every update block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-refresh bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.alarmSetText == variableId) {
            setAlarmSetText((Boolean) variable);
        }
        else if (BR.alarmVolumneText == variableId) {
            setAlarmVolumneText((Integer) variable);
        }
        else if (BR.alarmSnoozeText == variableId) {
            setAlarmSnoozeText((String) variable);
        }
        else if (BR.alarmMaxVolumnText == variableId) {
            setAlarmMaxVolumnText((Integer) variable);
        }
        else if (BR.alarmTimeText == variableId) {
            setAlarmTimeText((String) variable);
        }
        else if (BR.alarmTimeStatusText == variableId) {
            setAlarmTimeStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock, notify
     * observers of that BR id, then request a rebind; setAlarmSetText(true), for example, sets
     * 0x1, which later drives setChecked on setAlarmCall.
     */
    public void setAlarmSetText(@Nullable Boolean alarmSetText) {
        this.mAlarmSetText = alarmSetText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarmSetText);
        super.requestRebind();
    }
    public void setAlarmVolumneText(@Nullable Integer alarmVolumneText) {
        this.mAlarmVolumneText = alarmVolumneText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alarmVolumneText);
        super.requestRebind();
    }
    public void setAlarmSnoozeText(@Nullable String alarmSnoozeText) {
        this.mAlarmSnoozeText = alarmSnoozeText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alarmSnoozeText);
        super.requestRebind();
    }
    public void setAlarmMaxVolumnText(@Nullable Integer alarmMaxVolumnText) {
        this.mAlarmMaxVolumnText = alarmMaxVolumnText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.alarmMaxVolumnText);
        super.requestRebind();
    }
    public void setAlarmTimeText(@Nullable String alarmTimeText) {
        this.mAlarmTimeText = alarmTimeText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.alarmTimeText);
        super.requestRebind();
    }
    public void setAlarmTimeStatusText(@Nullable String alarmTimeStatusText) {
        this.mAlarmTimeStatusText = alarmTimeStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.alarmTimeStatusText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a fresh bit and requests another rebind instead of having its change cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so every view in this pass sees the same snapshot.
        java.lang.Boolean alarmSetText = mAlarmSetText;
        java.lang.Integer alarmVolumneText = mAlarmVolumneText;
        java.lang.String alarmSnoozeText = mAlarmSnoozeText;
        java.lang.Integer alarmMaxVolumnText = mAlarmMaxVolumnText;
        java.lang.String alarmTimeText = mAlarmTimeText;
        java.lang.String alarmTimeStatusText = mAlarmTimeStatusText;
        boolean alarmSetTextBoolean = false;
        int alarmVolumneTextInt = 0;
        int alarmMaxVolumnTextInt = 0;

        // Each mask is the value's own bit plus 0x40: after invalidateAll the flags are 0x40, so
        // 0x40 & 0x41 is nonzero and every block runs, while after only setAlarmSnoozeText the
        // flags are 0x4 and only the snooze text block runs; safeUnbox turns null into false or 0.
        if ((dirtyFlags & 0x41L) != 0) {
            // read alarmSetText.booleanValue()
            alarmSetTextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(alarmSetText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(alarmVolumneText)
            alarmVolumneTextInt = androidx.databinding.ViewDataBinding.safeUnbox(alarmVolumneText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(alarmMaxVolumnText)
            alarmMaxVolumnTextInt = androidx.databinding.ViewDataBinding.safeUnbox(alarmMaxVolumnText);
        }

        // alarmTimeStatusText owns bit 0x20, so 0x60 is that bit plus the full-refresh bit; the
        // string goes to the TextView as it is.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmTimeStatus, alarmTimeStatusText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setAlarmCall, alarmSetTextBoolean);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setTime, alarmTimeText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snoozeTimeAlarm, alarmSnoozeText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.volumneSeek, alarmVolumneTextInt);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null maximum was unboxed to 0 above, so the SeekBar's maximum becomes 0.
            this.volumneSeek.setMax(alarmMaxVolumnTextInt);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x40 before any
     * binding pass; the mapping below gives the value that owns each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarmSetText
        flag 1 (0x2L): alarmVolumneText
        flag 2 (0x4L): alarmSnoozeText
        flag 3 (0x8L): alarmMaxVolumnText
        flag 4 (0x10L): alarmTimeText
        flag 5 (0x20L): alarmTimeStatusText
        flag 6 (0x40L): null
    flag mapping end*/
}
