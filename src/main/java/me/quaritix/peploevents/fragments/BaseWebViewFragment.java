/*
 * Provides a WebView screen that subclasses fill with loadUrl, showing a loading dialog while each
 * page loads. onCreate wipes all WebView cookies and web storage. onCreateView inflates the layout
 * and configures its WebView through setWebView, whose WebViewClient forwards page start and
 * finish to the overridable onPageStarted and onPageFinished hooks. The default hooks show and
 * dismiss a single reused LoadingProgressDialog, gated by mShowLoading, and onDestroy cancels it.
 * loadUrl needs the view to exist, since the WebView is only set in onCreateView.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;
import me.quaritix.peploevents.databinding.FragmentWebviewBinding;

abstract public class BaseWebViewFragment extends Fragment {

    private FragmentWebviewBinding mBinding;
    private WebView mWebView;
    private LoadingProgressDialog mLoadingProgressDialog;
    private boolean mShowLoading = true;

    public BaseWebViewFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing before any page loads starts each instance without earlier cookies or stored
        // data. CookieManager and WebStorage are process-wide singletons, so this clears them for
        // every WebView in the app.
        clearCookiesAndStorage(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);
        setWebView(mBinding.webView);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.cancel();
            mLoadingProgressDialog = null;
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
        // JavaScript and DOM storage are enabled so that pages relying on scripts and localStorage
        // work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The fragment's hook runs after the default client behaviour, so subclasses
                // customise page events by overriding the fragment's methods rather than replacing
                // the client.
                BaseWebViewFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BaseWebViewFragment.this.onPageFinished(view, url);
            }
        };

        mWebView.setWebViewClient(webViewClient);
    }

    protected void loadUrl(String url) {
        getWebView().loadUrl(url);
    }

    /**
     * A subclass that overrides this without calling super loses the loading dialog.
     */
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        showLoadingDialog(getActivity());
    }

    protected void onPageFinished(WebView view, String url) {
        dismissProgressDialog();
    }

    public static void clearCookiesAndStorage(Context context) {
        // From API 22 the asynchronous removeAllCookies runs with no callback, and flush writes
        // the cookie store to persistent storage.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Older platforms need CookieSyncManager to persist the removal
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

        // Deletes web storage such as localStorage for all origins, on every API level.
        WebStorage.getInstance().deleteAllData();
    }

    protected void showLoadingDialog(Context context) {
        // When mShowLoading is false, no dialog appears. Otherwise one dialog is created on first
        // use and reused, so the context argument only matters the first time.
        if (mShowLoading) {
            if (mLoadingProgressDialog == null) {
                mLoadingProgressDialog = new LoadingProgressDialog(context);
            }
            mLoadingProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        // Dismissing keeps the dialog instance for reuse; only onDestroy cancels it and drops the
        // reference.
        if (mLoadingProgressDialog != null) {

            mLoadingProgressDialog.dismiss();
        }
    }

    public boolean isShowLoading() {
        return mShowLoading;
    }

    /**
     * Affects only later page starts. A dialog already showing is still dismissed when its page
     * finishes.
     */
    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }
}
