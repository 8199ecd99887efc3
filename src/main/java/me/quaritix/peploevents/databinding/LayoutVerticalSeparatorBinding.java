/*
 * Shows or hides a vertical separator view while keeping its space. setInvisible, or setVariable
 * with id 8, stores the flag, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2
 * for the first pass. Whenever either bit is pending, executeBindings maps the flag to INVISIBLE
 * or VISIBLE and applies it to the root view. A new binding therefore shows its separator until it
 * is told otherwise.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the invisible flag of a vertical separator line. Dirty bits: 0x1 invisible, 0x2 full
 * rebind.
 */
public class LayoutVerticalSeparatorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.view.View mboundView0;
    /**
     * Defaults to false, so the first pass leaves the separator visible.
     */
    private boolean mInvisible;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutVerticalSeparatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. With 0x1 it forms the 0x3 mask used in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 8 :
                // The value is unboxed from Boolean, so null throws NullPointerException and
                // another type throws ClassCastException.
                setInvisible(((Boolean) variable).booleanValue());
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setInvisible(boolean Invisible) {
        // Stored before the flag is raised, so the scheduled pass reads the new value.
        this.mInvisible = Invisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 8 to observers, and requestRebind then schedules the pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public boolean getInvisible() {
        return mInvisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock. A setInvisible that arrives
            // afterwards raises the flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the flag, taken outside the lock.
        boolean invisible = mInvisible;
        int invisibleViewINVISIBLEViewVISIBLE = 0;

        // Entered when the flag changed or a full rebind is pending. For example, after
        // setInvisible(true) the flags are 0x1, or 0x3 on the first pass, and the result is
        // INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(invisible) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read invisible ? View.INVISIBLE : View.VISIBLE
                // INVISIBLE keeps the line's room, so the rows around it stay aligned.
                invisibleViewINVISIBLEViewVISIBLE = invisible ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Applied only on the same 0x3 condition, so a pass with no change never touches
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(invisibleViewINVISIBLEViewVISIBLE);
        }
    }
    public static LayoutVerticalSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerticalSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutVerticalSeparatorBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_vertical_separator, root, attachToRoot, bindingComponent);
    }
    public static LayoutVerticalSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerticalSeparatorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_vertical_separator, null, false), bindingComponent);
    }
    public static LayoutVerticalSeparatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutVerticalSeparatorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_vertical_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVerticalSeparatorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invisible
        flag 1 (0x2L): null
        flag 2 (0x4L): invisible ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): invisible ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
