/*
 * Runs the sign-up form, which can start with an invite id and a team taken from the fragment
 * arguments. updateView binds the invite id and hides the invite field when one was given.
 * onConfirmClick checks each field in turn and shows only the first error. It then calls
 * UserManager.signUp; success shows a verify-email dialog, and closing that dialog tells the host
 * that sign-up succeeded. Both callbacks return early once the fragment is no longer added.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;
import me.quaritix.peploevents.databinding.FragmentSignUpBinding;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.utilities.DialogUtils;
import me.quaritix.peploevents.utilities.StringUtils;

public class SignUpFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read in onCreate.
     */
    private static final String ARGUMENT_INVITE_ID = "inviteId";
    private static final String ARGUMENT_TEAM = "team";

    private FragmentSignUpBinding mBinding;
    
    private SignUpFragmentListener mListener;
    
    /**
     * Invite id from the arguments, possibly null; it decides whether the invite field is shown.
     */
    private String mInviteId;
    /**
     * Team from the arguments; it is not checked and is passed unchanged to signUp.
     */
    private String mTeam;

    private LoadingProgressDialog mLoadingProgressDialog;

    public interface SignUpFragmentListener {
        void onSignUpSuccess();
    }

    public static SignUpFragment newInstance(String inviteId, String team) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_INVITE_ID, inviteId);
        args.putString(ARGUMENT_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(!(context instanceof SignUpFragmentListener)) {
            // Fails at attach time if the host cannot be told that sign-up succeeded.
            throw new RuntimeException(context.toString() + " must implement SignUpFragmentListener");
        }

        mListener = (SignUpFragmentListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInviteId = getArguments().getString(ARGUMENT_INVITE_ID);
        mTeam = getArguments().getString(ARGUMENT_TEAM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateView();
    }

    /**
     * Uses mBinding without a null check, so it may only run once onCreateView has set it, as
     * onViewCreated ensures.
     */
    public void updateView() {
        mBinding.setInviteId(mInviteId);

        // A usable invite id, for example "abc", hides the field; null, or any value isValidString
        // rejects, shows it so the user can type one.
        if(StringUtils.isValidString(mInviteId)) {
            hideInviteField();
        } else {
            showInviteField();
        }
    }

    private void showInviteField() {
        mBinding.inviteContainer.setVisibility(View.VISIBLE);
    }

    private void hideInviteField() {
        mBinding.inviteContainer.setVisibility(View.GONE);
    }

    private void showMissingFieldError() {
        DialogUtils.showErrorDialog(getContext(), R.string.sign_up_missing_field_error);
    }

    private void showEmailFormatError() {
        DialogUtils.showErrorDialog(getContext(), R.string.sign_up_email_format_error);
    }

    private void showShortPasswordError() {
        // The 6 here must match the minimum length checked in onConfirmClick, so change both
        // together.
        DialogUtils.showErrorDialog(getContext(), String.format(getString(R.string.sign_up_short_password_error), 6));
    }

    private void showPasswordContainsSpacesError() {
        DialogUtils.showErrorDialog(getContext(), R.string.sign_up_password_contain_spaces_error);
    }

    /**
     * The host is told only when the dialog is dismissed, so the user reads the verify-email
     * message before the screen changes.
     */
    private void showVerifyEmailDialog() {
        DialogUtils.showDialog(getContext(), null,
                getString(R.string.sign_up_verify_email_dialog), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(mListener != null) {
                            mListener.onSignUpSuccess();
                        }
                    }
                });
    }

    private void showLoadingDialog() {
        if(mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(getContext());
        }

        mLoadingProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if(mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * Checks in this order: given name, family name, email present, email format, password, then
     * invite id. The invite id is read from its edit text whether or not its container is visible.
     */
    public void onConfirmClick(View view) {
        String givenName = mBinding.givenNameEditText.getText().toString();
        if(!StringUtils.isValidString(givenName)) {
            showMissingFieldError();
        } else {
            String familyName = mBinding.familyNameEditText.getText().toString();
            if(!StringUtils.isValidString(familyName)) {
                showMissingFieldError();
            } else {
                String email = mBinding.emailEditText.getText().toString();
                if (!StringUtils.isValidString(email)) {
                    showMissingFieldError();
                } else if(!StringUtils.isValidEmail(email)) {
                    showEmailFormatError();
                } else {
                    String password = mBinding.passwordEditText.getText().toString();
                    // An empty or invalid password gets the length error, not the missing-field
                    // error. "abc12" has 5 characters and gets the length error; "abc 1234" passes
                    // the length check and then gets the spaces error.
                    if (!StringUtils.isValidString(password) || password.length() < 6) {
                        showShortPasswordError();
                    } else if(password.contains(" ")) {
                        showPasswordContainsSpacesError();
                    } else {
                        String inviteId = mBinding.inviteEditText.getText().toString();
                        if(!StringUtils.isValidString(inviteId)) {
                            showMissingFieldError();
                        } else {
                            showLoadingDialog();

                            // mTeam comes from the arguments and is sent as it is, even if null.
                            UserManager.getInstance().signUp(email, password, givenName, familyName, inviteId, mTeam, new UserManager.SignUpHandler() {
                                @Override
                                public void onSuccess(CognitoUser user, boolean confirmed) {
                                    // The answer may come after the user has left this screen.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    dismissProgressDialog();
                                    showVerifyEmailDialog();
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // Stops here if the fragment is no longer added, so it never
                                    // touches dialogs or the context after the user has left this
                                    // screen.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    dismissProgressDialog();

                                    DialogUtils.showErrorDialog(getContext(), e);
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
