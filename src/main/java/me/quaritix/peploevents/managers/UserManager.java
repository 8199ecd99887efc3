/*
 * Wraps one Cognito user pool, held by a lazily created singleton, for sign-up, confirmation,
 * sign-in, password reset, reading user details and sign-out, and caches the AWS session
 * credentials that follow a sign-in. Sign-in and the silent refresh in getAwsSessionCredentials
 * both go through fetchSessionAndCredentials, which gets a Cognito session. fetchCredentials then
 * exchanges the session's ID token through AWSCredentialsHelper, stores the result with a local
 * 30-minute expiry and registers the device token for notifications. getAwsSessionCredentials
 * blocks its caller on a latch until the cache is valid or a refresh has ended. Failed sign-ups
 * and failed sign-ins are reported to Crashlytics Answers.
 */
package me.quaritix.peploevents.managers;

import android.support.annotation.Nullable;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.regions.Regions;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import me.quaritix.peploevents.QuaritixEventsApplication;
import me.quaritix.peploevents.notifications.NotificationsManager;

public class UserManager {

    /**
     * Callback for fetchUserDetails, which calls onSuccess with the attributes read into a
     * UserDetails, or onFailure with the SDK's exception.
     */
    public interface UserDetailsHandler {
        void onSuccess(UserDetails userDetails);
        void onFailure(Exception exception);
    }

    /**
     * Receives the pool's current user and the fresh credentials, or a failure from either the
     * session step or the credential step.
     */
    public interface AWSCredentialsHandler {
        void onSuccess(CognitoUser user, AWSSessionCredentials credentials);
        void onFailure(Exception exception);
    }

    /**
     * The boolean is passed straight from Cognito's userConfirmed flag, so false means a
     * confirmation code still has to be entered through confirmSignUp.
     */
    public interface SignUpHandler {
        void onSuccess(CognitoUser user, boolean signUpConfirmationState);
        void onFailure(Exception exception);
    }

    /**
     * Created on the first getInstance call; that method is synchronized, so two threads cannot
     * both create an instance.
     */
    private static UserManager sInstance;

    /**
     * Built when the singleton is constructed, so the application context must already be
     * available by then; the region is fixed.
     */
    private CognitoUserPool mCognitoUserPool = new CognitoUserPool(QuaritixEventsApplication.getContext(),
            "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", Regions.EU_CENTRAL_1);
    /**
     * Written only by fetchCredentials and cleared by signOut; null means nothing has been
     * fetched, or the last fetch returned null.
     */
    private AWSSessionCredentials mAwsSessionCredentials;
    /**
     * A local estimate set 30 minutes after each fetch, not an expiry read from the credentials
     * themselves.
     */
    private Date mCredentialsExpirationDate;

    public static final String INTENT_ACTION = "me.quaritix.events.AWS_CREDENTIALS_FETCHED";

    public static synchronized UserManager getInstance() {

        if (sInstance == null) {
            sInstance = new UserManager();
        }

        return sInstance;
    }

    /**
     * Returns the cached credentials while they are non-null and not past the local expiry;
     * otherwise it refreshes through the current user and waits. For example, after a fetch at
     * time t the expiry is t + 30 min, so a call at t + 29 min returns the cache and a call at t +
     * 31 min refreshes. Because the method is synchronized, concurrent callers queue, and a later
     * caller sees the cache the first one refreshed. On failure it returns whatever the field
     * holds, which may be null.
     */
    public synchronized AWSSessionCredentials getAwsSessionCredentials() {

        final CountDownLatch fetchCountDownLatch = new CountDownLatch(1);

        Date currentDate = new Date();
        // !after keeps the credentials valid at the exact expiry instant.
        if (mAwsSessionCredentials != null && mCredentialsExpirationDate != null && !currentDate.after(mCredentialsExpirationDate)) {
            // Released at once so the await below returns without waiting.
            fetchCountDownLatch.countDown();
        } else {
            // Both callbacks only release the latch; the result is read from the field, which
            // fetchCredentials has set before it calls onSuccess.
            fetchSessionAndCredentials(new AWSCredentialsHandler() {
                @Override
                public void onSuccess(CognitoUser user, AWSSessionCredentials credentials) {
                    fetchCountDownLatch.countDown();
                }

                @Override
                public void onFailure(Exception exception) {
                    fetchCountDownLatch.countDown();
                }
            });
        }

        try {
            // If the thread is interrupted, the wait ends early and the current field value is
            // returned.
            fetchCountDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mAwsSessionCredentials;
    }

    /**
     * The e-mail is lower-cased for both the username and the email attribute, which is why every
     * later call lower-cases it to find the same user. The team attribute is added only when it is
     * given.
     */
    public void signUp(final String email, String password, final String givenName, final String familyName, final String inviteId, @Nullable final String team, @Nullable final SignUpHandler signUpHandler) {
        final String emailLowerCase = email.toLowerCase();
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        userAttributes.addAttribute("given_name", givenName);
        userAttributes.addAttribute("family_name", familyName);
        userAttributes.addAttribute("custom:inviteId", inviteId);
        // Every sign-up is tagged with the same fixed event identifier.
        userAttributes.addAttribute("custom:eventId", "b2406b92-6f64-4d15-8f67-115eeecb9dde");
        userAttributes.addAttribute("email", emailLowerCase);

        if (team != null) {
            userAttributes.addAttribute("custom:team", team);
        }

        com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler cognitoSignUpHandler = new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser user, boolean userConfirmed, CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                if (signUpHandler != null) {
                    signUpHandler.onSuccess(user, userConfirmed);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (signUpHandler != null) {
                    signUpHandler.onFailure(exception);
                }
                // The failure is logged with the e-mail as typed, not the lower-cased one.
                trackSignUpFailed(email, exception);
            }
        };

        // No validation data is sent; the callback runs on success or failure.
        mCognitoUserPool.signUpInBackground(emailLowerCase, password, userAttributes, null, cognitoSignUpHandler);

    }

    /**
     * The new user is named by the e-mail it signed up with, lower-cased as in signUp; it is not
     * the pool's current user, which only a sign-in sets.
     */
    public void resendConfirmationCode(String email, VerificationHandler verificationHandler) {
        mCognitoUserPool.getUser(email.toLowerCase()).resendConfirmationCodeInBackground(verificationHandler);
    }

    public void confirmSignUp(String email, String confirmationCode, GenericHandler confirmSignUpHandler) {
        // The true argument is the SDK's forced-alias-creation flag for the confirmed user.
        mCognitoUserPool.getUser(email.toLowerCase()).confirmSignUpInBackground(confirmationCode, true, confirmSignUpHandler);
    }

    /**
     * Signs in by authenticating the given e-mail; on success the credentials are cached just as
     * on a silent refresh.
     */
    public void signIn(String email, String password, @Nullable AWSCredentialsHandler credentialsHandler) {

        fetchSessionAndCredentials(email, password, credentialsHandler);

    }

    public void forgotPassword(String email, ForgotPasswordHandler forgotPasswordHandler) {
        mCognitoUserPool.getUser(email.toLowerCase()).forgotPasswordInBackground(forgotPasswordHandler);
    }

    /**
     * Reads the pool's current user, so it depends on an earlier sign-in on this device. The
     * handler may be null, and then the result is dropped.
     */
    public void fetchUserDetails(final UserDetailsHandler userDetailsHandler) {

        mCognitoUserPool.getCurrentUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {

                CognitoUserAttributes userAttributes = cognitoUserDetails.getAttributes();
                UserDetails userDetails = new UserDetails(userAttributes);

                if (userDetailsHandler != null) {
                    userDetailsHandler.onSuccess(userDetails);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (userDetailsHandler != null) {
                    userDetailsHandler.onFailure(exception);
                }
            }
        });

    }

    /**
     * Clearing both fields makes the next getAwsSessionCredentials call refresh instead of
     * returning the old credentials.
     */
    public void signOut() {

        mCognitoUserPool.getCurrentUser().signOut();

        mAwsSessionCredentials = null;
        mCredentialsExpirationDate = null;

    }

    /**
     * The silent-refresh form: with no e-mail or password it uses the cached current user and logs
     * no login failure.
     */
    private void fetchSessionAndCredentials(@Nullable AWSCredentialsHandler credentialsHandler) {
        fetchSessionAndCredentials(null, null, credentialsHandler);
    }

    private void fetchSessionAndCredentials(@Nullable final String email, @Nullable final String password, @Nullable final AWSCredentialsHandler credentialsHandler) {

        // A sign-in authenticates the typed email; a silent refresh uses the cached user.
        CognitoUser currentUser = email != null ? mCognitoUserPool.getUser(email.toLowerCase()) : mCognitoUserPool.getCurrentUser();
        // Either onSuccess or getAuthenticationDetails is called, depending on whether the SDK
        // already has a usable session.
        currentUser.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                fetchCredentials(userSession, credentialsHandler);
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String UserId) {

                // Details are set only when both values were given; the continuation is continued
                // in either case.
                if (email != null && password != null) {
                    String emailLowerCase = email.toLowerCase();
                    AuthenticationDetails authenticationDetails = new AuthenticationDetails(emailLowerCase, password, null);
                    authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                }
                authenticationContinuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {

            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {

            }

            @Override
            public void onFailure(Exception exception) {
                if (credentialsHandler != null) {
                    credentialsHandler.onFailure(exception);
                }

                // Only attempts that carried an e-mail or a password are logged, so failed silent
                // refreshes stay out of the login statistics.
                if (email != null || password != null) {
                    trackLoginFailed(email, exception);
                }
            }
        });

    }

    private void fetchCredentials(CognitoUserSession cognitoUserSession, final AWSCredentialsHandler credentialsHandler) {
        final String idToken = cognitoUserSession.getIdToken().getJWTToken();
        // The pool ID is read through the current user.
        final String userPoolId = mCognitoUserPool.getCurrentUser().getUserPoolId();

        AWSCredentialsHelper.fetchCredentials(idToken, userPoolId, new AWSCredentialsAsyncTask.AWSCredentialsAsyncTaskHandler() {
            @Override
            public void onFinish(AWSSessionCredentials awsSessionCredentials) {

                mAwsSessionCredentials = awsSessionCredentials;
                // The expiry is set even when the credentials are null; the check in
                // getAwsSessionCredentials also needs non-null credentials, so such a cache still
                // counts as invalid.
                mCredentialsExpirationDate = getCredentialsExpirationDate();

                if (mAwsSessionCredentials == null) {
                    if (credentialsHandler != null) {
                        credentialsHandler.onFailure(new Exception("Error null credentials"));
                    }
                } else {
                    if (credentialsHandler != null) {
                        credentialsHandler.onSuccess(mCognitoUserPool.getCurrentUser(), awsSessionCredentials);
                    }

                    // Runs after every successful fetch, including silent refreshes.
                    NotificationsManager.getInstance(QuaritixEventsApplication.getContext()).registerDeviceToken(null);
                }
            }
        });
    }

    private Date getCredentialsExpirationDate() {

        Date now = Calendar.getInstance().getTime();
        // 1000 × 60 × 30 = 1,800,000 ms, which is 30 minutes; the int product fits easily before
        // it is widened to long.
        long deltaMilliSeconds = 1000 * 60 * 30;
        long futureMilliseconds = now.getTime() + deltaMilliSeconds;
        Date thirtyMinutesLater = new Date(futureMilliseconds);

        return thirtyMinutesLater;
    }

    /**
     * An inner, non-static class, so creating one needs a UserManager instance. Any attribute
     * missing from the map is left null.
     */
    public class UserDetails {
        private String email;
        private String givenName;
        private String familyName;
        private String team;

        public UserDetails(CognitoUserAttributes userAttributes) {
            Map<String, String> attributesMap = userAttributes.getAttributes();
            this.email = attributesMap.get("email");
            this.givenName = attributesMap.get("given_name");
            this.familyName = attributesMap.get("family_name");
            this.team = attributesMap.get("custom:team");
        }

        public String getEmail() {
            return email;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getTeam() {
            return team;
        }
    }

    /**
     * Records a failed native sign-up with the exception message, and with the e-mail when it is
     * present.
     */
    private void trackSignUpFailed(@Nullable String email, Exception exception) {
        SignUpEvent signUpEvent = new SignUpEvent();
        signUpEvent.putMethod("Native");
        signUpEvent.putSuccess(false);
        signUpEvent.putCustomAttribute("message", exception.getMessage());
        if (email != null) {
            signUpEvent.putCustomAttribute("email", email);
        }
        Answers.getInstance().logSignUp(signUpEvent);
    }

    /**
     * Mirrors trackSignUpFailed for login events; email is null when only a password was given.
     */
    private void trackLoginFailed(@Nullable String email, Exception exception) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.putMethod("Native");
        loginEvent.putSuccess(false);
        loginEvent.putCustomAttribute("message", exception.getMessage());
        if (email != null) {
            loginEvent.putCustomAttribute("email", email);
        }
        Answers.getInstance().logLogin(loginEvent);
    }

}
