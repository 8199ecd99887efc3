/*
 * Controls whether one separator view is shown, driven by a single boolean. setHidden, or
 * setVariable with id 7, stores the flag, sets bit 0x1 and requests a rebind. executeBindings then
 * takes a snapshot of the bits, clears them and passes the flag to BindingAdapters.setHidden on
 * the root view. ItemUserScoreBinding includes this layout and drives it through setHidden,
 * invalidateAll and hasPendingBindings.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the hidden flag of a horizontal separator line. Dirty bits: 0x1 hidden, 0x2 full
 * rebind.
 */
public class LayoutHorizontalSeparatorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View mboundView0;
    /**
     * Defaults to false, so the first pass shows the line unless setHidden runs first.
     */
    private boolean mHidden;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutHorizontalSeparatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: the bound view is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass that applies the default false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending hidden bit; 0x2 still passes the 0x3 test, so the flag is
                // applied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A parent binding also asks this method to decide whether the separator still needs a
            // pass.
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
            // Id 7 unboxes a Boolean. Null throws NullPointerException, and a value that is not a
            // Boolean throws ClassCastException.
            case 7 :
                setHidden(((Boolean) variable).booleanValue());
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            // Example: from ItemUserScoreBinding, setHidden(true) makes the flags 0x1. Since 0x1 &
            // 0x3 is nonzero, the next pass applies true to the view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public boolean getHidden() {
        return mHidden;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so this never has anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setHidden call during this pass leads to its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = mHidden;

        // Either the hidden bit or the full-rebind bit re-applies the current flag.
        if ((dirtyFlags & 0x3L) != 0) {
            // A hidden separator is GONE and takes no room.
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mboundView0, hidden);
        }
    }
    public static LayoutHorizontalSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHorizontalSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to the given parent only when attachToRoot is true.
        return DataBindingUtil.<LayoutHorizontalSeparatorBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_horizontal_separator, root, attachToRoot, bindingComponent);
    }
    public static LayoutHorizontalSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHorizontalSeparatorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_horizontal_separator, null, false), bindingComponent);
    }
    public static LayoutHorizontalSeparatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHorizontalSeparatorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_horizontal_separator passes. Any other tag throws, and
        // the message includes the tag that was found.
        if (!"layout/layout_horizontal_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHorizontalSeparatorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): null
    flag mapping end*/
}
