/*
 * Wraps the infographic layout so that its root, its lane row and its line list can be reached as
 * fields, with no bound expressions. Every static inflate and bind method ends in the constructor.
 * The constructor maps the view tree into a three-slot array and then marks the binding dirty. The
 * rebind pass that follows only clears that flag, so callers fill the two exposed views
 * themselves.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for an infographic: a row of lane labels and the list of lines. It has no variables;
 * InfographicViewHolder fills both views.
 */
public class LayoutInfographicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout infographicLaneLinearLayout;
    public final android.support.v7.widget.RecyclerView infographicLineListRecylerView;

    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2 of the array that mapBindings fills. Slot 0 is
        // the root, which is why the constructor passes a count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.quaritix.peploevents.R.id.infographic_lane_linearLayout, 1);
        sViewsWithIds.put(me.quaritix.peploevents.R.id.infographic_line_list_recylerView, 2);
    }
    public LayoutInfographicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the tree is mapped, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.infographicLaneLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.infographicLineListRecylerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets it.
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
        // Only consumes the dirty flags, because no expression pushes values into the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutInfographicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which inflates the layout into the given parent and returns
     * this binding type for it.
     */
    public static LayoutInfographicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutInfographicBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_infographic, root, attachToRoot, bindingComponent);
    }
    public static LayoutInfographicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_infographic, null, false), bindingComponent);
    }
    public static LayoutInfographicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_infographic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInfographicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
