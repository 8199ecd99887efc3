/*
 * Runs the sign-in form. onConfirmClick checks the email and then the password, shows a loading
 * dialog, and asks UserManager to sign in. Success closes the dialog and tells the host; failure
 * closes it and shows the error, unless the fragment is no longer attached. The host activity must
 * implement SignInFragmentListener, which onAttach checks, and it also receives the
 * forgot-password request.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;
import me.quaritix.peploevents.databinding.FragmentSignInBinding;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.utilities.DialogUtils;
import me.quaritix.peploevents.utilities.StringUtils;

public class SignInFragment extends Fragment {
    private FragmentSignInBinding mBinding;

    private SignInFragmentListener mListener;

    /**
     * Created on the first sign-in attempt and reused by later ones.
     */
    private LoadingProgressDialog mLoadingProgressDialog;

    public interface SignInFragmentListener {
        void showForgotPassword();
        void onSignInSuccess();
    }

    public static SignInFragment newInstance() {
        SignInFragment fragment = new SignInFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(!(context instanceof SignInFragmentListener)) {
            // Fails at attach time if the host cannot receive the sign-in and forgot-password
            // calls.
            throw new RuntimeException(context.toString() + " must implement SignInFragmentListener");
        }

        mListener = (SignInFragmentListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateView();
    }

    /**
     * Called once the view is created; this screen has no state of its own to draw.
     */
    public void updateView() {
        // do nothing
    }

    private void showMissingFieldError() {
        DialogUtils.showErrorDialog(getContext(), R.string.sign_in_missing_field_error);
    }

    private void showEmailFormatError() {
        DialogUtils.showErrorDialog(getContext(), R.string.sign_in_email_format_error);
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
     * Checks in this order: email empty, email malformed, password empty. Only the first failing
     * check shows an error, and the password is not read until the email passes. No request is
     * sent until all three pass.
     */
    public void onConfirmClick(View view) {
        String email = mBinding.emailEditText.getText().toString();
        if(!StringUtils.isValidString(email)) {
            showMissingFieldError();
        } else if(!StringUtils.isValidEmail(email)) {
            showEmailFormatError();
        } else {
            String password = mBinding.passwordEditText.getText().toString();
            if (!StringUtils.isValidString(password)) {
                showMissingFieldError();
            } else {
                showLoadingDialog();

                UserManager.getInstance().signIn(email, password, new UserManager.AWSCredentialsHandler() {
                    @Override
                    public void onSuccess(CognitoUser user, AWSSessionCredentials cred) {
                        // Closes the loading dialog before handing control to the host.
                        dismissProgressDialog();

                        if(mListener != null) {
                            mListener.onSignInSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The answer may come after the user has left this screen.
                        if (!isAdded()) {
                            return;
                        }
                        dismissProgressDialog();

                        // The error dialog is built from the exception itself.
                        DialogUtils.showErrorDialog(getContext(), e);
                    }
                });
            }
        }
    }

    public void onForgotPasswordClick(View view) {
        // Clears the typed password before leaving, so it is not still in the field if the user
        // comes back to this screen.
        mBinding.passwordEditText.setText("");

        if(mListener != null) {
            mListener.showForgotPassword();
        }
    }
}
