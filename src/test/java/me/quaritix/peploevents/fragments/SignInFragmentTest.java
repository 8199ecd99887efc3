package me.quaritix.peploevents.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.SignInActivity;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    @Test
    public void fieldChecksShowTheirMessageAndSendNothing() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View confirm = withText(activity.findViewById(android.R.id.content), activity.getString(R.string.sign_in_confirm_button));

        confirm.performClick();
        assertEquals(activity.getString(R.string.sign_in_missing_field_error), latestMessage());

        ((EditText) activity.findViewById(R.id.email_editText)).setText("name@");
        ((EditText) activity.findViewById(R.id.password_editText)).setText("secret12");
        confirm.performClick();
        assertEquals(activity.getString(R.string.sign_in_email_format_error), latestMessage());

        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingProgressDialog);
        }
    }

    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
