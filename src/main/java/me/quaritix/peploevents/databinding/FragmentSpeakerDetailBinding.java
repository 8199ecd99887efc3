/*
 * Shows a ModelSpeaker's title, picture, bio and links section on the speaker-detail layout.
 * setSpeaker stores the model, sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags, reads the model's fields and writes them to the views. The bio container is
 * visible only when the bio is non-null, and the links container is hidden when the links list is
 * null or empty. The links RecyclerView is only exposed as a field; no binding expression fills
 * it.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import me.quaritix.peploevents.R;

public class FragmentSpeakerDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the speaker changed and 0x2 a full refresh. The mask 0x3 used in
     * executeBindings tests for either.
     */
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.RecyclerView linksRecyclerView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView titleText;
    private final de.hdodenhof.circleimageview.CircleImageView pictureImage;
    private final LinearLayout bioContainer;
    private final android.widget.TextView bioText;
    private final LinearLayout linksContainer;
    private me.quaritix.peploevents.models.ModelSpeaker mSpeaker;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the links RecyclerView is mapped by id, into slot 6.
        sViewsWithIds.put(me.quaritix.peploevents.R.id.links_recyclerView, 6);
    }
    public FragmentSpeakerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the scroll view, 1 to 5 are the tagged views and 6 is the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.linksRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.pictureImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.pictureImage.setTag(null);
        this.bioContainer = (LinearLayout) bindings[3];
        this.bioContainer.setTag(null);
        this.bioText = (android.widget.TextView) bindings[4];
        this.bioText.setTag(null);
        this.linksContainer = (LinearLayout) bindings[5];
        this.linksContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which the 0x3 mask still
                // covers.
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
            // Id 14 routes to setSpeaker; every other id returns false.
            case 14 :
                setSpeaker((me.quaritix.peploevents.models.ModelSpeaker) variable);
                break;
            default :
                variableSet = false;
            }
        return variableSet;
    }

    public void setSpeaker(me.quaritix.peploevents.models.ModelSpeaker Speaker) {
        this.mSpeaker = Speaker;
        // The flags are shared with executeBindings, so they are only changed under this lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelSpeaker getSpeaker() {
        return mSpeaker;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together so that a concurrent setSpeaker schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean linksNull = false;
        java.lang.String speakerPicture = null;
        boolean bioNotNull = false;
        java.lang.String speakerTitle = null;
        int bioViewVISIBLEViewGONE = 0;
        java.util.List<me.quaritix.peploevents.models.ModelLink> speakerLinks = null;
        boolean speakerLinksEmpty = false;
        java.lang.String speakerBio = null;
        int linksViewVISIBLEViewGONE = 0;
        me.quaritix.peploevents.models.ModelSpeaker speaker = mSpeaker;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null speaker every field stays null. The title and bio text are then set to
            // null, the bio and links containers are hidden, and loadImage receives a null url
            // along with the placeholder.
            if (speaker != null) {
                // read speaker.picture
                speakerPicture = speaker.getPicture();
                // read speaker.links
                speakerLinks = speaker.getLinks();
                // read speaker.title
                speakerTitle = speaker.getTitle();
                // read speaker.bio
                speakerBio = speaker.getBio();
            }


            // read speaker.links == null
            linksNull = (speakerLinks) == (null);
            // read speaker.bio != null
            bioNotNull = (speakerBio) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(linksNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(bioNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read speaker.links == null ? true : speaker.links.isEmpty()
                speakerLinksEmpty = linksNull ? true : (speakerLinks).isEmpty();
                // read speaker.bio != null ? View.VISIBLE : View.GONE
                bioViewVISIBLEViewGONE = bioNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Null links count as empty, so isEmpty is only called on a non-null list. For example, an
        // empty list gives GONE, while a list of two links gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(speakerLinksEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read speaker.links == null ? true : speaker.links.isEmpty() ? View.GONE : View.VISIBLE
                linksViewVISIBLEViewGONE = speakerLinksEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // All five views are written together whenever the speaker or the full-refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, speakerTitle);
            // The placeholder drawable is resolved from resources on each pass and handed to
            // loadImage with the picture url.
            me.quaritix.peploevents.utilities.BindingAdapters.loadImage(this.pictureImage, speakerPicture, getDrawableFromResource(pictureImage, R.drawable.placeholder_avatar));
            this.bioContainer.setVisibility(bioViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, speakerBio);
            this.linksContainer.setVisibility(linksViewVISIBLEViewGONE);
        }
    }
    public static FragmentSpeakerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSpeakerDetailBinding)DataBindingUtil.inflate(inflater, me.quaritix.peploevents.R.layout.fragment_speaker_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpeakerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakerDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind for the tag check.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_speaker_detail, null, false), bindingComponent);
    }
    public static FragmentSpeakerDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakerDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/fragment_speaker_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpeakerDetailBinding(bindingComponent, view);
    }
}
