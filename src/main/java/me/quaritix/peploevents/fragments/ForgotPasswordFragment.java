/*
 * Runs a two-step password reset through UserManager and the Cognito forgot-password handler. The
 * user first enters an email, and once it passes local checks forgotPassword is started. The
 * handler's getResetCode callback stores the continuation and swaps the email form for the code
 * and new-password form. The second click validates those fields and resumes the stored
 * continuation, and the result comes back through the same handler: onSuccess tells the host
 * activity, onFailure shows an error dialog. One loading dialog is reused across both steps.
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

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;
import me.quaritix.peploevents.databinding.FragmentForgotPasswordBinding;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.utilities.DialogUtils;
import me.quaritix.peploevents.utilities.StringUtils;

public class ForgotPasswordFragment extends Fragment {
    /**
     * Holds the pending reset request between the two steps; it is assigned in getResetCode, the
     * same callback that reveals the form whose button calls onVerifyCodeClick.
     */
    private ForgotPasswordContinuation mForgotPasswordContinuation;
    private FragmentForgotPasswordBinding mBinding;
    /**
     * Created on first use by showLoadingDialog and kept for later shows.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private ForgotPasswordFragmentListener mListener;

    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        return fragment;
    }

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof ForgotPasswordFragmentListener) {
            mListener = (ForgotPasswordFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ForgotPasswordFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        // Registers this fragment as the layout's handler variable, so the binding can reach the
        // public click methods below.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView();
    }

    public void updateView() {

    }

    private void showVerificationCodeEmailDialog() {
        DialogUtils.showDialog(getContext(), R.string.forgot_password_verification_code_email_dialog);
    }

    private void showMissingEmailError() {
        DialogUtils.showErrorDialog(getContext(), R.string.forgot_password_missing_email_error);
    }

    private void showEmailFormatError() {
        DialogUtils.showErrorDialog(getContext(), R.string.forgot_password_email_format_error);
    }

    private void showMissingVerificationCodeError() {
        DialogUtils.showErrorDialog(getContext(), R.string.forgot_password_missing_verification_code_error);
    }

    private void showShortPasswordError() {
        // The 6 put into the message matches the minimum length checked in onVerifyCodeClick;
        // changing one without the other makes the message wrong.
        DialogUtils.showErrorDialog(getContext(), String.format(getString(R.string.forgot_password_short_password_error), 6));
    }

    private void showPasswordContainsSpacesError() {
        DialogUtils.showErrorDialog(getContext(), R.string.forgot_password_password_contain_spaces_error);
    }

    private void showLoadingDialog() {
        // Built lazily so repeated calls reuse one dialog instead of stacking new ones.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(getContext());
        }
        mLoadingProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Does nothing if no loading dialog was ever created.
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
    }

    public void onSendVerificationCodeClick(View view) {
        String email = mBinding.emailEditText.getText().toString();
        // Empty input gets the missing-email message, and only non-empty text reaches the format
        // check, so each click shows at most one error dialog.
        if (!StringUtils.isValidString(email)) {
            showMissingEmailError();
        } else if (!StringUtils.isValidEmail(email)) {
            showEmailFormatError();
        } else {
            showLoadingDialog();
            // The same handler serves both steps: getResetCode answers this request, and onSuccess
            // or onFailure answer the continuation resumed later in onVerifyCodeClick.
            UserManager.getInstance().forgotPassword(email, new ForgotPasswordHandler() {
                @Override
                public void onSuccess() {
                    dismissProgressDialog();
                    if (mListener != null) {
                        mListener.onForgotPasswordSuccess();
                    }
                }

                @Override
                public void getResetCode(ForgotPasswordContinuation continuation) {
                    // The answer may come after the user has left this screen.
                    if (!isAdded()) {
                        return;
                    }
                    mForgotPasswordContinuation = continuation;
                    // Hides the email step and shows the verification code and new-password step,
                    // which works on the continuation stored just above.
                    mBinding.emailContainer.setVisibility(View.GONE);
                    mBinding.verificationCodePasswordContainer.setVisibility(View.VISIBLE);
                    dismissProgressDialog();
                    showVerificationCodeEmailDialog();
                }

                @Override
                public void onFailure(Exception exception) {
                    if (!isAdded()) {
                        return;
                    }
                    dismissProgressDialog();
                    // A service error with the code InvalidParameterException is shown as the
                    // email-not-verified message; every other failure goes to the generic
                    // exception dialog.
                    if (exception instanceof AmazonServiceException) {
                        AmazonServiceException amazonServiceException = (AmazonServiceException) exception;
                        if ("InvalidParameterException".equals(amazonServiceException.getErrorCode())) {
                            String message = getContext().getString(R.string.forgot_password_email_not_verified_error);
                            DialogUtils.showErrorDialog(getContext(), message);
                            return;
                        }
                    }
                    DialogUtils.showErrorDialog(getContext(), exception);
                }
            });
        }
    }

    public void onVerifyCodeClick(View view) {
        String verificationCode = mBinding.verificationCodeEditText.getText().toString();
        if (!StringUtils.isValidString(verificationCode)) {
            showMissingVerificationCodeError();
        } else {
            String newPassword = mBinding.newPasswordEditText.getText().toString();
            // The new password needs at least 6 characters and no spaces: "abc12" (5 characters)
            // gets the short-password error and "abc 123" the spaces error, while an empty field
            // also reports the short-password message.
            if (!StringUtils.isValidString(newPassword) || newPassword.length() < 6) {
                showShortPasswordError();
            } else if (newPassword.contains(" ")) {
                showPasswordContainsSpacesError();
            } else {
                showLoadingDialog();
                // Code and password are set on the continuation before continueTask resumes the
                // request; the outcome arrives through the handler built in
                // onSendVerificationCodeClick, which dismisses the loading dialog.
                mForgotPasswordContinuation.setVerificationCode(verificationCode);
                mForgotPasswordContinuation.setPassword(newPassword);
                mForgotPasswordContinuation.continueTask();
            }
        }
    }

    /**
     * Implemented by the host activity and called once the reset completes.
     */
    public interface ForgotPasswordFragmentListener {
        void onForgotPasswordSuccess();
    }
}
