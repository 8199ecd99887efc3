/*
 * Shows a link's web page in the web view inherited from UserWebViewFragment and turns in-app
 * links into deep links. The ModelLink travels in the arguments bundle, is read back in onCreate
 * and is loaded once the view exists. Each page start is checked by DeepLinkHelper, and a URL it
 * recognises goes to the host activity while the web view stops loading and hides.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;

public class LinkDetailFragment extends UserWebViewFragment {
    private static final String ARGUMENT_LINK = "link";

    private ModelLink mLink;
    private LinkDetailFragmentListener mListener;

    public static LinkDetailFragment newInstance(ModelLink link) {
        LinkDetailFragment fragment = new LinkDetailFragment();
        Bundle arguments = new Bundle();
        // Stored as a Parcelable argument so it survives the fragment being recreated by the
        // system.
        arguments.putParcelable(ARGUMENT_LINK, link);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LinkDetailFragmentListener) {
            mListener = (LinkDetailFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LinkDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on the fragment being built through newInstance, which is what puts the link
        // into the arguments.
        mLink = getArguments().getParcelable(ARGUMENT_LINK);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUrl(mLink.getUrl());
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DeepLink deepLink = DeepLinkHelper.getDeepLink(url);
        if (deepLink != null) {
            if (mListener != null) {
                mListener.onDeepLink(deepLink);
            }
            // Hides the web view and stops the load so the page behind a handled deep link is not
            // displayed.
            getWebView().setVisibility(View.INVISIBLE);
            getWebView().stopLoading();
        }
    }

    /**
     * Implemented by the host activity, which receives each deep link found while browsing.
     */
    public interface LinkDetailFragmentListener {
        void onDeepLink(DeepLink deepLink);
    }
}
