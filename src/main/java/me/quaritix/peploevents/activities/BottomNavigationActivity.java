/*
 * Hosts the main screen: a bottom navigation bar whose taps, and whose deep links, swap between
 * tagged tab fragments inside this one activity. Each fragment is created on first use and
 * afterwards only shown or hidden. A tap goes from the bar's listener to updateToolbar, which
 * recolours the status bar, toolbar and tab layout, and then to showFragment, which picks a show
 * method that ends in showSingleFragment. A deep link arrives as an intent extra and is read on
 * resume. Its first path segment picks a tab, and the rest reaches that tab's fragment through
 * mFragmentDeepLink. Callbacks from the hosted fragments open detail activities, the browser or
 * the access screen.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.QuaritixEventsApplication;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.fragments.AboutFragment;
import me.quaritix.peploevents.fragments.AgendaListFragment;
import me.quaritix.peploevents.fragments.AttachmentListFragment;
import me.quaritix.peploevents.fragments.GamingContainerFragment;
import me.quaritix.peploevents.fragments.InfoContainerFragment;
import me.quaritix.peploevents.fragments.MyPlanningContainerFragment;
import me.quaritix.peploevents.fragments.NotificationListFragment;
import me.quaritix.peploevents.fragments.PlanningContainerFragment;
import me.quaritix.peploevents.fragments.QuizListFragment;
import me.quaritix.peploevents.fragments.TabFragment;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.models.ModelAttachment;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelNotification;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.utilities.BottomNavigationViewHelper;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;

/**
 * Implements each hosted fragment's listener interface; the callback methods at the end of the
 * class are those listeners.
 */
public class BottomNavigationActivity extends TabBaseActivity
                implements TabActivity,
                            PlanningContainerFragment.PlanningContainerFragmentListener,
                            MyPlanningContainerFragment.MyPlanningContainerFragmentListener,
                            AgendaListFragment.AgendaListFragmentListener,
                            QuizListFragment.QuizListFragmentListener,
                            AttachmentListFragment.AttachmentListFragmentListener,
                            AboutFragment.AboutFragmentListener,
                            NotificationListFragment.NotificationListFragmentListener
{

    /**
     * Handed to the base class as ACTIVITY_LAYOUT by the constructor. It must contain the right
     * title image and the bottom navigation view that onCreate looks up.
     */
    protected int BOTTOM_NAVIGATION_ACTIVITY_LAYOUT = R.layout.layout_coordinator_bottom_navigation;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // fragment "tags"
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private static final String PLANNING_FRAGMENT_TAG    = "planningFragment";
    private static final String MY_PLANNING_FRAGMENT_TAG = "myPlanningFragment";
    private static final String GAMING_FRAGMENT_TAG      = "gamingFragment";
    private static final String MATERIALS_FRAGMENT_TAG   = "materialsFragment";
    private static final String INFO_FRAGMENT_TAG        = "infoFragment";

    /**
     * Every tab tag in a fixed order. showSingleFragment walks this list to show one fragment and
     * hide the rest, so a tag missing from it would never be hidden.
     */
    private static final List<String> fragmentTags = new ArrayList<>();
    static
    {
        fragmentTags.add(PLANNING_FRAGMENT_TAG);
        fragmentTags.add(MY_PLANNING_FRAGMENT_TAG);
        fragmentTags.add(GAMING_FRAGMENT_TAG);
        fragmentTags.add(MATERIALS_FRAGMENT_TAG);
        fragmentTags.add(INFO_FRAGMENT_TAG);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // views
    //////////////////////////////////////////////////////////////////////////////////////////////////
    protected ImageView rightTitleImageView;
    protected BottomNavigationView bottomNavigationView;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //cls vars
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private static final int INITIAL_TAB = R.id.planning;

    // highest level deep link, consumed when activity resumes
    protected DeepLink deepLink;
    // 2nd level deep link, for deep linking into fragments
    private DeepLink mFragmentDeepLink;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // cls initialization
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public BottomNavigationActivity()
    {
        // layout used by the base activity
        ACTIVITY_LAYOUT = BOTTOM_NAVIGATION_ACTIVITY_LAYOUT;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // start methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private static void start(Context c, boolean clearStack, DeepLink deepLink)
    {
        Intent intent = new Intent(c, BottomNavigationActivity.class);
        // CLEAR_TASK with NEW_TASK starts this activity as the root of a fresh task and removes
        // the screens before it, so Back cannot return to them.
        if (clearStack)
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null deep link adds no extra to the intent.
        if (deepLink != null)
        {
            DeepLinkHelper.putDeepLink(intent, deepLink);
        }
        c.startActivity(intent);
    }

    private static void start(Context c, boolean clearStack)
    {
        start(c, clearStack, null);
    }

    public static void startAndClearStack(Context c)
    {
        start(c, true);
    }

    public static void startAndClearStack(Context c, DeepLink deepLink)
    {
        start(c, true, deepLink);
    }

    public static void start(Context c)
    {
        start(c, false);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity lifecycle
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The views below come from the layout that super.onCreate sets up, so they can only be
        // looked up after that call.
        rightTitleImageView = (ImageView)findViewById(R.id.image_toolbar_title_right);

        // setup bottom navigation view
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        // The listener is attached before the initial selection, so that selecting INITIAL_TAB
        // goes through the same toolbar update and fragment creation as a tap.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        bottomNavigationView.setSelectedItemId(INITIAL_TAB);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent)
    {
        // Only stores the deep link; handleDeepLink acts on it in onResume.
        deepLink = DeepLinkHelper.getDeepLink(intent);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        // null because bottom navigation activity will have multiple fragments displayed at same time
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // resume
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onResume()
    {
        super.onResume();
        // handleDeepLink clears deepLink once it has acted on it, so later resumes leave the
        // current tab alone.
        handleDeepLink();
    }

    @Override
    protected void addFragment(Fragment fragment, String tag)
    {
        // Skips null fragments, such as the null that instantiateFragment returns for this
        // activity, instead of passing them on to the base class.
        if (fragment != null)
        {
            super.addFragment(fragment, tag);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // handle deep link
    //
    // planning, my planning and gaming may also handle deep links, so we
    // also need to pass along deep links to the respective fragments
    //////////////////////////////////////////////////////////////////////////////////////////////////
    protected void handleDeepLink()
    {
        // Runs on every resume but acts only once, since deepLink is cleared below. The first path
        // segment picks the tab. If more segments remain, the same DeepLink object is kept in
        // mFragmentDeepLink for the tab fragment shown now, and dropped once it is handed on.
        if (deepLink != null && deepLink.canContinue())
        {
            // Takes the first path segment. The same DeepLink object is then asked again whether
            // more segments remain after it.
            String nextDeepLink = deepLink.getAndConsumePathSegment();
            // if there is another deep link, stow it away for the fragment which is about to be created to get
            if (deepLink.canContinue())
            {
                mFragmentDeepLink = deepLink;
            }

            //////////////////////////////////////////////////////////////////////////////////////////
            // switch on nextDeepLink to show appropriate bottom nav fragment
            //////////////////////////////////////////////////////////////////////////////////////////
            if (nextDeepLink.equalsIgnoreCase("linkdetail"))
            {
                // The link detail segment is matched ignoring case and opens the link carried by
                // the DeepLink itself; the tab names in the switch below are matched
                // case-sensitively.
                ModelLink link = deepLink.getLink();
                showLink(link);
                deepLink = null;
            }
            else
            {
                // deepLink is cleared before the tab switch. The remaining path survives only
                // through mFragmentDeepLink, which still refers to the same object.
                deepLink = null;
                // A segment that matches no case falls through with no effect, and the current tab
                // stays selected.
                switch (nextDeepLink)
                {
                    case "planning":
                    {
                        // Selecting the item calls back into onNavigationItemSelected, which
                        // reaches showPlanning while mFragmentDeepLink is still set.
                        bottomNavigationView.setSelectedItemId(R.id.planning);
                        break;
                    }

                    case "myplanning":
                    {
                        bottomNavigationView.setSelectedItemId(R.id.my_planning);
                        break;
                    }

                    case "gaming":
                    {
                        bottomNavigationView.setSelectedItemId(R.id.gaming);
                        break;
                    }

                    // Materials is shown directly, with no toolbar update. showMaterials never
                    // reads mFragmentDeepLink, so any further segments are dropped.
                    case "materials":
                    {
                        // materials has no bottom navigation item
                        showMaterials();
                        break;
                    }

                    case "info":
                    {
                        bottomNavigationView.setSelectedItemId(R.id.info);
                        break;
                    }
                }
            }
            // Cleared only after the tab switch, because the show methods read it during the
            // switch. A later tap on a tab therefore hands no deep link to its fragment.
            mFragmentDeepLink = null;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // bottom nav listener
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item)
        {
            // Delegates to the activity method. Its boolean result tells the bar whether to mark
            // the tapped item as selected.
            return BottomNavigationActivity.this.onNavigationItemSelected(item);
        }

    };

    private boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // update toolbar before showing fragment
        updateToolbar(item.getItemId());
        // The toolbar is updated for every id, including the link item whose showFragment returns
        // false; that tap still hides the right title image.
        return showFragment(item.getItemId());
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // toolbar updates
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private void updateToolbar(int menuItemId)
    {
        // Both lookups return 0 for ids without a colour, such as the link item, and 0 leaves that
        // part unchanged. Planning, for example, yields primary and contrastPrimary.
        int toolbarColor = getToolbarColor(menuItemId);
        int toolbarTitleColor = getToolbarContrastColor(menuItemId);

        // update status bar color, note condition is both color not 0, and SDK version check
        if (toolbarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // setStatusBarColor takes effect only when the window draws the system bar background
            // and translucent status is cleared. The call exists only from Lollipop on, hence the
            // version check.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(toolbarColor);
        }

        // update toolbar
        if (toolbarColor != 0)
        {
            getToolbar().setBackgroundColor(toolbarColor);
        }
        if (toolbarTitleColor != 0)
        {
            getToolbar().setTitleTextColor(toolbarTitleColor);
        }

        if (toolbarColor != 0)
        {
            getTabLayout().setBackgroundColor(toolbarColor);
        }
        if (toolbarTitleColor != 0)
        {
            // Selected and unselected tab text share the contrast colour, as does the indicator,
            // so the tab row matches the toolbar of the current item.
            getTabLayout().setTabTextColors(toolbarTitleColor, toolbarTitleColor);
            getTabLayout().setSelectedTabIndicatorColor(toolbarTitleColor);
        }

        // Only my planning yields a drawable. The image shows on that tab and is GONE, taking no
        // space, after any other selection.
        Drawable rightTitleImageDrawable = getToolbarTitleRightDrawable(menuItemId);
        if (rightTitleImageDrawable != null)
        {
            rightTitleImageView.setImageDrawable(rightTitleImageDrawable);
            rightTitleImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            rightTitleImageView.setVisibility(View.GONE);
        }

        // A null title, returned for ids outside the four tabs, keeps the current activity title.
        CharSequence title = getTitle(menuItemId);
        if (title != null)
        {
            setTitle(title);
        }
    }

    private CharSequence getTitle(int menuItemId)
    {
        String title = null;

        switch (menuItemId)
        {
            case R.id.planning:
            {
                title = getString(R.string.planning_container_title);
                break;
            }
            case R.id.my_planning:
            {
                title = getString(R.string.bottom_navigation_title_my_planning);
                break;
            }
            case R.id.gaming:
            {
                title = getString(R.string.bottom_navigation_title_gaming);
                break;
            }
            case R.id.info:
            {
                title = getString(R.string.bottom_navigation_title_info);
                break;
            }
            default:
            {
                break;
            }
        }

        return title;
    }

    /**
     * use a default value of 0 to signal don't update te toolbar color
     */
    private int getToolbarColor(int menuItemId)
    {
        int color = 0;

        switch (menuItemId)
        {
            case R.id.planning:
            {
                color = ContextCompat.getColor(this, R.color.primary);
                break;
            }
            case R.id.my_planning:
            {
                color = ContextCompat.getColor(this, R.color.secondary);
                break;
            }
            case R.id.gaming:
            {
                color = ContextCompat.getColor(this, R.color.secondary);
                break;
            }
            case R.id.info:
            {
                color = ContextCompat.getColor(this, R.color.primary);
                break;
            }
            default:
            {
                break;
            }
        }

        return color;
    }

    /**
     * use a default value of 0 to signal don't update te toolbar color
     */
    private int getToolbarContrastColor(int menuItemId)
    {
        int color = 0;

        switch (menuItemId)
        {
            case R.id.planning:
            {
                color = ContextCompat.getColor(this, R.color.contrastPrimary);
                break;
            }
            case R.id.my_planning:
            {
                color = ContextCompat.getColor(this, R.color.contrastSecondary);
                break;
            }
            case R.id.gaming:
            {
                color = ContextCompat.getColor(this, R.color.contrastSecondary);
                break;
            }
            case R.id.info:
            {
                color = ContextCompat.getColor(this, R.color.contrastPrimary);
                break;
            }
            default:
            {
                break;
            }
        }

        return color;
    }

    private Drawable getToolbarTitleRightDrawable(int menuItemId)
    {
        Drawable drawable = null;

        switch (menuItemId)
        {
            case R.id.my_planning:
            {
                drawable = ContextCompat.getDrawable(this, R.drawable.smile_white);
                break;
            }
            default:
            {
                break;
            }
        }

        return drawable;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // fragment shows & hides
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean showFragment(int menuItemId)
    {
        // The result goes back to the navigation bar: true marks the item selected, false keeps
        // the previous selection, as for the link item and unknown ids.
        boolean include = true;

        switch (menuItemId)
        {
            case R.id.planning:
            {
                showPlanning();
                break;
            }
            case R.id.my_planning:
            {
                showMyPlanning();
                break;
            }
            case R.id.gaming:
            {
                showGaming();
                break;
            }
            case R.id.linkdetail:
            {
                // opens a link instead of a fragment, so the item is not selected
                String text = QuaritixEventsApplication.getContext().getString(R.string.bottom_navigation_title_link_detail);
                // The title comes from resources through the application context; the URL is a
                // fixed string.
                String url = "https://survey.example/to/FORM_ID?given_name=xxxxx&family_name=xxxxx";
                ModelLink link = new ModelLink(text, url);
                showLink(link);
                include = false;
                break;
            }
            case R.id.info:
            {
                showInfoFragment();
                break;
            }
            default:
            {
                include = false;
            }
        }

        return include;
    }

    private void showPlanning()
    {
        // create and add fragment if it does not exist
        Fragment planningFragment = findFragment(PLANNING_FRAGMENT_TAG);
        // A fragment already registered under this tag is reused rather than recreated, so
        // switching back shows the same instance.
        if (planningFragment == null)
        {
            planningFragment = PlanningContainerFragment.newInstance();
            addFragment(planningFragment, PLANNING_FRAGMENT_TAG);

        }

        // line 1: show the planning fragment
        // line 2: mimic instantiateFragment, set its deep link
        showSingleFragment(PLANNING_FRAGMENT_TAG);
        if (mFragmentDeepLink != null)
        {
            // The cast holds because only showPlanning adds a fragment under this tag. The deep
            // link is set after the fragment has been shown and told it is selected.
            PlanningContainerFragment planningContainerFragment = (PlanningContainerFragment) planningFragment;
            planningContainerFragment.setDeepLink(mFragmentDeepLink);
        }
    }

    private void showMyPlanning()
    {
        // create and add fragment if it does not exist
        Fragment myPlanningFragment = findFragment(MY_PLANNING_FRAGMENT_TAG);
        if (myPlanningFragment == null)
        {
            myPlanningFragment = MyPlanningContainerFragment.newInstance();
            addFragment(myPlanningFragment, MY_PLANNING_FRAGMENT_TAG);
        }

        // line 1: show the my planning fragment
        // line 2: mimic instantiateFragment, set its deep link
        showSingleFragment(MY_PLANNING_FRAGMENT_TAG);
        if (mFragmentDeepLink != null)
        {
            // Same hand-off as in showPlanning. The cast relies on only showMyPlanning using this
            // tag.
            MyPlanningContainerFragment myPlanningContainerFragment = (MyPlanningContainerFragment) myPlanningFragment;
            myPlanningContainerFragment.setDeepLink(mFragmentDeepLink);
        }
    }

    private void showGaming()
    {
        // create and add fragment if it does not exist
        Fragment gamingFragment = findFragment(GAMING_FRAGMENT_TAG);
        if (gamingFragment == null)
        {
            gamingFragment = GamingContainerFragment.newInstance();
            addFragment(gamingFragment, GAMING_FRAGMENT_TAG);
        }

        // line 1: show the gaming fragment
        // line 2: mimic instantiateFragment, set its deep link
        showSingleFragment(GAMING_FRAGMENT_TAG);
        if (mFragmentDeepLink != null)
        {
            // Same hand-off as in showPlanning. The cast relies on only showGaming using this tag.
            GamingContainerFragment gamingContainerFragment = (GamingContainerFragment) gamingFragment;
            gamingContainerFragment.setDeepLink(mFragmentDeepLink);
        }
    }

    private void showMaterials()
    {
        // create and add fragment if it does not exist
        Fragment materialsFragment = findFragment(MATERIALS_FRAGMENT_TAG);
        if (materialsFragment == null)
        {
            materialsFragment = AttachmentListFragment.newInstance();
            addFragment(materialsFragment, MATERIALS_FRAGMENT_TAG);
        }

        // Unlike planning, my planning and gaming, this fragment receives no deep link.
        showSingleFragment(MATERIALS_FRAGMENT_TAG);
    }

    private void showInfoFragment()
    {
        Fragment infoFragment = findFragment(INFO_FRAGMENT_TAG);
        if (infoFragment == null)
        {
            infoFragment = InfoContainerFragment.newInstance();
            addFragment(infoFragment, INFO_FRAGMENT_TAG);
        }

        // Info gets no deep link either; only the three container tabs accept one.
        showSingleFragment(INFO_FRAGMENT_TAG);
    }

    private void showSingleFragment(String fragmentTag)
    {
        Fragment fragment;
        TabFragment tabFragment;

        // Visits every tab tag, so at most one fragment ends up visible. Tags with no fragment yet
        // are skipped, and each existing fragment must implement TabFragment, or the casts throw
        // ClassCastException.
        for (String tag : fragmentTags)
        {
            // Compared by reference. This matches because every caller passes one of the same
            // constants that fill fragmentTags.
            if (tag == fragmentTag)
            {
                fragment = findFragment(tag);

                if (fragment != null)
                {
                    // This is the inherited overload that takes a tag, not the int version above
                    // that maps menu ids.
                    showFragment(tag);

                    // let the fragment know it has been selected
                    tabFragment = (TabFragment)fragment;
                    tabFragment.notifyFragmentIsSelected();
                }
            }
            else
            {
                fragment = findFragment(tag);

                if (fragment != null)
                {
                    hideFragment(tag);

                    // let the fragment know it has been deselected
                    tabFragment = (TabFragment)fragment;
                    tabFragment.notifyFragmentIsDeselected();
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // bottom navigation fragment callback interface methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void showSessionDetail(ModelSession session)
    {
        // Opens the session on a separate screen and leaves the current tab as it is.
        SessionDetailActivity.start(this, session);
    }

    @Override
    public void showQuizDetail(ModelQuiz quiz)
    {
        QuizDetailActivity.start(this, quiz);
    }

    @Override
    public void showAttachmentDetail(final ModelAttachment attachment)
    {
        // The dialog stays up while user details load. Both callbacks dismiss it, log the view and
        // open the attachment URL with ACTION_VIEW, so a failed lookup only leaves the email out
        // of the analytics event.
        showProgressDialog(this);
        UserManager.getInstance().fetchUserDetails(new UserManager.UserDetailsHandler()
        {
            @Override
            public void onSuccess(UserManager.UserDetails userDetails)
            {
                dismissProgressDialog();

                trackAttachmentView(attachment, userDetails.getEmail());

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl()));
                startActivity(browserIntent);
            }

            @Override
            public void onFailure(Exception e)
            {
                dismissProgressDialog();

                trackAttachmentView(attachment, null);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl()));
                startActivity(browserIntent);
            }
        });
    }

    private void showLink(ModelLink link)
    {
        LinkDetailActivity.start(this, link);
    }

    /**
     * Logs an Answers content view with the attachment's id and name under type "attachment". The
     * email is added as a custom attribute only when it is known.
     */
    private void trackAttachmentView(ModelAttachment attachment, @Nullable String email)
    {
        ContentViewEvent contentViewEvent = new ContentViewEvent();
        contentViewEvent.putContentId(attachment.getId());
        contentViewEvent.putContentName(attachment.getName());
        contentViewEvent.putContentType("attachment");
        if (email != null)
        {
            contentViewEvent.putCustomAttribute("email", email);
        }
        Answers.getInstance().logContentView(contentViewEvent);
    }

    @Override
    public void onSignOut()
    {
        // Returns to the access screen with the task cleared, so Back cannot reach the signed-in
        // screens.
        AccessActivity.startAndClearStack(this);
    }

    @Override
    public void showNotificationLink(ModelNotification modelNotification)
    {
        // Opens the notification's link in LinkDetailActivity, the same way as the link item and
        // linkdetail deep links.
        showLink(modelNotification.getLink());
    }
}
