/*
 * Shows a section title in the TextView that forms the whole header layout. The title arrives
 * through setTitle or setVariable with id 15, which store it, set dirty bit 0x1 and request a
 * rebind. The constructor's invalidateAll sets 0x2, so the first pass runs even before a title is
 * given. executeBindings copies and clears the flags under the lock, and writes the title to the
 * TextView when either bit is set.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the title of a quiz list section. Dirty bits: 0x1 title, 0x2 full rebind.
 */
public class LayoutQuizListHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView0;
    /**
     * Stays null until set, so a first pass that runs before setTitle writes a null title.
     */
    private java.lang.String mTitle;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutQuizListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, since 0x2 alone already covers
                // every binding.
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
            // The variable is cast to String, so a value of another type throws
            // ClassCastException. Other ids return false.
            case 15 :
                setTitle((java.lang.String) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // Stored before the flag is raised, so a pass triggered by the flag sees the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 15, and the rebind request then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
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
            // Copy and reset happen together under the lock, so a setTitle that comes later raises
            // the flag again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Bit 0x1 (title changed) or 0x2 (full rebind) is enough to write the text. With neither
        // set, the text is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }
    public static LayoutQuizListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuizListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutQuizListHeaderBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_quiz_list_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutQuizListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuizListHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_quiz_list_header, null, false), bindingComponent);
    }
    public static LayoutQuizListHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutQuizListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_quiz_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutQuizListHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
