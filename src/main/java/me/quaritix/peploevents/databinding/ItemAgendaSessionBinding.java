/*
 * Binds one agenda-session row: it holds the row's views and two included separator bindings,
 * stores three inputs (an AgendaSession item and first/last flags), and pushes them into the
 * views. Each setter records a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under a lock, updates only the views whose inputs changed, and then runs the
 * included bindings. Instances come from inflate or bind, both of which end in the constructor,
 * which leaves a full rebind pending.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemAgendaSessionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Registers two includes of the separator layout inside the view at binding index 2,
        // mapped to slots 7 and 8 of the nine-slot bindings array; the constructor reads them back
        // from those slots.
        sIncludes.setIncludes(2, new String[]{"layout_vertical_separator", "layout_vertical_separator"}, new int[]{7, 8}, new int[]{me.quaritix.peploevents.R.layout.layout_vertical_separator, me.quaritix.peploevents.R.layout.layout_vertical_separator});
        sViewsWithIds = null;
    }
    
    /**
     * These inputs are copied into the views on the next executeBindings; each setter changes one
     * of them and marks its own dirty bit.
     */
    private boolean mFirstItem;
    private me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.AgendaSession mItem;
    private boolean mLastItem;
    // bits: 0x1 item, 0x2 lastItem, 0x4 firstItem, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root layout; its top and bottom padding follow the first and last flags.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Bindings of the two included separator layouts; they are invalidated, checked for pending
     * work and executed together with this binding.
     */
    @NonNull
    private final LayoutVerticalSeparatorBinding mboundView21;
    @NonNull
    private final LayoutVerticalSeparatorBinding mboundView22;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final Space mboundView6;
    
    public ItemAgendaSessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: indices 0 to 6 hold this layout's own views, and 7 and 8 hold the included
        // separator bindings set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view's tag is reset to null once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LayoutVerticalSeparatorBinding) bindings[7];
        // Attaches the included binding to this one as its containing binding.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (LayoutVerticalSeparatorBinding) bindings[8];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Space) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Starts with every input marked stale, so the first pass fills all views even if no
        // setter is ever called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit 8 instead of OR-ing it in; every mask in
            // executeBindings (9, 10, 12) includes that bit.
            this.mDirtyFlags = 8L;
        }
        // The included separators are invalidated too, so their own views refresh on the next
        // pass.
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a change that only touches a
        // separator still reports pending bindings.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable ids map to setters: 5 is firstItem, 10 is item and 11 is lastItem; any
            // other id returns false as unhandled.
            case 5:
                setFirstItem((boolean) variable);
                break;
            case 10:
                setItem((me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.AgendaSession) variable);
                break;
            case 11:
                setLastItem((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Stores the item, marks bit 1, notifies listeners of property 10 and schedules a rebind; the
     * views change only when executeBindings runs.
     */
    public void setItem(@Nullable me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.AgendaSession Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.AgendaSession getItem() {
        return mItem;
    }
    
    /**
     * Follows the same pattern with bit 2 and property 11; this flag drives the bottom padding.
     */
    public void setLastItem(boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    public boolean getLastItem() {
        return mLastItem;
    }
    
    /**
     * Uses bit 4 and property 5; this flag drives the top padding and the first separator's
     * visibility.
     */
    public void setFirstItem(boolean FirstItem) {
        this.mFirstItem = FirstItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    public boolean getFirstItem() {
        return mFirstItem;
    }
    
    /**
     * No observable fields are registered, because the constructor passes 0, so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setter that runs
        // during this pass therefore sets its bit afresh and schedules another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.AgendaSession item = mItem;
        boolean lastItem = mLastItem;
        boolean firstItem = mFirstItem;
        me.quaritix.peploevents.models.ModelRoom itemSessionRoom = null;
        java.lang.String itemAgendaDisplayStartAt = null;
        java.lang.String itemSessionDisplayDuration = null;
        boolean itemSessionMy = false;
        boolean itemShowStartAt = false;
        me.quaritix.peploevents.models.ModelSession itemSession = null;
        me.quaritix.peploevents.models.ModelAgenda itemAgenda = null;
        java.lang.String itemSessionTitle = null;
        int itemShowStartAtViewVISIBLEViewINVISIBLE = 0;
        boolean itemSessionNotMy = false;
        float lastItemSpacingLargeOrZero = 0.0f;
        float firstItemSpacingLargeOrZero = 0.0f;

        // Mask 9 is item (1) or full rebind (8), and either one recomputes the item-derived
        // values. With a null item these values keep their defaults, so the start time is hidden
        // and the session counts as not mine.
        if ((dirtyFlags & 9) != 0) {
            if (item != null) {
                itemShowStartAt = item.isShowStartAt();
                itemAgenda = item.getAgenda();
                itemSession = item.getSession();
            }
            if ((dirtyFlags & 9) != 0) {
                if (itemShowStartAt) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // INVISIBLE rather than GONE keeps the start-time view's space in the layout whether
            // or not the time is shown.
            itemShowStartAtViewVISIBLEViewINVISIBLE = (itemShowStartAt) ? android.view.View.VISIBLE : (android.view.View.INVISIBLE);
            itemAgendaDisplayStartAt = (itemAgenda != null) ? itemAgenda.getDisplayStartAt() : null;

            if (itemSession != null) {
                itemSessionMy = itemSession.isMy();
                itemSessionRoom = itemSession.getRoom();
                itemSessionDisplayDuration = itemSession.getDisplayDuration();
                itemSessionTitle = itemSession.getTitle();
            }

            itemSessionNotMy = !itemSessionMy;
        }
        // Mask 10 is lastItem (2) or full rebind (8). For example, lastItem true gives bottom
        // padding equal to the spacing_large dimension, and false gives 0.
        if ((dirtyFlags & 10) != 0) {

            if ((dirtyFlags & 10) != 0) {
                if (lastItem) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            lastItemSpacingLargeOrZero = lastItem ? mboundView0.getResources().getDimension(me.quaritix.peploevents.R.dimen.spacing_large) : 0.0f;
        }
        // Mask 12 is firstItem (4) or full rebind (8), and it sets the top padding the same way.
        if ((dirtyFlags & 12) != 0) {

            if ((dirtyFlags & 12) != 0) {
                if (firstItem) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            firstItemSpacingLargeOrZero = firstItem ? mboundView0.getResources().getDimension(me.quaritix.peploevents.R.dimen.spacing_large) : 0.0f;
        }
        if ((dirtyFlags & 12) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, firstItemSpacingLargeOrZero);
            // The first separator's invisibility follows firstItem; it is set before the included
            // bindings run at the end of this method, so their pass picks up the value.
            this.mboundView21.setInvisible(firstItem);
        }
        if ((dirtyFlags & 10) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, lastItemSpacingLargeOrZero);
        }
        // A setItem alone (flags 1) reaches only this block: with flags 1, masks 12 and 10 both
        // give 0, so padding and the separator are left as they were.
        if ((dirtyFlags & 9) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAgendaDisplayStartAt);
            this.mboundView1.setVisibility(itemShowStartAtViewVISIBLEViewINVISIBLE);
                        
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSessionTitle);

            // Room and duration go into a single text view through a static helper on the view
            // holder.
            me.quaritix.peploevents.viewholders.AgendaSessionViewHolder.setRoomAndDuration(this.mboundView4,itemSessionRoom, itemSessionDisplayDuration);
            // The image and the Space receive opposite flags, so as isMy changes they are always
            // toggled in opposite directions.
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mboundView5,itemSessionNotMy);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mboundView6,itemSessionMy);
        }
        // Included bindings run on every pass, whatever the flags, so they apply anything that was
        // set on them above or earlier.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    
    @NonNull
    public static ItemAgendaSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAgendaSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemAgendaSessionBinding) DataBindingUtil.<ItemAgendaSessionBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_agenda_session, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemAgendaSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAgendaSessionBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root view has no parent-derived
        // layout parameters until it is added to a container.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_agenda_session, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemAgendaSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemAgendaSessionBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag it found, when the view's tag is not this
        // layout's root tag, so a view from another layout cannot be bound here.
        if (!"layout/item_agenda_session_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAgendaSessionBinding(bindingComponent, view);
    }
}
