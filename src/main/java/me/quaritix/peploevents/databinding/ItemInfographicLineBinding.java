/*
 * Binds one InfographicLineDrawer to an item layout built from two LinearLayouts, several weighted
 * Spaces, a title TextView and an included line layout. setItem or invalidateAll set dirty bits
 * and request a rebind. executeBindings then copies the item's weights, title and colour into the
 * views, passes the colour to the included LayoutInfographicLineBinding, and runs that binding as
 * well. Every inflate and bind factory ends in the constructor, which maps the nine binding slots
 * and forces a first full bind.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import me.quaritix.peploevents.models.InfographicLineDrawer;

public class ItemInfographicLineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: views 0 to 7 of this layout, plus slot 8, which holds the binding of
        // layout_infographic_line included inside view 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(6, new String[]{"layout_infographic_line"}, new int[]{8}, new int[]{me.quaritix.peploevents.R.layout.layout_infographic_line});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything must be rebound. Starting at -1
     * sets every bit, so nothing is skipped before the constructor's invalidateAll replaces the
     * value with 2.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;

    private final LinearLayout mboundView1;

    private final Space mboundView2;

    private final LinearLayout mboundView4;

    private final Space mboundView5;

    private final FrameLayout mboundView6;

    /**
     * The included binding keeps its own dirty state, so this class has to invalidate it, report
     * its pending work and run it explicitly.
     */
    private final LayoutInfographicLineBinding mboundView61;

    private final Space mboundView7;

    public final TextView titleTextView;

    // variables
    private InfographicLineDrawer mItem;

    public ItemInfographicLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and puts each tagged view, and the included binding,
        // at its slot index. The casts below throw ClassCastException if the view at a slot is of
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Space) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (LayoutInfographicLineBinding) bindings[8];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (Space) bindings[7];
        this.mboundView7.setTag(null);
        this.titleTextView = (TextView) bindings[3];
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later return it for
        // that view.
        setRootTag(root);
        // Forces the first executeBindings to push values even if no item is set yet. In that case
        // every weight is written as 0 and the title and colour as null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, because 2 alone already selects the full-rebind path
            // in executeBindings through the 0x3 mask.
            mDirtyFlags = 2;
        }
        // Makes the line layout rebind all of its own views on the next pass too.
        mboundView61.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 10 is the item. Any other id returns false, which tells the caller that
            // this layout has no such variable.
            case 10:
                setItem((InfographicLineDrawer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(InfographicLineDrawer Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public InfographicLineDrawer getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so only setItem and
        // invalidateAll ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a setItem arriving while the views update
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        float textWeight = 0f;
        float weightSum = 0f;
        java.lang.String title = null;
        float lineWeight = 0f;
        java.lang.String color = null;
        float leftSpaceWeight = 0f;
        float rightSpaceWeight = 0f;
        me.quaritix.peploevents.models.InfographicLineDrawer item = mItem;

        // Either bit 0x1 or bit 0x2 triggers the reads. A null item leaves every weight at 0f and
        // the title and colour null, and these defaults are still written to the views below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.textWeight
                    textWeight = item.getTextWeight();
                    // read item.weightSum
                    weightSum = item.getWeightSum();
                    // read item.title
                    title = item.getTitle();
                    // read item.lineWeight
                    lineWeight = item.getLineWeight();
                    // read item.color
                    color = item.getColor();
                    // read item.leftSpaceWeight
                    leftSpaceWeight = item.getLeftSpaceWeight();
                    // read item.rightSpaceWeight
                    rightSpaceWeight = item.getRightSpaceWeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both LinearLayouts get the same weightSum, and both left Spaces get the same
            // leftSpaceWeight, so all weights share one scale. For example, with weightSum 10, a
            // child weight of 5 such as lineWeight takes half of the space its LinearLayout shares
            // out by weight.
            this.mboundView1.setWeightSum(weightSum);
            me.quaritix.peploevents.utilities.BindingAdapters.setLayoutWeight(this.mboundView2, leftSpaceWeight);
            this.mboundView4.setWeightSum(weightSum);
            me.quaritix.peploevents.utilities.BindingAdapters.setLayoutWeight(this.mboundView5, leftSpaceWeight);
            me.quaritix.peploevents.utilities.BindingAdapters.setLayoutWeight(this.mboundView6, lineWeight);
            // The colour goes to the included binding, not straight to a view.
            this.mboundView61.setColor(color);
            me.quaritix.peploevents.utilities.BindingAdapters.setLayoutWeight(this.mboundView7, rightSpaceWeight);
            me.quaritix.peploevents.utilities.BindingAdapters.setLayoutWeight(this.titleTextView, textWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // The included binding runs on every pass, even when this binding had no dirty bits, so
        // anything pending there is flushed in the same pass.
        executeBindingsOn(mboundView61);
    }

    public static ItemInfographicLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInfographicLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_infographic_line through DataBindingUtil, which returns this binding type
        // and attaches the view to root only if attachToRoot is true.
        return DataBindingUtil.<ItemInfographicLineBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_infographic_line, root, attachToRoot, bindingComponent);
    }
    public static ItemInfographicLineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInfographicLineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent ViewGroup, so the root's XML layout params are not resolved
        // against a parent, then binds the result.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_infographic_line, null, false), bindingComponent);
    }
    public static ItemInfographicLineBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInfographicLineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be this layout's tag string. A view from any other layout is rejected
        // here with a RuntimeException instead of failing later on a cast.
        if (!"layout/item_infographic_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInfographicLineBinding(bindingComponent, view);
    }
}
