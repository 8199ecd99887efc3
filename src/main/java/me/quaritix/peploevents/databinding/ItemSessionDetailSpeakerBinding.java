/*
 * Shows one speaker in a session's detail list: the speaker's picture goes into a circular image
 * view, and the name and title go into two text views. A caller gets an instance from inflate or
 * bind, then calls setItem or setVariable. Each setter stores the value, sets a dirty bit and asks
 * for a rebind. Later, executeBindings reads and clears the bits under the object's lock and
 * writes the values into the views. Because the constructor calls invalidateAll, the first pass
 * writes every view even if no item has been set yet.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one ModelSpeaker row of the session detail: picture, name and title. Dirty bits: 0x1
 * item, 0x2 full rebind.
 */
public class ItemSessionDetailSpeakerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private me.quaritix.peploevents.models.ModelSpeaker mItem;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Expects a root whose tags let mapBindings find four views: the row layout at index 0, the
     * picture at 1, the name at 2 and the title at 3.
     */
    public ItemSessionDetailSpeakerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its reference is held, and setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass writes all three views even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending item bit is dropped, which is
                // harmless: 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether item or full rebind, counts as pending work.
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
            // Id 10 is the item variable. A value that is not a ModelSpeaker throws
            // ClassCastException at this cast, while null passes the cast.
            case 10 :
                setItem((me.quaritix.peploevents.models.ModelSpeaker) variable);
                break;
            default :
                // Any other id leaves all state as it was and reports false.
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(me.quaritix.peploevents.models.ModelSpeaker Item) {
        // Only the reference is stored, and onFieldChange watches nothing, so later edits inside
        // the same ModelSpeaker reach the views only on a later rebind.
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit. Right after construction the flags become
            // 0x2 | 0x1 = 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Only asks for a rebind; the views change on the next binding pass, or sooner through
        // executePendingBindings.
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelSpeaker getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and causes its own later pass, and no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.quaritix.peploevents.models.ModelSpeaker item = mItem;
        java.lang.String itemPicture = null;
        java.lang.String itemName = null;
        java.lang.String itemTitle = null;

        // The mask 0x3 covers the item bit and the full-rebind bit. For example, the 0x2 left by
        // invalidateAll still leads to a read of the item.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the texts are cleared and the placeholder avatar is shown.
                if (item != null) {
                    // read item.picture
                    itemPicture = item.getPicture();
                    // read item.name
                    itemName = item.getName();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder_avatar drawable is handed to loadImage together with the picture
            // string, even when that string is null.
            me.quaritix.peploevents.utilities.BindingAdapters.loadImage(this.mboundView1, itemPicture, getDrawableFromResource(mboundView1, me.quaritix.peploevents.R.drawable.placeholder_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
    }
    public static ItemSessionDetailSpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSessionDetailSpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSessionDetailSpeakerBinding>inflate(inflater, me.quaritix.peploevents.R.layout.item_session_detail_speaker, root, attachToRoot, bindingComponent);
    }
    public static ItemSessionDetailSpeakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSessionDetailSpeakerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.item_session_detail_speaker, null, false), bindingComponent);
    }
    public static ItemSessionDetailSpeakerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSessionDetailSpeakerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from item_session_detail_speaker. Any other tag, or no tag,
        // throws, and the message includes the tag that was found.
        if (!"layout/item_session_detail_speaker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSessionDetailSpeakerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
