/*
 * Binds the forgot-password layout to a ForgotPasswordFragment handler. It exposes the email and
 * code/password fields and their containers as public fields and nests a horizontal-separator
 * binding. The constructor maps eleven slots, and both invalidation and pending checks cascade to
 * the nested binding. executeBindings consumes the dirty bits under a lock and attaches two
 * reusable listeners that forward clicks to the handler. On a full invalidation it also applies
 * two constant adapters, then always runs the nested binding's pass.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.fragments.ForgotPasswordFragment;
import me.quaritix.peploevents.utilities.BindingAdapters;

public class FragmentForgotPasswordBinding extends ViewDataBinding {
    /**
     * Filled in the static block at the end, before any instance maps its views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views found through their resource ids are public and keep their tags, so the fragment can
     * read and toggle them directly.
     */
    public final LinearLayout emailContainer;
    public final EditText emailEditText;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final Button mboundView2;
    private final LinearLayout mboundView4;
    /**
     * Binding of the included separator layout, which lives in slot 6 inside the container at slot
     * 4.
     */
    private final LayoutHorizontalSeparatorBinding mboundView41;
    private final Button mboundView5;
    public final EditText newPasswordEditText;
    public final EditText verificationCodeEditText;
    public final LinearLayout verificationCodePasswordContainer;
    private me.quaritix.peploevents.fragments.ForgotPasswordFragment mHandler;
    private OnClickListenerImpl1 mHandlerOnSendVerificationCodeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerOnVerifyCodeClickAndroidViewViewOnClickListener;
    /**
     * Starts at all bits set, but the constructor's invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1;

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 are tagged views, slot 6 is the included binding and slots 7 to 10 come
        // from the id map below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.emailContainer = (LinearLayout) bindings[7];
        this.emailEditText = (EditText) bindings[8];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (LayoutHorizontalSeparatorBinding) bindings[6];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.newPasswordEditText = (EditText) bindings[10];
        this.verificationCodeEditText = (EditText) bindings[9];
        this.verificationCodePasswordContainer = (LinearLayout) bindings[3];
        this.verificationCodePasswordContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Cascades the full invalidation so the separator is rebound too.
        this.mboundView41.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if only the nested binding is dirty.
        return this.mboundView41.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setHandler((ForgotPasswordFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(ForgotPasswordFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 1 marks a handler change; bit 2 is reserved for full rebinds.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ForgotPasswordFragment getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPasswordFragment handler = this.mHandler;
        View.OnClickListener handlerOnVerifyCodeClickAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerOnSendVerificationCodeClickAndroidViewViewOnClickListener = null;
        // Example: after setHandler the flags are 1 and 1 & 3 is nonzero, so both listeners are
        // refreshed; after construction they are 2, which also passes.
        if ((dirtyFlags & 3) != 0) {
            if (handler != null) {
                if (this.mHandlerOnVerifyCodeClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnVerifyCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnVerifyCodeClickAndroidViewViewOnClickListener = this.mHandlerOnVerifyCodeClickAndroidViewViewOnClickListener.setValue(handler);
                if (this.mHandlerOnSendVerificationCodeClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnSendVerificationCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlerOnSendVerificationCodeClickAndroidViewViewOnClickListener = this.mHandlerOnSendVerificationCodeClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // Both adapter calls take constants, so they run only when bit 2 is set, never on a
        // handler change alone.
        if ((2 & dirtyFlags) != 0) {
            BindingAdapters.hideKeyboardOnClick(this.mboundView1, true);
            BindingAdapters.setHidden(this.verificationCodePasswordContainer, true);
        }
        if ((dirtyFlags & 3) != 0) {
            // Button slot 2 sends the verification code and slot 5 verifies it; a null handler
            // leaves both null, removing the listeners.
            this.mboundView2.setOnClickListener(handlerOnSendVerificationCodeClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerOnVerifyCodeClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass regardless of this binding's own flags, so the nested binding's
        // pending changes get applied too.
        executeBindingsOn(this.mboundView41);
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for the
        // fragment_forgot_password layout.
        return (FragmentForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forgot_password, null, false), bindingComponent);
    }

    public static FragmentForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForgotPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else throws with the actual
        // tag in the message.
        if ("layout/fragment_forgot_password_0".equals(view.getTag())) {
            return new FragmentForgotPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ForgotPasswordFragment value;

        public OnClickListenerImpl setValue(ForgotPasswordFragment value) {
            this.value = value;
            // A null handler yields a null listener, which callers pass through to clear the click
            // handler.
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the handler's verify method.
            this.value.onVerifyCodeClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ForgotPasswordFragment value;

        public OnClickListenerImpl1 setValue(ForgotPasswordFragment value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Forwards the click to the handler's send-verification-code method.
            this.value.onSendVerificationCodeClick(arg0);
        }
    }

    static {
        // Eleven entries, matching the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view at slot 4 includes layout_horizontal_separator, whose binding
        // goes into slot 6.
        sIncludes.setIncludes(4, new String[]{"layout_horizontal_separator"}, new int[]{6}, new int[]{R.layout.layout_horizontal_separator});
        sViewsWithIds = new SparseIntArray();
        // Maps the four id'd views to slots 7 through 10, which fill the public EditText and
        // container fields.
        sViewsWithIds.put(R.id.email_container, 7);
        sViewsWithIds.put(R.id.email_editText, 8);
        sViewsWithIds.put(R.id.verification_code_editText, 9);
        sViewsWithIds.put(R.id.new_password_editText, 10);
    }
}
