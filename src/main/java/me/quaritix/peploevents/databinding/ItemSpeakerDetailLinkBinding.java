/*
 * Shows one link on a speaker's detail page as an icon next to a text, and hides the icon view
 * when the link has no icon. setItem stores the ModelLink, sets a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits, reads the icon and text, and writes the
 * image, the image's visibility and the text. Both inflate and bind end in the constructor, whose
 * invalidateAll forces the first full pass.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one ModelLink row of the speaker detail: its icon, when it has one, and its text. Dirty
 * bits: 0x1 item, 0x2 full rebind.
 */
public class ItemSpeakerDetailLinkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private me.quaritix.peploevents.models.ModelLink mItem;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ItemSpeakerDetailLinkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped: the row layout at 0, the icon at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures a first pass even without setItem. With no item, that pass hides the icon and
        // binds a null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any item bit; 0x2 alone is enough for executeBindings to read the
                // item again.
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
            // Other row bindings here use id 10 for their item as well, but in this class the
            // value must be a ModelLink or the cast throws.
            case 10 :
                setItem((me.quaritix.peploevents.models.ModelLink) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(me.quaritix.peploevents.models.ModelLink Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: calling setItem right after construction turns 0x2 into 0x3, and one
            // executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelLink getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so this never has a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken under the lock, so setters that run while the views are
            // written mark new bits and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.models.ModelLink item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemText = null;
        // Recomputed whenever the 0x3 test passes. A null item leaves itemIcon null, so this flag
        // ends up true.
        boolean itemIconNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips both reads, leaving icon and text null.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.text
                    itemText = item.getText();
                }


                // read item.icon == null
                itemIconNull = (itemIcon) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // No placeholder drawable is supplied here. When the icon is null, the next call hides
            // the view instead.
            me.quaritix.peploevents.utilities.BindingAdapters.loadImage(this.mboundView1, itemIcon, (android.graphics.drawable.Drawable) null);
            // Runs after loadImage, so the visibility matches the icon value that was just passed
            // in.
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mboundView1, itemIconNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText);
        }
    }
    public static ItemSpeakerDetailLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerDetailLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSpeakerDetailLinkBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_speaker_detail_link, root, attachToRoot, bindingComponent);
    }
    public static ItemSpeakerDetailLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerDetailLinkBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_speaker_detail_link, null, false), bindingComponent);
    }
    public static ItemSpeakerDetailLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpeakerDetailLinkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_speaker_detail_link passes. Any other tag throws, and the
        // message includes the tag that was found.
        if (!"layout/item_speaker_detail_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpeakerDetailLinkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
