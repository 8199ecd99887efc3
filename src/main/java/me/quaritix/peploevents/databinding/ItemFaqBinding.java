/*
 * Binds one FAQ row: the question and answer of a ModelFaq item are written into a single TextView
 * through setBoldRegularText. setItem marks dirty bit 1 and requests a rebind. executeBindings
 * takes and clears the flags under a lock and rewrites the text when bit 1 or the full-rebind bit
 * 2 is set. The constructor, reached through inflate or bind, marks a full rebind so the text is
 * filled on the first pass.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemFaqBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    private me.quaritix.peploevents.models.ModelFaq mItem;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind; the initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    
    public ItemFaqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 holds the root LinearLayout and index 1 the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit 2, which the mask 3 in executeBindings
            // includes, so the text is written even before any item is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 10, the item, is accepted; every other id returns false.
            case 10:
                setItem((me.quaritix.peploevents.models.ModelFaq) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Marks bit 1, notifies property 10 and schedules a rebind; the text changes only on the next
     * executeBindings.
     */
    public void setItem(@Nullable me.quaritix.peploevents.models.ModelFaq Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public me.quaritix.peploevents.models.ModelFaq getItem() {
        return mItem;
    }
    
    /**
     * No observable fields are registered, because the constructor passes 0, so this never reports
     * a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setItem during this pass leaves
        // bit 1 set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.quaritix.peploevents.models.ModelFaq item = mItem;
        java.lang.String itemQuestion = null;
        java.lang.String itemAnswer = null;
        java.lang.String javaLangStringItemAnswer = null;

        // Mask 3 is item (1) or full rebind (2); with a null item both question and answer stay
        // null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemQuestion = item.getQuestion();
                itemAnswer = item.getAnswer();
            }
            // Puts a space before the answer. Java concatenation turns a null answer into " null",
            // so this value is never null even when the question is.
            javaLangStringItemAnswer = " " + itemAnswer;
        }
        if ((dirtyFlags & 3) != 0) {
            // The question and the spaced answer go together into one TextView through the shared
            // setBoldRegularText adapter.
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.mboundView1,itemQuestion, javaLangStringItemAnswer);
        }

    }
    
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemFaqBinding) DataBindingUtil.<ItemFaqBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_faq, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_faq, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFaqBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag it found, when the view's tag is not this
        // layout's root tag.
        if (!"layout/item_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFaqBinding(bindingComponent, view);
    }
}
