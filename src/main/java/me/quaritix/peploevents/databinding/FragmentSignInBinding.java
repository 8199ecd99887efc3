/*
 * Binds a SignInFragment handler to the sign-in layout. The confirm button and the forgot-password
 * text get click listeners that forward to the handler, and the content layout is set up to hide
 * the keyboard on click. It also owns the binding of an included horizontal separator layout: it
 * invalidates that binding, checks it for pending work and executes it together with its own
 * bindings. Bit 0x1 marks a handler change and 0x2 a full refresh; executeBindings takes and
 * clears them under a lock and runs only the blocks whose mask matches.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import me.quaritix.peploevents.fragments.SignInFragment;

public class FragmentSignInBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The view in slot 2 includes the separator layout, whose binding is
        // placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_horizontal_separator"},
            new int[] {5},
            new int[] {me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        // The two EditTexts have ids but no bound expressions; they land in slots 6 and 7 and are
        // exposed as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.quaritix.peploevents.R.id.email_editText, 6);
        sViewsWithIds.put(me.quaritix.peploevents.R.id.password_editText, 7);
    }
    // views
    public final android.widget.EditText emailEditText;
    private final android.support.v4.widget.NestedScrollView mScrollView;
    private final android.widget.LinearLayout mContentLayout;
    private final android.widget.LinearLayout mFormLayout;
    private final me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding mHorizontalSeparator;
    private final android.widget.Button mConfirmButton;
    private final android.widget.TextView mForgotPasswordText;
    public final android.widget.EditText passwordEditText;
    // variables
    private SignInFragment mHandler;
    // listeners
    private OnClickListenerImpl1 mConfirmListener;
    /**
     * Both listener objects are created on the first bind with a non-null handler and reused
     * afterwards.
     */
    private OnClickListenerImpl mForgotPasswordListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setHandler call during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.fragments.SignInFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnConfirmClickListener = null;
        android.view.View.OnClickListener handlerOnForgotPasswordClickListener = null;
        // Mask 0x3 covers a handler change (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read (handler::onForgotPasswordClick)
                handlerOnForgotPasswordClickListener = ((mForgotPasswordListener == null) ? (mForgotPasswordListener = new OnClickListenerImpl()) : mForgotPasswordListener).setValue(handler);
                // read (handler::onConfirmClick)
                handlerOnConfirmClickListener = ((mConfirmListener == null) ? (mConfirmListener = new OnClickListenerImpl1()) : mConfirmListener).setValue(handler);
            }
        }
        // The value is constant, so it is applied only on a full refresh and not on handler
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            me.quaritix.peploevents.utilities.BindingAdapters.hideKeyboardOnClick(this.mContentLayout, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves both listeners null, which clears any click listener set
            // earlier.
            this.mConfirmButton.setOnClickListener(handlerOnConfirmClickListener);
            this.mForgotPasswordText.setOnClickListener(handlerOnForgotPasswordClickListener);
        }
        // Runs the included separator's pending bindings in the same pass, after this binding's
        // own views.
        executeBindingsOn(mHorizontalSeparator);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is covered by both masks. The included binding is invalidated as well, so it
                // also rebinds fully.
                mDirtyFlags = 0x2L;
        }
        mHorizontalSeparator.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts as pending here.
        if (mHorizontalSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setHandler((me.quaritix.peploevents.fragments.SignInFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1, notifies property 6 and schedules a rebind; the listeners
     * change later in executeBindings.
     */
    public void setHandler(me.quaritix.peploevents.fragments.SignInFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public me.quaritix.peploevents.fragments.SignInFragment getHandler() {
        return mHandler;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1;
    public FragmentSignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 8 slots: tagged views at 0 to 4 with their tags cleared, the separator
        // binding at 5, and the EditTexts at 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emailEditText = (android.widget.EditText) bindings[6];
        this.mScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mFormLayout = (android.widget.LinearLayout) bindings[2];
        this.mFormLayout.setTag(null);
        this.mHorizontalSeparator = (me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding) bindings[5];
        // Registers the separator binding as a child, so this binding manages it together with its
        // own views.
        setContainedBinding(this.mHorizontalSeparator);
        this.mConfirmButton = (android.widget.Button) bindings[3];
        this.mConfirmButton.setTag(null);
        this.mForgotPasswordText = (android.widget.TextView) bindings[4];
        this.mForgotPasswordText.setTag(null);
        this.passwordEditText = (android.widget.EditText) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSignInBinding)DataBindingUtil.inflate(inflater, me.quaritix.peploevents.R.layout.fragment_sign_in, root, attachToRoot, bindingComponent);
    }
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignInBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_sign_in, null, false), bindingComponent);
    }
    public static FragmentSignInBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignInBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws RuntimeException.
        if (!"layout/fragment_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignInBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the confirm button to onConfirmClick. setValue returns null for a null
     * handler, so no listener is installed then.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.SignInFragment value;
        public OnClickListenerImpl1 setValue(me.quaritix.peploevents.fragments.SignInFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Forwards clicks on the forgot-password text to onForgotPasswordClick, returning null from
     * setValue for a null handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.SignInFragment value;
        public OnClickListenerImpl setValue(me.quaritix.peploevents.fragments.SignInFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClick(arg0);
        }
    }
}
