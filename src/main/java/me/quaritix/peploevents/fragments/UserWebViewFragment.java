/*
 * Before handing a URL to the web view, checks it for a family_name=xxxxx or given_name=xxxxx
 * query placeholder. If either is present, it shows a loading dialog, fetches the user's details
 * through UserManager, swaps in the encoded names and loads the result through the base class. If
 * the fetch fails, the URL loads with its placeholders unchanged. URLs with neither placeholder go
 * straight to the base loader with no fetch and no dialog.
 */
package me.quaritix.peploevents.fragments;

import android.net.Uri;

import me.quaritix.peploevents.managers.UserManager;

public abstract class UserWebViewFragment extends BaseWebViewFragment {

    private static final String FAMILY_NAME_QUERY_PARAMETER_KEY = "family_name";
    private static final String PLACEHOLDER_QUERY_PARAMETER_VALUE = "xxxxx";
    /**
     * Matching is by the literal text "family_name=xxxxx". A URL with only "family_name=" and some
     * other value is loaded as it is.
     */
    private static final String FAMILY_NAME_QUERY_STRING = FAMILY_NAME_QUERY_PARAMETER_KEY + "=" + PLACEHOLDER_QUERY_PARAMETER_VALUE;
    private static final String GIVEN_NAME_QUERY_PARAMETER_KEY = "given_name";
    private static final String GIVEN_NAME_QUERY_STRING = GIVEN_NAME_QUERY_PARAMETER_KEY + "=" + PLACEHOLDER_QUERY_PARAMETER_VALUE;

    @Override
    protected void loadUrl(final String url) {
        if (url.contains(FAMILY_NAME_QUERY_STRING) || url.contains(GIVEN_NAME_QUERY_STRING)) {
            loadUrlWithUserDetails(url);
        } else {
            super.loadUrl(url);
        }
    }

    private void loadUrlWithUserDetails(final String url) {
        // Both callbacks below dismiss this dialog, so it stays up only while the fetch is
        // pending.
        showLoadingDialog(getContext());
        UserManager.getInstance().fetchUserDetails(new UserManager.UserDetailsHandler() {
            @Override
            public void onSuccess(UserManager.UserDetails userDetails) {
                dismissProgressDialog();
                String familyName = userDetails.getFamilyName();
                String givenName = userDetails.getGivenName();

                // String.replace substitutes every occurrence, so repeated placeholders are all
                // filled. The names are URL-encoded, since they may hold spaces, '&' or accents.
                String newUrl = url;
                // For example, "?family_name=xxxxx&given_name=xxxxx" with the names "Van Dyke" and
                // "Ann" becomes "?family_name=Van%20Dyke&given_name=Ann".
                newUrl = newUrl.replace(FAMILY_NAME_QUERY_STRING, FAMILY_NAME_QUERY_PARAMETER_KEY + "=" + Uri.encode(familyName));
                newUrl = newUrl.replace(GIVEN_NAME_QUERY_STRING, GIVEN_NAME_QUERY_PARAMETER_KEY + "=" + Uri.encode(givenName));

                UserWebViewFragment.super.loadUrl(newUrl);
            }

            @Override
            public void onFailure(Exception exception) {
                dismissProgressDialog();
                // The URL here still holds its placeholders, so calling the overridden loadUrl
                // would start another fetch. Calling the base method directly loads it once.
                UserWebViewFragment.super.loadUrl(url);
            }
        });
    }
}
