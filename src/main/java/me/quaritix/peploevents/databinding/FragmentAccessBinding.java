/*
 * Wires the sign-in layout's four views to an AccessFragment handler: the inflate and bind
 * factories check the root view's layout tag and construct the binding, which maps the views into
 * fields and schedules a first pass. setHandler or setVariable stores the handler and sets a dirty
 * bit, and executeBindings later reads and clears those bits under a lock. It then attaches two
 * cached click listeners that forward to the handler. The keyboard-hiding adapter runs only on a
 * full invalidation.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import me.quaritix.peploevents.utilities.BindingAdapters;

/**
 * Dirty bit 0x1 means the handler changed and bit 0x2 means everything must be rebound; mask 0x3
 * covers both.
 */
public class FragmentAccessBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id map, the four views are located only through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    private me.quaritix.peploevents.fragments.AccessFragment mHandler;
    /**
     * Both listener objects are created once and reused on later passes, with setValue swapping in
     * the current handler.
     */
    private OnClickListenerImpl1 mHandlerOnSignInClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerOnSignUpClickAndroidViewViewOnClickListener;

    public FragmentAccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the scroll root, 1 its content layout, 2 and 3 the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the click listeners and adapter get applied without
        // an explicit call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the all-ones field initializer with just the
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 is the only variable this layout accepts; any other id returns false without
            // touching state.
            case 6 :
                setHandler((me.quaritix.peploevents.fragments.AccessFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(me.quaritix.peploevents.fragments.AccessFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Sets only the handler bit, so the next pass rewires listeners but skips the constant
            // adapter call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public me.quaritix.peploevents.fragments.AccessFragment getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setHandler during the pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.fragments.AccessFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnSignUpClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnSignInClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // listeners are built; after a later setHandler they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler both locals stay null, so the buttons below get their click
            // listeners removed.
            if (handler != null) {
                // read Handler::onSignUpClick
                if (mHandlerOnSignUpClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSignUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnSignUpClickAndroidViewViewOnClickListener = mHandlerOnSignUpClickAndroidViewViewOnClickListener.setValue(handler);
                // read Handler::onSignInClick
                if (mHandlerOnSignInClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSignInClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlerOnSignInClickAndroidViewViewOnClickListener = mHandlerOnSignInClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The argument is constant, so this runs only on a full invalidation (bit 0x2), not on
            // handler changes.
            BindingAdapters.hideKeyboardOnClick(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Button slot 2 triggers sign-in and slot 3 sign-up.
            this.mboundView2.setOnClickListener(handlerOnSignInClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnSignUpClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.AccessFragment value;
        public OnClickListenerImpl setValue(me.quaritix.peploevents.fragments.AccessFragment value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the handler.
            this.value.onSignUpClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.AccessFragment value;
        public OnClickListenerImpl1 setValue(me.quaritix.peploevents.fragments.AccessFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignInClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentAccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAccessBinding)android.databinding.DataBindingUtil.<FragmentAccessBinding>inflate(inflater, me.quaritix.peploevents.R.layout.fragment_access, root, attachToRoot, bindingComponent);
    }

    public static FragmentAccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccessBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checked bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_access, null, false), bindingComponent);
    }

    public static FragmentAccessBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout carries a different tag and is rejected here.
        if (!"layout/fragment_access_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccessBinding(bindingComponent, view);
    }
}
