/*
 * Binds one notification row: it holds the views of the notification item layout and pushes a
 * ModelNotification, first/last position flags and a NotificationViewHolder click handler into
 * them. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The bits are 1 item, 2 last item, 4 handler, 8 first item and 16 full
 * refresh, so each view group tests a mask such as 17 that pairs its input with the refresh bit.
 * The six included separator bindings are invalidated, checked and executed together with this
 * one.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelNotification;
import me.quaritix.peploevents.utilities.BindingAdapters;
import me.quaritix.peploevents.viewholders.NotificationViewHolder;

public class ItemNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 16, so the
     * first executeBindings still refreshes every view group.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout topLayout;
    private final LayoutVerticalSeparatorBinding topSeparator1;
    private final LayoutVerticalSeparatorBinding topSeparator2;
    private final TextView timeText;
    private final TextView bodyText;
    private final LinearLayout linkLayout;
    private final LayoutHorizontalSeparatorBinding linkSeparator1;
    private final LayoutHorizontalSeparatorBinding linkSeparator2;
    private final LinearLayout bottomLayout;
    private final LayoutVerticalSeparatorBinding bottomSeparator1;
    private final LayoutVerticalSeparatorBinding bottomSeparator2;
    private final TextView linkText;
    /**
     * Bound inputs are read only inside executeBindings, so a new value shows on screen after the
     * next rebind, not at the moment it is set.
     */
    private ModelNotification mItem;
    private boolean mLastItem;
    private NotificationViewHolder mHandler;
    private boolean mFirstItem;
    /**
     * Reused across rebinds, so the listener object is created once, the first time a non-null
     * handler is bound, and afterwards only repointed.
     */
    private ItemNotificationBinding.OnClickListenerImpl mHandlerLinkClickListener;

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array indexed by the positions the static block declares: slots 0 to 6
        // are views of this layout and slots 7 to 12 are the bindings of the included separator
        // layouts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout)bindings[1];
        this.topLayout.setTag(null);
        this.topSeparator1 = (LayoutVerticalSeparatorBinding)bindings[7];
        this.setContainedBinding(this.topSeparator1);
        this.topSeparator2 = (LayoutVerticalSeparatorBinding)bindings[8];
        this.setContainedBinding(this.topSeparator2);
        this.timeText = (TextView)bindings[2];
        this.timeText.setTag(null);
        this.bodyText = (TextView)bindings[3];
        this.bodyText.setTag(null);
        this.linkLayout = (LinearLayout)bindings[4];
        this.linkLayout.setTag(null);
        this.linkSeparator1 = (LayoutHorizontalSeparatorBinding)bindings[9];
        this.setContainedBinding(this.linkSeparator1);
        this.linkSeparator2 = (LayoutHorizontalSeparatorBinding)bindings[12];
        this.setContainedBinding(this.linkSeparator2);
        this.bottomLayout = (LinearLayout)bindings[5];
        this.bottomLayout.setTag(null);
        this.bottomSeparator1 = (LayoutVerticalSeparatorBinding)bindings[10];
        this.setContainedBinding(this.bottomSeparator1);
        this.bottomSeparator2 = (LayoutVerticalSeparatorBinding)bindings[11];
        this.setContainedBinding(this.bottomSeparator2);
        this.linkText = (TextView)bindings[6];
        this.linkText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first bind, so a freshly created row is filled
        // before it is shown.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 16 alone is enough, because every mask tested in
            // executeBindings (17, 18, 20, 24) includes 16.
            this.mDirtyFlags = 16L;
        }

        this.topSeparator1.invalidateAll();
        this.topSeparator2.invalidateAll();
        this.linkSeparator1.invalidateAll();
        this.bottomSeparator1.invalidateAll();
        this.bottomSeparator2.invalidateAll();
        this.linkSeparator2.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This row's own bits are checked first; only when they are all clear do the included
            // separators decide the answer.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.topSeparator1.hasPendingBindings() || this.topSeparator2.hasPendingBindings() || this.linkSeparator1.hasPendingBindings() || this.bottomSeparator1.hasPendingBindings() || this.bottomSeparator2.hasPendingBindings() || this.linkSeparator2.hasPendingBindings();
    }

    /**
     * Maps a variable id to its typed setter and returns false for any id this layout does not
     * declare, telling the caller the value was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5:
                this.setFirstItem(((Boolean)variable).booleanValue());
                break;
            case 6:
                this.setHandler((NotificationViewHolder)variable);
                break;
            case 10:
                this.setItem((ModelNotification)variable);
                break;
            case 11:
                this.setLastItem(((Boolean)variable).booleanValue());
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(ModelNotification Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that the item property changed, then schedules
        // executeBindings instead of running it now.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public ModelNotification getItem() {
        return this.mItem;
    }

    public void setLastItem(boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public boolean getLastItem() {
        return this.mLastItem;
    }

    public void setHandler(NotificationViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public NotificationViewHolder getHandler() {
        return this.mHandler;
    }

    public void setFirstItem(boolean FirstItem) {
        this.mFirstItem = FirstItem;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public boolean getFirstItem() {
        return this.mFirstItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this bind sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Date itemTime = null;
        String itemText = null;
        boolean itemHasLink = false;
        String itemLinkText = null;
        ItemNotificationBinding.OnClickListenerImpl handlerOnLinkClickListener = null;
        int linkVisibility = 0;
        ModelNotification item = this.mItem;
        boolean lastItem = this.mLastItem;
        NotificationViewHolder handler = this.mHandler;
        boolean firstItem = this.mFirstItem;
        float lastItemPadding = 0.0F;
        ModelLink itemLink = null;
        float firstItemPadding = 0.0F;

        // Bit 1 (item) or 16 (refresh). A null item leaves time, text and link null, so both texts
        // are cleared and the link row is hidden.
        if((dirtyFlags & 17L) != 0L) {
            if(item != null) {
                itemTime = item.getTime();
                itemText = item.getText();
                itemLink = item.getLink();
            }

            if(itemLink != null) {
                itemLinkText = itemLink.getText();
            }

            // Example: an item whose getLink() returns a link yields linkVisibility VISIBLE and
            // that link's text; an item without one yields GONE and null text.
            itemHasLink = itemLink != null;
            if((dirtyFlags & 17L) != 0L) {
                if(itemHasLink) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            linkVisibility = itemHasLink ? View.VISIBLE : View.GONE;
        }

        if((dirtyFlags & 18L) != 0L) {
            if((dirtyFlags & 18L) != 0L) {
                if(lastItem) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Bit 2 or 16. Only the last row gets the spacing_large bottom padding; every other
            // row gets 0, which also removes padding a recycled view kept from being last.
            lastItemPadding = lastItem?this.rootLayout.getResources().getDimension(R.dimen.spacing_large):0.0F;
        }

        // Bit 4 or 16 with a handler present: the cached listener is pointed at the current
        // handler. With a null handler the local listener stays null and the link row's click
        // listener is removed below.
        if((dirtyFlags & 20L) != 0L && handler != null) {
            if(this.mHandlerLinkClickListener == null) {
                this.mHandlerLinkClickListener = new ItemNotificationBinding.OnClickListenerImpl();
            }

            handlerOnLinkClickListener = this.mHandlerLinkClickListener.setValue(handler);
        }

        if((dirtyFlags & 24L) != 0L) {
            if((dirtyFlags & 24L) != 0L) {
                if(firstItem) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // Example: firstItem true gives a top padding of spacing_large, false gives 0.
            firstItemPadding = firstItem?this.rootLayout.getResources().getDimension(R.dimen.spacing_large):0.0F;
        }

        if((dirtyFlags & 24L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, firstItemPadding);
            // The top separator of the first row is made invisible in the same step that applies
            // the first-row padding.
            this.topSeparator1.setInvisible(firstItem);
        }

        if((dirtyFlags & 18L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, lastItemPadding);
        }

        if((dirtyFlags & 17L) != 0L) {
            // The time is formatted by the project's BindingAdapters rather than shown as a raw
            // Date.
            BindingAdapters.setPrettyTimeDate(this.timeText, itemTime);
            TextViewBindingAdapter.setText(this.bodyText, itemText);
            this.linkLayout.setVisibility(linkVisibility);
            TextViewBindingAdapter.setText(this.linkText, itemLinkText);
        }

        if((dirtyFlags & 20L) != 0L) {
            // Runs even when the listener is null, so clearing the handler also clears the click
            // target.
            this.linkLayout.setOnClickListener(handlerOnLinkClickListener);
        }

        // Included bindings run after this row's own views; each one updates only if its own state
        // is dirty.
        this.executeBindingsOn(this.topSeparator1);
        this.executeBindingsOn(this.topSeparator2);
        this.executeBindingsOn(this.linkSeparator1);
        this.executeBindingsOn(this.bottomSeparator1);
        this.executeBindingsOn(this.bottomSeparator2);
        this.executeBindingsOn(this.linkSeparator2);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflate variants differ only in the component used and in whether DataBindingUtil
        // attaches the new view to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result, so the inflated root must carry the
        // expected layout tag.
        return bind(inflater.inflate(R.layout.item_notification, null, false), bindingComponent);
    }

    public static ItemNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of item_notification, and puts
        // the tag it found into the exception message.
        if(!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemNotificationBinding(bindingComponent, view);
        }
    }

    static {
        // Declares which view slots hold included layouts: slot 1 (top row) holds two vertical
        // separators at 7 and 8, slot 4 (link row) two horizontal separators at 9 and 12, and slot
        // 5 (bottom row) two vertical separators at 10 and 11. No views are registered by id
        // alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, new String[]{"layout_horizontal_separator", "layout_horizontal_separator"}, new int[]{9, 12}, new int[]{R.layout.layout_horizontal_separator, R.layout.layout_horizontal_separator});
        sIncludes.setIncludes(5, new String[]{"layout_vertical_separator", "layout_vertical_separator"}, new int[]{10, 11}, new int[]{R.layout.layout_vertical_separator, R.layout.layout_vertical_separator});
        sIncludes.setIncludes(1, new String[]{"layout_vertical_separator", "layout_vertical_separator"}, new int[]{7, 8}, new int[]{R.layout.layout_vertical_separator, R.layout.layout_vertical_separator});
        sViewsWithIds = null;
    }

    /**
     * Click listener that forwards each click, with the clicked view, to the current handler's
     * onLinkClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private NotificationViewHolder value;

        public OnClickListenerImpl() {
        }

        public ItemNotificationBinding.OnClickListenerImpl setValue(NotificationViewHolder value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than one
            // with nothing to forward to.
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.onLinkClick(arg0);
        }
    }
}
