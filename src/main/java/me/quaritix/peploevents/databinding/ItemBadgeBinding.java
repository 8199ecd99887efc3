/*
 * Binds one badge row: the picture of a ModelBadge item is loaded into the single ImageView, with
 * a placeholder drawable. setItem marks dirty bit 1 and requests a rebind. executeBindings takes
 * and clears the flags under a lock and reloads the image when bit 1 or the full-rebind bit 2 is
 * set. The constructor, reached through inflate or bind, marks a full rebind so the image loads on
 * the first pass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.quaritix.peploevents.R;

public class ItemBadgeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    private me.quaritix.peploevents.models.ModelBadge mItem;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind; the initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    
    public ItemBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 holds the root RelativeLayout and index 1 the ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; the mask 3 in executeBindings includes it, so the
            // image is loaded even if no item was set.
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
                setItem((me.quaritix.peploevents.models.ModelBadge) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Marks bit 1, notifies property 10 and schedules a rebind; the image is updated on the next
     * executeBindings.
     */
    public void setItem(@Nullable me.quaritix.peploevents.models.ModelBadge Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public me.quaritix.peploevents.models.ModelBadge getItem() {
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

        me.quaritix.peploevents.models.ModelBadge item = mItem;
        java.lang.String itemPicture = null;

        // Mask 3 is item (1) or full rebind (2); a null item leaves the picture null, and that
        // null is passed to loadImage along with the placeholder.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemPicture = item.getPicture();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The placeholder drawable is resolved through the ImageView on every pass and handed
            // to the shared loadImage adapter.
            me.quaritix.peploevents.utilities.BindingAdapters.loadImage(this.mboundView1,itemPicture, getDrawableFromResource(mboundView1, R.drawable.placeholder_badge));
        }

    }
    
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemBadgeBinding) DataBindingUtil.<ItemBadgeBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_badge, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_badge, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemBadgeBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag it found, when the view's tag is not this
        // layout's root tag.
        if (!"layout/item_badge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBadgeBinding(bindingComponent, view);
    }
}
