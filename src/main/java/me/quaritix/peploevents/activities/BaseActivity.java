/*
 * Base for screens that show one main fragment inside a shared coordinator layout, with a custom
 * toolbar title view. onCreate runs a fixed order of steps. The subclass first reads its Intent
 * extras, then the layout is inflated and the toolbar becomes the action bar with its built-in
 * title hidden. Only on first creation is the subclass's fragment added under FRAGMENT_TAG.
 * Subclasses change the layout, view IDs, tag or menu by setting the protected fields before
 * onCreate runs. The remaining helpers wrap fragment transactions, menu icon tinting, Up-as-back
 * handling, fullscreen mode and a reused loading dialog that is dismissed in onDestroy.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class   BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, letting AppCompat use vector drawables from resources on
        // older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * These settings are read only in onCreate and onCreateOptionsMenu, so changing them later has
     * no effect on views or menus already built.
     */
    protected int ACTIVITY_LAYOUT = R.layout.layout_coordinator_base;

    protected int TOOLBAR_ID = R.id.toolbar;
    protected int TITLE_TEXTVIEW_ID = R.id.text_toolbar_title;
    protected int FRAGMENT_CONTAINER = R.id.content_main;
    protected String FRAGMENT_TAG = "fragment";
    protected int MENU = R.menu.activity_test;

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private Fragment mFragment;
    private boolean mShowMenu = true;

    private boolean mUpButtonAsBack = true;

    private LoadingProgressDialog mLoadingProgressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy can apply its fonts to views inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            // Runs before setContentView, so subclasses can only read data here, not touch views.
            getIntentExtras(savedInstanceState, intent);
        }

        setContentView(ACTIVITY_LAYOUT);

        mToolbar = (Toolbar) findViewById(TOOLBAR_ID);
        setSupportActionBar(mToolbar);

        mTitleTextView = (TextView) findViewById(TITLE_TEXTVIEW_ID);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown through mTitleTextView instead; see setTitle.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // On recreation the FragmentManager restores the earlier fragment itself, and adding
        // another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            mFragment = instantiateFragment(savedInstanceState);
            addFragment(mFragment, FRAGMENT_TAG);
        }
    }

    @Override
    protected void onDestroy() {
        // A loading dialog still showing would leak its window and this activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The flag is checked only when the menu is built, so changing it afterwards has no effect
        // until the menu is created again.
        if (mShowMenu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(MENU, menu);

            for (int i = 0; i < menu.size(); i++) {
                final MenuItem menuItem = menu.getItem(i);
                final Drawable normalDrawable = menuItem.getIcon();
                if (normalDrawable != null) {
                    // Wrapping through DrawableCompat lets the tint take effect on older platform
                    // versions as well.
                    final Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
                    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this, R.color.contrastPrimary));
                    menuItem.setIcon(wrapDrawable);
                }
            }
        }

        // Returns true even when nothing was inflated, so the (possibly empty) menu is still
        // shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home/Up button acts as back when mUpButtonAsBack is set.

        boolean result;

        // When mUpButtonAsBack is false, the Home item falls through to the default AppCompat
        // handling.
        if (item.getItemId() == android.R.id.home && mUpButtonAsBack) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Falls back to the window title if this is called before setContentView or the layout has
        // no title view.
        if (mTitleTextView == null) {
            super.setTitle(title);
        } else {
            mTitleTextView.setText(title);
        }
    }

    /**
     * Return a Toolbar title TextView.
     * @return Toolbar title text view.
     */
    protected TextView getTitleTextView() {
        return mTitleTextView;
    }

    protected Fragment findFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentByTag(tag);
    }

    protected void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    protected void addFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment added without a tag cannot be found later through findFragment.
        if (tag != null) {
            transaction.add(FRAGMENT_CONTAINER, fragment, tag);
        } else {
            transaction.add(FRAGMENT_CONTAINER, fragment);
        }
        // commit() is applied asynchronously and throws if the activity state has already been
        // saved.
        transaction.commit();
    }

    protected void replaceFragment(Fragment newFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(FRAGMENT_CONTAINER, newFragment);
        transaction.commit();
    }

    protected void hideFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    protected void hideFragment(String tag) {
        // findFragment returns null when no fragment carries that tag.
        hideFragment(findFragment(tag));
    }

    protected void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    protected void showFragment(String tag) {
        showFragment(findFragment(tag));
    }

    protected boolean isUpButtonAsBack() {
        return mUpButtonAsBack;
    }

    /**
     * Set it's true to use a function on onBackPressed for support back button
     * toolbar and call onBackPressed.
     * Set it's false to not use onBackPressed.
     * Default is true.
     */
    protected void setUpButtonAsBack(boolean upButtonAsBack) {
        mUpButtonAsBack = upButtonAsBack;
    }

    protected boolean isStartedForResult() {
        // Non-null only when this activity was started for a result.
        return getCallingActivity() != null;
    }

    protected void showProgressDialog(Context context) {
        // Created on the first call with the context given then, and reused on every later call.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(context);
        }
        mLoadingProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * Retrieve extras from the Intent that started this activity.
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle).
     * Note: Otherwise it is null.
     */
    public abstract void getIntentExtras(Bundle savedInstanceState, Intent intent);

    /**
     * Creates a fragment or receive an existing one.
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle).
     * Note: Otherwise it is null.
     */
    public abstract Fragment instantiateFragment(Bundle savedInstanceState);

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public boolean isShowMenu() {
        return mShowMenu;
    }

    public void setShowMenu(boolean showMenu) {
        mShowMenu = showMenu;
    }

    public void setToolBarVisibility(int visibility) {
        // The toolbar is null until onCreate has looked it up, so call this only after
        // super.onCreate.
        getToolbar().setVisibility(visibility);
    }

    public void setFullscreen(boolean fullscreen) {
        // Sets or clears just the FLAG_FULLSCREEN bit and leaves the other window flags as they
        // are; setAttributes applies the change.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }
}
