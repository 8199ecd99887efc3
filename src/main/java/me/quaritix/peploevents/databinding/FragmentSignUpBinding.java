/*
 * Binds the sign-up layout's views to two variables, an invite id and a SignUpFragment handler,
 * and pushes their values into the views when a rebind runs. The constructor maps 14 view slots,
 * including four included separator bindings, and then marks everything dirty. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, updates only the views whose inputs changed, and then runs the
 * separators' own bindings. The static inflate and bind methods build an instance, and bind
 * rejects a root whose tag does not name this layout.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import me.quaritix.peploevents.fragments.SignUpFragment;

public class FragmentSignUpBinding extends ViewDataBinding {
    /**
     * Included-layout table: slot 3 holds one separator binding at slot 9, and slot 2 holds three
     * at slots 6, 7 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 13 for views that have an id but carry no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the invite id changed, 0x2 the handler changed and 0x4 a full refresh. It
     * starts at -1, but the constructor's invalidateAll immediately replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.EditText emailEditText;
    public final android.widget.EditText familyNameEditText;
    /**
     * One listener instance is cached here and repointed at the current handler on each rebind,
     * rather than being created anew.
     */
    private OnClickListenerImpl mHandlerOnConfirmClickListener;
    public final android.widget.EditText givenNameEditText;
    public final LinearLayout inviteContainer;
    public final android.widget.EditText inviteEditText;
    private final NestedScrollView rootScrollView;
    private final LinearLayout inviteLayout;
    private final LinearLayout formContainer;
    private final LayoutHorizontalSeparatorBinding firstSeparator;
    private final LayoutHorizontalSeparatorBinding secondSeparator;
    private final LayoutHorizontalSeparatorBinding thirdSeparator;
    private final LayoutHorizontalSeparatorBinding fourthSeparator;
    private final android.widget.Button confirmButton;
    private me.quaritix.peploevents.fragments.SignUpFragment mHandler;
    private String mInviteId;
    public final android.widget.EditText passwordEditText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"layout_horizontal_separator"},
            new int[] {9},
            new int[] {me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sIncludes.setIncludes(2, 
            new String[] {"layout_horizontal_separator", "layout_horizontal_separator", "layout_horizontal_separator"},
            new int[] {6, 7, 8},
            new int[] {me.quaritix.peploevents.R.layout.layout_horizontal_separator, me.quaritix.peploevents.R.layout.layout_horizontal_separator, me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.quaritix.peploevents.R.id.given_name_editText, 10);
        sViewsWithIds.put(me.quaritix.peploevents.R.id.family_name_editText, 11);
        sViewsWithIds.put(me.quaritix.peploevents.R.id.email_editText, 12);
        sViewsWithIds.put(me.quaritix.peploevents.R.id.password_editText, 13);
    }
    public FragmentSignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot layout: 0 is the root scroll view, 1 to 5 are tagged views, 6 to 9 are separator
        // bindings and 10 to 13 are id-only edit texts. Each cast below depends on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.emailEditText = (android.widget.EditText) bindings[12];
        this.familyNameEditText = (android.widget.EditText) bindings[11];
        this.givenNameEditText = (android.widget.EditText) bindings[10];
        this.inviteContainer = (LinearLayout) bindings[3];
        // Views found through their binding tag have that tag cleared. The id-only views in slots
        // 10 to 13 are left untouched.
        this.inviteContainer.setTag(null);
        this.inviteEditText = (android.widget.EditText) bindings[4];
        this.inviteEditText.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[1];
        this.inviteLayout.setTag(null);
        this.formContainer = (LinearLayout) bindings[2];
        this.formContainer.setTag(null);
        this.firstSeparator = (LayoutHorizontalSeparatorBinding) bindings[6];
        // Registers the separator as a contained binding so that this binding drives its rebinds.
        setContainedBinding(this.firstSeparator);
        this.secondSeparator = (LayoutHorizontalSeparatorBinding) bindings[7];
        setContainedBinding(this.secondSeparator);
        this.thirdSeparator = (LayoutHorizontalSeparatorBinding) bindings[8];
        setContainedBinding(this.thirdSeparator);
        this.fourthSeparator = (LayoutHorizontalSeparatorBinding) bindings[9];
        setContainedBinding(this.fourthSeparator);
        this.confirmButton = (android.widget.Button) bindings[5];
        this.confirmButton.setTag(null);
        this.passwordEditText = (android.widget.EditText) bindings[13];
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost: the 0x6 and 0x5 masks used in
                // executeBindings both include 0x4, so all three update blocks run.
                mDirtyFlags = 0x4L;
        }
        // The separators are invalidated as well so they refresh in the same pass.
        firstSeparator.invalidateAll();
        secondSeparator.invalidateAll();
        thirdSeparator.invalidateAll();
        fourthSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are nonzero or any separator still has
        // pending work. The first hit returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstSeparator.hasPendingBindings()) {
            return true;
        }
        if (secondSeparator.hasPendingBindings()) {
            return true;
        }
        if (thirdSeparator.hasPendingBindings()) {
            return true;
        }
        if (fourthSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setHandler and id 9 to setInviteId. Any other id returns false so the
        // caller knows the variable does not belong here. A value of the wrong type throws
        // ClassCastException at the cast.
        switch(variableId) {
            case 6 :
                setHandler((me.quaritix.peploevents.fragments.SignUpFragment) variable);
                break;
            case 9 :
                setInviteId((String) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setInviteId(String InviteId) {
        this.mInviteId = InviteId;
        synchronized(this) {
            // mDirtyFlags is shared with executeBindings, so it is only changed under this lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public String getInviteId() {
        return mInviteId;
    }
    public void setHandler(me.quaritix.peploevents.fragments.SignUpFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public me.quaritix.peploevents.fragments.SignUpFragment getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and clearing them inside one lock means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener handlerOnConfirmClickListener = null;
        java.lang.String inviteId = mInviteId;
        me.quaritix.peploevents.fragments.SignUpFragment handler = mHandler;

        // 0x6 covers a handler change or a full refresh. With a null handler the listener stays
        // null, so the confirm button's click listener is cleared below.
        if ((dirtyFlags & 0x6L) != 0) {


            if (handler != null) {
                // read handler::onConfirmClick, reusing the cached listener
                // One listener instance is kept and pointed at the current handler.
                if (mHandlerOnConfirmClickListener == null) {
                    mHandlerOnConfirmClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null handler; otherwise it returns the same cached
                // listener.
                handlerOnConfirmClickListener = mHandlerOnConfirmClickListener.setValue(handler);
            }
        }
        // 0x5 covers an invite-id change or a full refresh. For example, after only setInviteId
        // the flags are 0x1: 0x1&0x5 is nonzero, while 0x1&0x6 and 0x1&0x4 are zero, so only the
        // invite text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteEditText, inviteId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The argument is a constant, so this runs only on a full refresh.
            me.quaritix.peploevents.utilities.BindingAdapters.hideKeyboardOnClick(this.inviteLayout, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(handlerOnConfirmClickListener);
        }
        // Each separator's bindings run on every pass, after this binding's own views, whatever
        // the flags are.
        executeBindingsOn(firstSeparator);
        executeBindingsOn(secondSeparator);
        executeBindingsOn(thirdSeparator);
        executeBindingsOn(fourthSeparator);
    }
    /**
     * Uses the default binding component.
     */
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSignUpBinding)DataBindingUtil.inflate(inflater, me.quaritix.peploevents.R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }
    public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies here
        // too.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_sign_up, null, false), bindingComponent);
    }
    public static FragmentSignUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSignUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inviteId
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to.
         */
        private SignUpFragment value;
        public OnClickListenerImpl setValue(SignUpFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the handler's onConfirmClick.
            this.value.onConfirmClick(arg0); 
        }
    }
}
