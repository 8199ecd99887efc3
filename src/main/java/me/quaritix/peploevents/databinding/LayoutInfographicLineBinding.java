/*
 * Paints the root view of one infographic line with a background taken from a colour string.
 * setColor, or setVariable with id 3, stores the string, sets bit 0x1 and asks for a rebind. The
 * constructor's invalidateAll sets 0x2, so the first pass also runs. executeBindings then parses
 * the string, or uses transparent when it is null, and sets that colour as the root's background
 * drawable.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Paints one infographic line in its colour, a "#RRGGBB" string. Dirty bits: 0x1 color, 0x2
 * full rebind.
 */
public class LayoutInfographicLineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.view.View mboundView0;
    /**
     * Held until the next executeBindings runs. Null means transparent.
     */
    private java.lang.String mColor;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutInfographicLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
                // 0x2 is the full-rebind bit. Together with 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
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
            // The variable is cast to String, so a value of any other type throws
            // ClassCastException. Any other id returns false and leaves the binding untouched.
            case 3 :
                setColor((java.lang.String) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setColor(java.lang.String Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that id 3 changed. requestRebind
        // then schedules the pass that applies it.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public java.lang.String getColor() {
        return mColor;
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
            // Flags are copied and reset in one locked step. A setColor that arrives during the
            // pass therefore marks a new rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the pass uses whatever mColor holds at this point.
        java.lang.String color = mColor;
        boolean colorNotNull = false;
        int colorNotNullColorParseColorColorTRANSPARENT = 0;

        // Runs when the colour changed (0x1) or on a full rebind (0x2). A pass with neither bit
        // set leaves the background as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read color != null
                colorNotNull = (color) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(colorNotNull) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read color != null ? Color.parseColor(color) : Color.TRANSPARENT
                // A line without a colour is transparent.
                colorNotNullColorParseColorColorTRANSPARENT = colorNotNull ? android.graphics.Color.parseColor(color) : android.graphics.Color.TRANSPARENT;
        }
        // Color.parseColor turns "#FF0000" into opaque red 0xFFFF0000 and throws
        // IllegalArgumentException for a string it cannot parse, so a bad colour fails the pass.
        // The resulting int is wrapped as a ColorDrawable before it is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(colorNotNullColorParseColorColorTRANSPARENT));
        }
    }
    public static LayoutInfographicLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutInfographicLineBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_infographic_line, root, attachToRoot, bindingComponent);
    }
    public static LayoutInfographicLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_infographic_line, null, false), bindingComponent);
    }
    public static LayoutInfographicLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfographicLineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_infographic_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInfographicLineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): null
        flag 2 (0x4L): color != null ? Color.parseColor(color) : Color.TRANSPARENT
        flag 3 (0x8L): color != null ? Color.parseColor(color) : Color.TRANSPARENT
    flag mapping end*/
}
