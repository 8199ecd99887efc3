/*
 * Wraps the lane layout, whose only view is a TextView root exposed as laneTextView. Construction
 * maps one slot, tags the root and sets the single dirty bit, and executeBindings just clears that
 * bit. Text must therefore be set on the view directly.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for one lane label of an infographic. InfographicViewHolder inflates this layout
 * without binding it and sets the text itself.
 */
public class LayoutInfographicLaneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final android.widget.TextView laneTextView;

    static {
        sIncludes = null;
        // No ids are mapped, because the one view is the root and is reached as slot 0.
        sViewsWithIds = null;
    }
    public LayoutInfographicLaneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, because the layout has only its root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.laneTextView = (android.widget.TextView) bindings[0];
        this.laneTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 keeps hasPendingBindings true until the next executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so an invalidateAll that runs between the two
        // steps is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutInfographicLaneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLaneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutInfographicLaneBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_infographic_lane, root, attachToRoot, bindingComponent);
    }
    public static LayoutInfographicLaneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLaneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_infographic_lane, null, false), bindingComponent);
    }
    public static LayoutInfographicLaneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLaneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that is not the root of layout_infographic_lane fails here with a
        // RuntimeException.
        if (!"layout/layout_infographic_lane_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInfographicLaneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
