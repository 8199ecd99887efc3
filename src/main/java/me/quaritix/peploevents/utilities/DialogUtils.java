/*
 * Shows alert dialogs: a plain message with one OK button, error messages, and confirm dialogs
 * with Cancel and a custom positive button. Overloads that take string resource ids resolve them
 * through the context and delegate to the String versions. The exception overload maps known AWS
 * error codes to localized messages and falls back to a generic one.
 */
package me.quaritix.peploevents.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.amazonaws.AmazonServiceException;

import me.quaritix.peploevents.R;

public class DialogUtils {

    // Basic dialogs
    public static void showDialog(Context context, String title, String message, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * Shows the message with no title and no dismiss callback.
     */
    public static void showDialog(Context context, String message) {
        showDialog(context, null, message, null);
    }

    public static void showDialog(Context context, @StringRes int message) {
        showDialog(context, null, context.getString(message), null);
    }

    // Error dialogs
    public static void showErrorDialog(Context context, String message) {
        showDialog(context, message);
    }

    public static void showErrorDialog(Context context, @StringRes int message) {
        showDialog(context, context.getString(message));
    }

    /**
     * For an AmazonServiceException, the error code picks the text; for example,
     * NotAuthorizedException gives aws_error_not_authorized. Any other exception type, or a code
     * not listed, leaves message null and so gets generic_error_message.
     */
    public static void showErrorDialog(Context context, Exception exception) {
        String message = null;

        // Customize the message for known cases
        if (exception instanceof AmazonServiceException) {
            AmazonServiceException amazonException = (AmazonServiceException) exception;
            // A missing code, as from a server fault without a readable body, reads as "null".
            switch (String.valueOf(amazonException.getErrorCode())) {
                case "UsernameExistsException": {
                    message = context.getString(R.string.aws_error_username_exists);
                    break;
                }
                case "InvalidParameterException": {
                    message = context.getString(R.string.aws_error_invalid_parameter);
                    break;
                }
                case "UserLambdaValidationException": {
                    message = context.getString(R.string.aws_error_lambda_validation);
                    break;
                }
                case "UserNotFoundException": {
                    message = context.getString(R.string.aws_error_user_not_found);
                    break;
                }
                case "NotAuthorizedException": {
                    message = context.getString(R.string.aws_error_not_authorized);
                    break;
                }
                case "UserNotConfirmedException": {
                    message = context.getString(R.string.aws_error_user_not_confirmed);
                    break;
                }
                case "CodeMismatchException": {
                    message = context.getString(R.string.aws_error_code_mismatch);
                    break;
                }
            }
        }

        // This also catches a mapped resource string that StringUtils.isValidString rejects.
        if (!StringUtils.isValidString(message)) {
            message = context.getString(R.string.generic_error_message);
        }

        showDialog(context, message);
    }

    // Confirm dialogs
    public static void showConfirmDialog(
            Context context,
            String title,
            String message,
            String confirmButton,
            DialogInterface.OnClickListener onConfirmClickListener) {

        // Cancel only dismisses, and the confirm button runs onConfirmClickListener. AlertDialog
        // dismisses itself after either button is pressed, so the listener need not dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                confirmButton,
                onConfirmClickListener
        );
        dialog.show();
    }

    public static void showConfirmDialog(
            Context context,
            @StringRes int title,
            @StringRes int message,
            @StringRes int confirmButton,
            DialogInterface.OnClickListener onConfirmClickListener) {
        // Resolves all three resource ids before delegating.
        showConfirmDialog(context, context.getString(title), context.getString(message), context.getString(confirmButton), onConfirmClickListener);
    }

    public static void showConfirmDialog(
            Context context,
            @StringRes int message,
            @StringRes int confirmButton,
            DialogInterface.OnClickListener onConfirmClickListener) {
        // Same as above, but with no title.
        showConfirmDialog(context, null, context.getString(message), context.getString(confirmButton), onConfirmClickListener);
    }
}
