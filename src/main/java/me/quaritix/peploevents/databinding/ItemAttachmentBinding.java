/*
 * Binds one attachment row: the row's LinearLayout root plus two included layouts, one showing the
 * attachment and one drawing the separator. Setters store item, lastItem or firstItem, set that
 * variable's dirty bit and request a rebind. executeBindings then applies only the parts whose
 * bits, or the full-rebind bit 0x8, are set, and finally runs the pending bindings of both
 * includes. invalidateAll and hasPendingBindings also reach the two includes.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one attachment row of the attachments list: the included layout_attachment shows the
 * item, the first and last rows get extra padding and the last row has no separator below it.
 */
public class ItemAttachmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Included layout_attachment, bound at slot 1; it receives the item through setAttachment.
     */
    private final LayoutAttachmentBinding mboundView01;
    /**
     * Included separator at slot 2; it is hidden when this row is the last.
     */
    private final LayoutHorizontalSeparatorBinding mboundView02;
    private me.quaritix.peploevents.models.ModelAttachment mItem;
    private boolean mLastItem;
    private boolean mFirstItem;

    static {
        // Three slots: the root at 0 and the two includes under it at 1 and 2, in the order of the
        // layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_attachment", "layout_horizontal_separator"}, new int[] {1, 2}, new int[] {me.quaritix.peploevents.R.layout.layout_attachment, me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sViewsWithIds = null;
    }
    public ItemAttachmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutAttachmentBinding) bindings[1];
        // Once registered as contained, the include routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutHorizontalSeparatorBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it falls inside every mask used in executeBindings
                // (0x9, 0xa, 0xc), so all three parts are rebound.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the includes as well, so their views are rebound in the same pass.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with clean flags still counts as pending while either include has unbound changes.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 5, 10 and 11 map to firstItem, item and lastItem, matching the
            // notifyPropertyChanged ids in the setters. A null value for either boolean id throws
            // NullPointerException on unboxing, and a value of the wrong type throws
            // ClassCastException.
            case 5 :
                setFirstItem(((Boolean) variable).booleanValue());
                break;
            case 10 :
                setItem((me.quaritix.peploevents.models.ModelAttachment) variable);
                break;
            case 11 :
                setLastItem(((Boolean) variable).booleanValue());
                break;
            default :
                // Returning false tells the caller this binding has no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(me.quaritix.peploevents.models.ModelAttachment Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks only the attachment as stale, so the next pass calls setAttachment and
            // leaves padding and separator alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelAttachment getItem() {
        return mItem;
    }

    public void setLastItem(boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean getLastItem() {
        return mLastItem;
    }

    public void setFirstItem(boolean FirstItem) {
        this.mFirstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getFirstItem() {
        return mFirstItem;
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
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one set of values.
        me.quaritix.peploevents.models.ModelAttachment item = mItem;
        boolean lastItem = mLastItem;
        boolean firstItem = mFirstItem;
        float lastItemSpacingLargeFloat0f = 0f;
        float firstItemSpacingLargeFloat0f = 0f;

        // Mask 0xa is lastItem (0x2) or full rebind (0x8). Example: after setLastItem(true) alone
        // the flags are 0x2, so bottom padding becomes spacing_large and the separator is hidden.
        // Meanwhile 0x2 & 0xc and 0x2 & 0x9 are both 0, leaving top padding and the attachment
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
        if((dirtyFlags & 0xaL) != 0) {
            if(lastItem) {
                    // Records the chosen branch in the local copy, matching flags 4 and 5 of the
                    // mapping.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read lastItem ? @dimen/spacing_large : 0f
                lastItemSpacingLargeFloat0f = lastItem ? mboundView0.getResources().getDimension(me.quaritix.peploevents.R.dimen.spacing_large) : 0f;
        }
        // Mask 0xc is firstItem (0x4) or full rebind; firstItem true gives spacing_large as top
        // padding, and false gives 0.
        if ((dirtyFlags & 0xcL) != 0) {
        if((dirtyFlags & 0xcL) != 0) {
            if(firstItem) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read firstItem ? @dimen/spacing_large : 0f
                firstItemSpacingLargeFloat0f = firstItem ? mboundView0.getResources().getDimension(me.quaritix.peploevents.R.dimen.spacing_large) : 0f;
        }
        // Mask 0x9 is item or full rebind; a null item is passed on to the include as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView01.setAttachment(item);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The padding adapter takes the float pixel value that getDimension returned.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, lastItemSpacingLargeFloat0f);
            this.mboundView02.setHidden(lastItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, firstItemSpacingLargeFloat0f);
        }
        // The includes keep their own dirty flags and bind after this row.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    public static ItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAttachmentBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_attachment, root, attachToRoot, bindingComponent);
    }
    public static ItemAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttachmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_attachment, null, false), bindingComponent);
    }
    public static ItemAttachmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAttachmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_attachment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttachmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lastItem
        flag 2 (0x4L): firstItem
        flag 3 (0x8L): null
        flag 4 (0x10L): lastItem ? @dimen/spacing_large : 0f
        flag 5 (0x20L): lastItem ? @dimen/spacing_large : 0f
        flag 6 (0x40L): firstItem ? @dimen/spacing_large : 0f
        flag 7 (0x80L): firstItem ? @dimen/spacing_large : 0f
    flag mapping end*/
}
