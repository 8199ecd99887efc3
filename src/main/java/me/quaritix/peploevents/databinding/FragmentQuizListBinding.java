/*
 * Exposes the root RecyclerView of the quiz list layout to the fragment that owns it. Whether
 * built through inflate or bind, the object is created by the constructor, which maps the single
 * root view and requests the first rebind. No variable or observable field exists, so the only
 * state kept is a dirty flag that is read and cleared under the binding's lock.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for a layout whose root is the quizzes list. It has no variables; the fragment sets the
 * adapter on the public RecyclerView.
 */
public class FragmentQuizListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at start; the constructor's invalidateAll reduces this to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.RecyclerView quizListRecyclerView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public FragmentQuizListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of one and the null tables leave the array holding only the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.quizListRecyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Removes the layout tag from the root once it has served to identify the view.
        this.quizListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 here is what makes hasPendingBindings false after the pass.
            mDirtyFlags = 0;
        }
    }
    public static FragmentQuizListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuizListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentQuizListBinding>inflate(inflater, me.quaritix.peploevents.R.layout.fragment_quiz_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentQuizListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuizListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so layout attributes on the root are not applied until the view is
        // added to one.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_quiz_list, null, false), bindingComponent);
    }
    public static FragmentQuizListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuizListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_quiz_list_0".equals(view.getTag())) {
            // Rejects any view not tagged as the root of fragment_quiz_list, quoting the tag
            // found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuizListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
