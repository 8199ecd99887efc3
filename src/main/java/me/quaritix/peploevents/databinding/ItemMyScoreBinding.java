/*
 * Shows one ModelUserScore as a formatted ranking position and a score combined with a label.
 * setItem sets bit 0x1 and schedules a rebind. executeBindings then formats the position through
 * the ranking_position string resource and passes the score string and the ranking_score label to
 * BindingAdapters.setBoldRegularText. Every inflate and bind factory ends in the constructor,
 * which maps three views and forces a first full bind.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelUserScore;

public class ItemMyScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no views that have only an id, the mapped slots hold
        // exactly the three tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind. The value -1 sets all bits until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView2;

    // variables
    private ModelUserScore mItem;

    public ItemMyScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the LinearLayout root at 0 and the two TextViews at 1 and 2. The
        // casts throw if the layout's view types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 also covers the item case, because executeBindings tests the mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, only this binding's own flags count.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 10 is the only one this binding accepts. Every other id returns false.
            case 10:
                setItem((ModelUserScore) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ModelUserScore Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses, so a change made mid-rebind
            // stays for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public ModelUserScore getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so updates arrive only through setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemScoreString = null;
        // The flags are read and reset together, so a concurrent setItem leaves its bit for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView1AndroidStringRankingPositionItemPosition = null;
        me.quaritix.peploevents.models.ModelUserScore item = mItem;
        int itemPosition = 0;

        // The ranking_position string is formatted with the item's position as an integer
        // argument, so position 3 is passed as 3. A null item keeps position 0 and a null score
        // string, and the position text is still formatted and shown with 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.scoreString
                    itemScoreString = item.getScoreString();
                    // read item.position
                    itemPosition = item.getPosition();
                }


                // read @string/ranking_position
                mboundView1AndroidStringRankingPositionItemPosition = mboundView1.getResources().getString(R.string.ranking_position, itemPosition);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringRankingPositionItemPosition);
            // The score string and the ranking_score label go together to setBoldRegularText,
            // which builds mboundView2's text from both. The label is read again from resources on
            // every pass.
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.mboundView2, itemScoreString, this.mboundView2.getResources().getString(R.string.ranking_score));
        }
    }

    public static ItemMyScoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyScoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_my_score through DataBindingUtil and attaches the view to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ItemMyScoreBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_my_score, root, attachToRoot, bindingComponent);
    }
    public static ItemMyScoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyScoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent ViewGroup and then binds the result, so the root's XML layout
        // params are not resolved against a parent.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_my_score, null, false), bindingComponent);
    }
    public static ItemMyScoreBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyScoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as item_my_score is accepted. Any other view gets a RuntimeException
        // naming its actual tag.
        if (!"layout/item_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyScoreBinding(bindingComponent, view);
    }
}
