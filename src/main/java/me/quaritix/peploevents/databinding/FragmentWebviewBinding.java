/*
 * Gives the fragment typed access to the WebView that forms the whole fragment_webview layout. The
 * constructor maps that root, clears its layout tag, links the binding to it and marks a full
 * rebind. Rebinding only resets the dirty flag, as no attribute is bound. The inflate overloads
 * create the view, and bind wraps one that already exists.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for a layout whose root is the WebView the fragment loads its page into. It has no
 * variables.
 */
public class FragmentWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll runs; afterwards only bit 0x1 is
     * used.
     */
    private long mDirtyFlags = -1L;
    public final android.webkit.WebView webView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public FragmentWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The WebView is the root, so the one mapped slot holds it at index 0.
        this.webView = (android.webkit.WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        // Queues the first rebind for the new binding.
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
            // Non-zero until executeBindings has run.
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
        // With nothing observed, no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step; no view is touched afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot straight to DataBindingUtil.inflate.
        return DataBindingUtil.<FragmentWebviewBinding>inflate(inflater, me.quaritix.peploevents.R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }
    public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout attributes are not applied until the
        // view is added to one.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_webview, null, false), bindingComponent);
    }
    public static FragmentWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks the fragment_webview root tag, including a plain WebView created in
        // code, makes bind throw.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
