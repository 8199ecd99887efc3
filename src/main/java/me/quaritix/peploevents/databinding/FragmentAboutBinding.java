/*
 * Binds the About screen's layout to three variables: an event, a user's details and the fragment
 * that handles sign-out. Each setter stores its value, sets its own dirty bit (0x1 user details,
 * 0x2 handler, 0x4 event) and requests a rebind, while invalidateAll sets 0x8, which every mask
 * tested later includes. executeBindings then takes and clears those bits, reads only the
 * variables whose bit or 0x8 is set, and writes the derived text, visibility and click listener to
 * the views. It finishes by running the three included separator bindings. Instances come from the
 * static inflate and bind methods, which check the root view's layout tag.
 */
package me.quaritix.peploevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;

public class FragmentAboutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Records that the separator layout is included three times: inside slot 4 (wifi layout) at
     * slot 14, inside slot 7 (FAQ layout) at slot 15, and inside slot 8 (profile layout) at slot
     * 16. The constructor casts those slots to the separator binding type.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(7,
            new String[]{"layout_horizontal_separator"},
            new int[]{15},
            new int[]{me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sIncludes.setIncludes(8,
            new String[]{"layout_horizontal_separator"},
            new int[]{16},
            new int[]{me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sIncludes.setIncludes(4,
            new String[]{"layout_horizontal_separator"},
            new int[]{14},
            new int[]{me.quaritix.peploevents.R.layout.layout_horizontal_separator});
        sViewsWithIds = new android.util.SparseIntArray();
        // The FAQ RecyclerView is found by its id rather than a binding tag, and it lands in slot
        // 17 of the 18-slot array.
        sViewsWithIds.put(me.quaritix.peploevents.R.id.faq_list_recyclerView, 17);
    }
    // views
    public final android.support.v7.widget.RecyclerView faqListRecyclerView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView nameView;
    private final android.widget.TextView familyNameView;
    private final android.widget.TextView emailView;
    private final android.widget.TextView teamView;
    private final android.widget.Button signOutButton;
    private final android.widget.TextView whenView;
    private final android.widget.TextView whereView;
    private final android.widget.LinearLayout wifiLayout;
    private final me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding wifiSeparator;
    private final android.widget.TextView wifiNetworkView;
    private final android.widget.TextView wifiPasswordView;
    private final android.widget.LinearLayout faqsLayout;
    private final me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding faqsSeparator;
    private final android.widget.LinearLayout profileLayout;
    private final me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding profileSeparator;
    private final android.widget.TextView givenNameView;
    // variables
    private me.quaritix.peploevents.models.ModelEvent mEvent;
    private me.quaritix.peploevents.managers.UserManager.UserDetails mUserDetails;
    private me.quaritix.peploevents.fragments.AboutFragment mHandler;
    // listeners
    private OnClickListenerImpl mSignOutListener;

    /**
     * mapBindings fills an 18-entry array from the view tree, and each slot index must match the
     * static tables above and the layout, or the casts below break. The 0 passed to super means no
     * observable fields are tracked, which matches onFieldChange.
     */
    public FragmentAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.faqListRecyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // same is done for each view below.
        this.scrollView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.familyNameView = (android.widget.TextView) bindings[10];
        this.familyNameView.setTag(null);
        this.emailView = (android.widget.TextView) bindings[11];
        this.emailView.setTag(null);
        this.teamView = (android.widget.TextView) bindings[12];
        this.teamView.setTag(null);
        this.signOutButton = (android.widget.Button) bindings[13];
        this.signOutButton.setTag(null);
        this.whenView = (android.widget.TextView) bindings[2];
        this.whenView.setTag(null);
        this.whereView = (android.widget.TextView) bindings[3];
        this.whereView.setTag(null);
        this.wifiLayout = (android.widget.LinearLayout) bindings[4];
        this.wifiLayout.setTag(null);
        this.wifiSeparator = (me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding) bindings[14];
        // Makes this binding the container of the included separator binding; the other two
        // separators are registered the same way.
        setContainedBinding(this.wifiSeparator);
        this.wifiNetworkView = (android.widget.TextView) bindings[5];
        this.wifiNetworkView.setTag(null);
        this.wifiPasswordView = (android.widget.TextView) bindings[6];
        this.wifiPasswordView.setTag(null);
        this.faqsLayout = (android.widget.LinearLayout) bindings[7];
        this.faqsLayout.setTag(null);
        this.faqsSeparator = (me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding) bindings[15];
        setContainedBinding(this.faqsSeparator);
        this.profileLayout = (android.widget.LinearLayout) bindings[8];
        this.profileLayout.setTag(null);
        this.profileSeparator = (me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding) bindings[16];
        setContainedBinding(this.profileSeparator);
        this.givenNameView = (android.widget.TextView) bindings[9];
        this.givenNameView.setTag(null);
        // Tags the root with this binding. invalidateAll then marks everything dirty and schedules
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone is enough because each of the masks
                // 0x9, 0xa and 0xc tested in executeBindings contains it, so all three groups of
                // views get rewritten.
                mDirtyFlags = 0x8L;
        }
        // The separators keep their own flags, so they must be invalidated separately.
        wifiSeparator.invalidateAll();
        faqsSeparator.invalidateAll();
        profileSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or any of the three included separator bindings
            // still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wifiSeparator.hasPendingBindings()) {
            return true;
        }
        if (faqsSeparator.hasPendingBindings()) {
            return true;
        }
        if (profileSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4, 16 and 6 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id returns false and stores nothing.
        switch(variableId) {
            case 4 :
                setEvent((me.quaritix.peploevents.models.ModelEvent) variable);
                return true;
            case 16 :
                setUserDetails((me.quaritix.peploevents.managers.UserManager.UserDetails) variable);
                return true;
            case 6 :
                setHandler((me.quaritix.peploevents.fragments.AboutFragment) variable);
                return true;
        }
        return false;
    }

    public void setUserDetails(me.quaritix.peploevents.managers.UserManager.UserDetails UserDetails) {
        // The field is written outside the lock, which guards only the flag update. requestRebind
        // schedules executeBindings rather than running it here.
        this.mUserDetails = UserDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public me.quaritix.peploevents.managers.UserManager.UserDetails getUserDetails() {
        return mUserDetails;
    }
    /**
     * Setting a null handler clears the sign-out button's click listener on the next bind.
     */
    public void setHandler(me.quaritix.peploevents.fragments.AboutFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public me.quaritix.peploevents.fragments.AboutFragment getHandler() {
        return mHandler;
    }
    public void setEvent(me.quaritix.peploevents.models.ModelEvent Event) {
        // The bit is set even when the same event object is passed again, so every event-driven
        // view is still rewritten.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public me.quaritix.peploevents.models.ModelEvent getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that setter calls arriving during the
        // bind mark a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringUserDetailsFamilyName = null;
        java.lang.String eventName = null;
        boolean eventConfigIsNull = false;
        java.lang.String javaLangStringUserDetailsEmail = null;
        boolean eventFaqsIsEmpty = false;
        android.view.View.OnClickListener handlerOnSignOutClickAndroidViewViewOnClickListener = null;
        java.lang.String javaLangStringUserDetailsTeam = null;
        java.lang.String eventConfigWifiPassword = null;
        me.quaritix.peploevents.models.ModelEvent event = mEvent;
        boolean eventFaqsIsNull = false;
        me.quaritix.peploevents.fragments.AboutFragment handler = mHandler;
        boolean userDetailsNull = false;
        boolean userDetailsTeamNull = false;
        java.util.List<me.quaritix.peploevents.models.ModelFaq> eventFaqs = null;
        me.quaritix.peploevents.managers.UserManager.UserDetails userDetails = mUserDetails;
        java.lang.String userDetailsFamilyName = null;
        java.lang.String userDetailsEmail = null;
        java.lang.String userDetailsTeam = null;
        java.lang.String userDetailsGivenName = null;
        java.lang.String eventWhen = null;
        java.lang.String eventWhereFormattedAddress = null;
        me.quaritix.peploevents.models.ModelAddress eventWhere = null;
        me.quaritix.peploevents.models.ModelConfig eventConfig = null;
        boolean eventFaqsNullOrEmpty = false;
        java.lang.String eventConfigWifiNetwork = null;
        java.lang.String javaLangStringUserDetailsGivenName = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // userDetailsNull hides the whole profile section. The individual getters are read
            // only when the object exists.
            userDetailsNull = (userDetails) == (null);
            if ((userDetails) != (null)) {
                userDetailsEmail = userDetails.getEmail();
                userDetailsFamilyName = userDetails.getFamilyName();
                userDetailsTeam = userDetails.getTeam();
                userDetailsGivenName = userDetails.getGivenName();
            }
            // Java concatenation turns null into the text null. For example, with no user details
            // the family-name argument becomes " null", although the profile layout is hidden in
            // that case.
            javaLangStringUserDetailsEmail = " " + (userDetailsEmail);
            javaLangStringUserDetailsFamilyName = " " + (userDetailsFamilyName);
            // A missing team hides only the team row, but its text is still set, to " null".
            userDetailsTeamNull = (userDetailsTeam) == (null);
            javaLangStringUserDetailsTeam = " " + (userDetailsTeam);
            javaLangStringUserDetailsGivenName = " " + (userDetailsGivenName);
        }
        if (((dirtyFlags & 0xaL) != 0) && (handler) != (null)) {
            // read (mSignOutListener) == (null)?(mSignOutListener= new OnClickListenerImpl()).setValue(handler):mSignOutListener.setValue(handler)
            handlerOnSignOutClickAndroidViewViewOnClickListener = ((mSignOutListener) == (null)?((mSignOutListener)=new OnClickListenerImpl()).setValue(handler):(mSignOutListener).setValue(handler));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null event every event field stays null: the texts are set to null and both
            // the wifi and FAQ sections are hidden.
            if ((event) != (null)) {
                eventWhen = event.getWhen();
                eventConfig = event.getConfig();
                eventFaqs = event.getFaqs();
                eventName = event.getName();
                eventWhere = event.getWhere();
            }
            eventConfigIsNull = (eventConfig) == (null);
            eventFaqsIsNull = (eventFaqs) == (null);
            // 0x20: faqs are null, 0x10: faqs need the empty check
            if((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= ((eventFaqsIsNull) ? (0x20L) : (0x10L));
            }
            // The wifi texts stay null when the event has no config; the wifi layout is hidden in
            // that case.
            if ((eventConfig) != (null)) {
                eventConfigWifiPassword = eventConfig.getWifiPassword();
                eventConfigWifiNetwork = eventConfig.getWifiNetwork();
            }
            if ((eventWhere) != (null)) {
                eventWhereFormattedAddress = eventWhere.getFormattedAddress();
            }
        }
        // isEmpty is called only when the list exists. For example, an empty FAQ list takes the
        // 0x10 path, isEmpty returns true, and the FAQ section is hidden.
        if (((dirtyFlags & 0x10L) != 0) && (eventFaqs) != (null)) {
            eventFaqsIsEmpty = eventFaqs.isEmpty();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null list counts as empty, so the FAQ section shows only for a non-empty list.
            eventFaqsNullOrEmpty = ((eventFaqsIsNull) ? (true) : (eventFaqsIsEmpty));
        }

        // View writes happen after all values are computed and are grouped by the same masks, so
        // only views tied to a changed variable are touched.
        if ((dirtyFlags & 0x9L) != 0) {
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.familyNameView, familyNameView.getResources().getString(R.string.about_profile_family_name), javaLangStringUserDetailsFamilyName);
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.emailView, emailView.getResources().getString(R.string.about_profile_email), javaLangStringUserDetailsEmail);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.teamView, userDetailsTeamNull);
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.teamView, teamView.getResources().getString(R.string.about_profile_team), javaLangStringUserDetailsTeam);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.profileLayout, userDetailsNull);
            me.quaritix.peploevents.utilities.BindingAdapters.setBoldRegularText(this.givenNameView, givenNameView.getResources().getString(R.string.about_profile_given_name), javaLangStringUserDetailsGivenName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.signOutButton.setOnClickListener(handlerOnSignOutClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, eventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.whenView, eventWhen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.whereView, eventWhereFormattedAddress);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.wifiLayout, eventConfigIsNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiNetworkView, eventConfigWifiNetwork);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPasswordView, eventConfigWifiPassword);
            me.quaritix.peploevents.utilities.BindingAdapters.setHidden(this.faqsLayout, eventFaqsNullOrEmpty);
        }
        // The separator bindings run on every pass, whatever this binding's flags are; they keep
        // their own dirty flags.
        executeBindingsOn(this.wifiSeparator);
        executeBindingsOn(this.faqsSeparator);
        executeBindingsOn(this.profileSeparator);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds this binding's handler. setValue returns null for a null handler so that no
         * listener is installed, and otherwise returns itself for direct use in
         * setOnClickListener.
         */
        private me.quaritix.peploevents.fragments.AboutFragment value;
        public OnClickListenerImpl setValue(me.quaritix.peploevents.fragments.AboutFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's onSignOutClick.
            this.value.onSignOutClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This overload and the other short ones fill in the default DataBindingComponent.
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment_about layout and builds this binding for it,
        // attaching it to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentAboutBinding>inflate(inflater
            , me.quaritix.peploevents.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then validates and
        // binds the result.
        return bind(inflater.inflate(me.quaritix.peploevents.R.layout.fragment_about, null, false), bindingComponent);
    }
    public static FragmentAboutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including the root of a
        // different layout, is rejected with a RuntimeException.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
}
