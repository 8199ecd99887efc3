/*
 * Shows one row of a score ranking, with position, display name and a score line, and controls an
 * included separator below it. Each of the two inputs, the ModelUserScore item and the
 * bottomSeparatorHidden flag, has its own dirty bit. executeBindings tests a separate mask for
 * each, so a change to one input rewrites only the views that depend on it. This row owns the
 * included LayoutHorizontalSeparatorBinding: invalidateAll and hasPendingBindings also reach into
 * it, the separator flag is passed on through its setHidden, and every pass ends by running its
 * bindings.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one ModelUserScore row of the ranking: position, name and score, and the separator
 * below it. Dirty bits: 0x1 item, 0x2 bottomSeparatorHidden, 0x4 full rebind. lastItem is not
 * declared, so setVariable rejects its id.
 */
public class ItemUserScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Binding object of the included separator layout, taken from slot 4 of mapBindings rather
     * than from a View.
     */
    private final LayoutHorizontalSeparatorBinding mboundView01;
    private me.quaritix.peploevents.models.ModelUserScore mItem;
    /**
     * Defaults to false, so the separator is shown until a caller hides it.
     */
    private boolean mBottomSeparatorHidden;

    static {
        // Five binding slots: the root at 0, three text views at 1 to 3, and the included
        // separator at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside view 0, and its binding fills slot 4 using the
        // layout_horizontal_separator layout.
        sIncludes.setIncludes(0, new String[] {"layout_horizontal_separator"}, new int[] {4}, new int[] {me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sViewsWithIds = null;
    }
    public ItemUserScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // mapBindings puts the include's binding object in this slot, which is why it is cast to a
        // binding type and not to a view.
        this.mboundView01 = (LayoutHorizontalSeparatorBinding) bindings[4];
        // Attaches the include to this binding as its container.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x4 here because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind of the row also fully rebinds the
        // separator.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the separator still counts, even when all of this row's own
        // bits are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 unboxes a Boolean. Null throws NullPointerException, and a value that is not a
            // Boolean throws ClassCastException.
            case 2 :
                setBottomSeparatorHidden(((Boolean) variable).booleanValue());
                break;
            case 10 :
                // Id 10 must be a ModelUserScore or the cast throws.
                setItem((me.quaritix.peploevents.models.ModelUserScore) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(me.quaritix.peploevents.models.ModelUserScore Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: on a fresh binding, setItem makes the flags 0x4 | 0x1 = 0x5, and that
            // passes both masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelUserScore getItem() {
        return mItem;
    }

    public void setBottomSeparatorHidden(boolean BottomSeparatorHidden) {
        this.mBottomSeparatorHidden = BottomSeparatorHidden;
        synchronized(this) {
            // Sets only 0x2, so the next pass skips the three texts (0x2 & 0x5 is 0) but updates
            // the separator (0x2 & 0x6 is 2).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public boolean getBottomSeparatorHidden() {
        return mBottomSeparatorHidden;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.models.ModelUserScore item = mItem;
        // Read once, so one pass uses a single value even if the setter runs in the meantime.
        boolean bottomSeparatorHidden = mBottomSeparatorHidden;
        int itemPosition = 0;
        java.lang.String stringValueOfItemPosition = null;
        java.lang.String itemDisplayName = null;
        java.lang.String itemScoreString = null;

        // 0x5 is the item bit plus the full-rebind bit; a change to the separator bit alone does
        // not read the item again.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item shows position 0 and no name or score.
                if (item != null) {
                    // read item.position
                    itemPosition = item.getPosition();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.scoreString
                    itemScoreString = item.getScoreString();
                }


                // read String.valueOf(item.position)
                stringValueOfItemPosition = java.lang.String.valueOf(itemPosition);
        }
        // 0x6 is the separator bit plus the full-rebind bit. Passing the flag calls the include's
        // setHidden, which sets the include's own dirty bit and requests a rebind there.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setHidden(bottomSeparatorHidden);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The position goes into view 1 and the name into view 2. The next call builds view 3
            // from the score string and the ranking_score resource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfItemPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplayName);
            // The score is bold and the ranking_score text follows it, as in item_my_score.
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.mboundView3, itemScoreString, this.mboundView3.getResources().getString(me.quaritix.peploevents.R.string.ranking_score));
        }
        // The include keeps its own dirty flags and binds after this row.
        executeBindingsOn(mboundView01);
    }
    public static ItemUserScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to the given parent only when attachToRoot is true.
        return DataBindingUtil.<ItemUserScoreBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_user_score, root, attachToRoot, bindingComponent);
    }
    public static ItemUserScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserScoreBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_user_score, null, false), bindingComponent);
    }
    public static ItemUserScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserScoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_user_score passes. Any other tag throws, and the message
        // includes the tag that was found.
        if (!"layout/item_user_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserScoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): bottomSeparatorHidden
        flag 2 (0x4L): null
    flag mapping end*/
}
