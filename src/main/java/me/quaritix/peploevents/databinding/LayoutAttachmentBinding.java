/*
 * Shows one attachment as an icon, a name and an abstract. setAttachment stores the
 * ModelAttachment under variable id 1, sets bit 0x1 and requests a rebind. executeBindings later
 * takes a snapshot of the bits and clears them, asks the attachment for its icon with the root
 * view's context, and writes the drawable and the two texts. The icon comes from the model as a
 * ready Drawable, so no image loader or placeholder takes part.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one ModelAttachment: its type icon, name and abstract. Dirty bits: 0x1 attachment, 0x2
 * full rebind.
 */
public class LayoutAttachmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private me.quaritix.peploevents.models.ModelAttachment mAttachment;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public LayoutAttachmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped: the row layout at 0, the icon at 1, the name at 2 and the
        // abstract at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes all three views even before any attachment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending attachment bit; 0x2 alone already passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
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
            // Id 1 is the attachment variable. The value must be a ModelAttachment or the cast
            // throws, and null passes the cast.
            case 1 :
                setAttachment((me.quaritix.peploevents.models.ModelAttachment) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setAttachment(me.quaritix.peploevents.models.ModelAttachment Attachment) {
        // Stores the reference only; because onFieldChange watches nothing, changes inside the
        // object appear only after another rebind.
        this.mAttachment = Attachment;
        synchronized(this) {
            // Example: setAttachment on a fresh binding turns 0x2 into 0x3, and one pass covers
            // both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The views are not touched here; they change on the next binding pass.
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelAttachment getAttachment() {
        return mAttachment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs meanwhile marks a fresh
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.models.ModelAttachment attachment = mAttachment;
        // getIcon is called again on every pass that passes the 0x3 test, with the root view's
        // context; the result is not kept between passes.
        android.graphics.drawable.Drawable attachmentGetIconContext = null;
        java.lang.String attachmentName = null;
        java.lang.String attachmentAbstractText = null;

        // 0x3 is the attachment bit plus the full-rebind bit. Example: flags 0x1 after a setter
        // and 0x2 after invalidateAll both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null attachment, the icon and both texts are cleared.
                if (attachment != null) {
                    // read attachment.getIcon(context)
                    attachmentGetIconContext = attachment.getIcon(getRoot().getContext());
                    // read attachment.name
                    attachmentName = attachment.getName();
                    // read attachment.abstractText
                    attachmentAbstractText = attachment.getAbstractText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable returned by the attachment is set as it is, with no loading step.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, attachmentGetIconContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attachmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attachmentAbstractText);
        }
    }
    public static LayoutAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to the given parent only when attachToRoot is true.
        return DataBindingUtil.<LayoutAttachmentBinding>inflate(inflater, me.quaritix.peploevents.R.layout.layout_attachment, root, attachToRoot, bindingComponent);
    }
    public static LayoutAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttachmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.layout_attachment, null, false), bindingComponent);
    }
    public static LayoutAttachmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAttachmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_attachment passes. Any other tag throws, and the
        // message includes the tag that was found.
        if (!"layout/layout_attachment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAttachmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
