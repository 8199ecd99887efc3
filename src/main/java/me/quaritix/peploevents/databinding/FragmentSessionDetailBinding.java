/*
 * Binds a ModelSession, a SessionDetailFragment handler and a details-fetched flag to the views of
 * the session detail layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * only the values whose inputs changed, and pushes text, visibility, the room image and click
 * listeners onto the views. Bits 0x1, 0x2 and 0x4 mark session, handler and flag changes, and 0x8
 * marks a full refresh; higher bits are set during one pass to record which null branch a computed
 * value took. The two click listener objects are created once and reused, each pointing at the
 * current handler.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.fragments.SessionDetailFragment;
import me.quaritix.peploevents.models.ModelSession;

public class FragmentSessionDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slots in the array returned
     * by mapBindings; slots 0 to 8 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.speaker_recyclerView, 9);
        sViewsWithIds.put(R.id.attachment_recyclerView, 10);
    }
    // views
    public final android.support.v7.widget.RecyclerView attachmentRecyclerView;
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mRoomAndDurationText;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mAbstractText;
    private final android.widget.LinearLayout mSpeakersLayout;
    private final android.widget.ImageView mRoomPictureView;
    private final android.widget.LinearLayout mAttachmentsLayout;
    private final android.widget.Button mAddToPlanningButton;
    private final android.widget.Button mRemoveFromPlanningButton;
    public final android.support.v7.widget.RecyclerView speakerRecyclerView;
    // variables
    private SessionDetailFragment mHandler;
    /**
     * Only the room picture's visibility reads this: when a picture exists, it stays hidden until
     * this is true.
     */
    private boolean mSessionDetailsFetched;
    private ModelSession mSession;
    // listeners
    private OnClickListenerImpl mAddToPlanningListener;
    private OnClickListenerImpl1 mRemoveFromPlanningListener;

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int speakersVisibility = 0;
        java.util.List<me.quaritix.peploevents.models.ModelAttachment> sessionAttachments = null;
        me.quaritix.peploevents.models.ModelRoom sessionRoom = null;
        android.view.View.OnClickListener addToMyPlanningListener = null;
        boolean sessionNotMy = false;
        java.lang.String sessionDisplayDuration = null;
        me.quaritix.peploevents.models.ModelSession session = mSession;
        me.quaritix.peploevents.fragments.SessionDetailFragment handler = mHandler;
        boolean sessionSpeakersEmpty = false;
        boolean sessionDetailsNotFetched = false;
        boolean sessionIsMy = false;
        java.lang.String sessionTitle = null;
        java.util.List<me.quaritix.peploevents.models.ModelSpeaker> sessionSpeakers = null;
        boolean roomPictureHidden = false;
        boolean sessionDetailsFetched = mSessionDetailsFetched;
        boolean attachmentsHidden = false;
        boolean sessionAttachmentsNull = false;
        boolean sessionAttachmentsEmpty = false;
        java.lang.String sessionRoomPicture = null;
        java.lang.String sessionAbstractText = null;
        boolean sessionSpeakersNull = false;
        boolean sessionRoomPictureNull = false;
        android.view.View.OnClickListener removeFromMyPlanningListener = null;

        // Mask 0xd covers session (0x1), details-fetched (0x4) and full refresh (0x8). The session
        // fields are read only under 0x9, but the room picture is recomputed under all three
        // because its visibility also depends on the fetched flag.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // A null session leaves every read at its default: null strings and lists, and
                // isMy false.
                if (session != null) {
                    // read session.attachments
                    sessionAttachments = session.getAttachments();
                    // read session.displayDuration
                    sessionDisplayDuration = session.getDisplayDuration();
                    // read session.isMy
                    sessionIsMy = session.isMy();
                    // read session.title
                    sessionTitle = session.getTitle();
                    // read session.speakers
                    sessionSpeakers = session.getSpeakers();
                    // read session.abstractText
                    sessionAbstractText = session.getAbstractText();
                }

                // read session.attachments == null
                sessionAttachmentsNull = (sessionAttachments) == (null);
                // read !session.isMy()
                sessionNotMy = !sessionIsMy;
                // read session.speakers == null
                sessionSpeakersNull = (sessionSpeakers) == (null);
                // Records the branch of the null check so that isEmpty() below runs only on a
                // non-null list: 0x100 means attachments are present, 0x200 means they are null.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (sessionAttachmentsNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Same for speakers: 0x400 means present, 0x800 means null.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (sessionSpeakersNull) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }

            if (session != null) {
                // read session.room
                sessionRoom = session.getRoom();
            }
            if (sessionRoom != null) {
                // read session.room.picture
                sessionRoomPicture = sessionRoom.getPicture();
            }
            // read session.room.picture == null
            sessionRoomPictureNull = (sessionRoomPicture) == (null);
            // 0x40 marks a non-null room picture, the only case in which the fetched flag is
            // consulted below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (sessionRoomPictureNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null handler both listeners stay null, so the buttons below get a null click
            // listener, which clears any earlier one.
            if (handler != null) {
                // read (handler::onAddToMyPlanningClick)
                addToMyPlanningListener = ((mAddToPlanningListener == null) ? (mAddToPlanningListener = new OnClickListenerImpl()) : mAddToPlanningListener).setValue(handler);
                // read (handler::onRemoveFromMyPlanningClick)
                removeFromMyPlanningListener = ((mRemoveFromPlanningListener == null) ? (mRemoveFromPlanningListener = new OnClickListenerImpl1()) : mRemoveFromPlanningListener).setValue(handler);
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if (sessionSpeakers != null) {
                // read session.speakers.isEmpty()
                sessionSpeakersEmpty = sessionSpeakers.isEmpty();
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // read !sessionDetailsFetched
            sessionDetailsNotFetched = !sessionDetailsFetched;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            if (sessionAttachments != null) {
                // read session.attachments.isEmpty()
                sessionAttachmentsEmpty = sessionAttachments.isEmpty();
            }
        }

        // Example: a null picture gives true whatever the flag is; a picture with fetched false
        // gives true; a picture with fetched true gives false.
        if ((dirtyFlags & 0xdL) != 0) {
            // read session.room.picture == null ? true : !sessionDetailsFetched
            roomPictureHidden = ((sessionRoomPictureNull) ? (true) : (sessionDetailsNotFetched));
        }

        // A null or empty list hides its section. For speakers this becomes View.GONE on the
        // layout; attachments go through BindingAdapters.setHidden instead.
        if ((dirtyFlags & 0x9L) != 0) {
            // read session.attachments == null ? true : session.attachments.isEmpty()
            attachmentsHidden = ((sessionAttachmentsNull) ? (true) : (sessionAttachmentsEmpty));
            // read session.speakers == null ? true : session.speakers.isEmpty()
            boolean speakersHidden = ((sessionSpeakersNull) ? (true) : (sessionSpeakersEmpty));
            if ((dirtyFlags & 0x9L) != 0) {
                if (speakersHidden) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read speakersHidden ? View.GONE : View.VISIBLE
            speakersVisibility = ((speakersHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Applied only on a session change or a full refresh. A change to the fetched flag alone
        // skips this block, so the image is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {
            me.quaritix.peploevents.fragments.SessionDetailFragment.setBoldRoomAndDuration(this.mRoomAndDurationText, sessionRoom, sessionDisplayDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, sessionTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAbstractText, sessionAbstractText);
            this.mSpeakersLayout.setVisibility(speakersVisibility);
            me.quaritix.peploevents.utilities.BindingAdapters.loadImage(this.mRoomPictureView, sessionRoomPicture, (android.graphics.drawable.Drawable) null);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mAttachmentsLayout, attachmentsHidden);
            // Only one planning button shows: add when isMy() is false and remove when it is true.
            // A null session reads isMy as false and shows add.
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mAddToPlanningButton, sessionIsMy);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mRemoveFromPlanningButton, sessionNotMy);
        }
        // This also runs on a details-fetched change alone, so picture visibility follows the flag
        // even when the session is unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.mRoomPictureView, roomPictureHidden);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mAddToPlanningButton.setOnClickListener(addToMyPlanningListener);
            this.mRemoveFromPlanningButton.setOnClickListener(removeFromMyPlanningListener);
        }
    }
    @Override
    public void invalidateAll() {
        // Replaces the bits with 0x8, which every mask in executeBindings (0x9, 0xa, 0xd)
        // includes, so the next pass rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has marked work that executeBindings has not yet
        // consumed.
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
            case 6 :
                setHandler((me.quaritix.peploevents.fragments.SessionDetailFragment) variable);
                break;
            case 12 :
                setSession((me.quaritix.peploevents.models.ModelSession) variable);
                break;
            case 13 :
                setSessionDetailsFetched((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the session, marks bit 0x1, notifies property 12 and schedules a rebind; the views
     * change later in executeBindings, not here.
     */
    public void setSession(me.quaritix.peploevents.models.ModelSession Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelSession getSession() {
        return mSession;
    }
    /**
     * Marks bit 0x2 and notifies property 6; only the two click listeners depend on the handler.
     */
    public void setHandler(me.quaritix.peploevents.fragments.SessionDetailFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public me.quaritix.peploevents.fragments.SessionDetailFragment getHandler() {
        return mHandler;
    }
    /**
     * Marks bit 0x4 and notifies property 13; of all the views, only the room picture's visibility
     * is recomputed from it.
     */
    public void setSessionDetailsFetched(boolean SessionDetailsFetched) {
        this.mSessionDetailsFetched = SessionDetailsFetched;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public boolean getSessionDetailsFetched() {
        return mSessionDetailsFetched;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1;
    /**
     * mapBindings collects 11 views. Tagged views fill slots 0 to 8 and have their tags cleared
     * once captured, while the two RecyclerViews fill slots 9 and 10 by id. setRootTag ties the
     * root to this binding, and invalidateAll schedules the first full bind.
     */
    public FragmentSessionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.attachmentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRoomAndDurationText = (android.widget.TextView) bindings[1];
        this.mRoomAndDurationText.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mAbstractText = (android.widget.TextView) bindings[3];
        this.mAbstractText.setTag(null);
        this.mSpeakersLayout = (android.widget.LinearLayout) bindings[4];
        this.mSpeakersLayout.setTag(null);
        this.mRoomPictureView = (android.widget.ImageView) bindings[5];
        this.mRoomPictureView.setTag(null);
        this.mAttachmentsLayout = (android.widget.LinearLayout) bindings[6];
        this.mAttachmentsLayout.setTag(null);
        this.mAddToPlanningButton = (android.widget.Button) bindings[7];
        this.mAddToPlanningButton.setTag(null);
        this.mRemoveFromPlanningButton = (android.widget.Button) bindings[8];
        this.mRemoveFromPlanningButton.setTag(null);
        this.speakerRecyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentSessionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSessionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, attached to root if
        // attachToRoot is true.
        return (FragmentSessionDetailBinding)DataBindingUtil.inflate(inflater, me.quaritix.peploevents.R.layout.fragment_session_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentSessionDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSessionDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag and builds the binding through bind.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_session_detail, null, false), bindingComponent);
    }
    public static FragmentSessionDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSessionDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, throws RuntimeException
        // instead of creating a binding.
        if (!"layout/fragment_session_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSessionDetailBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the handler's onAddToMyPlanningClick. setValue returns null for a null
     * handler, so then no listener gets installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.SessionDetailFragment value;
        public OnClickListenerImpl setValue(me.quaritix.peploevents.fragments.SessionDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddToMyPlanningClick(arg0);
        }
    }
    /**
     * Same as above, but forwards to onRemoveFromMyPlanningClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private me.quaritix.peploevents.fragments.SessionDetailFragment value;
        public OnClickListenerImpl1 setValue(me.quaritix.peploevents.fragments.SessionDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveFromMyPlanningClick(arg0);
        }
    }
}
