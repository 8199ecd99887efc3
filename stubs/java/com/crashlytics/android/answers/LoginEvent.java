// Stand-in for Answers' LoginEvent (Fabric, com.crashlytics.sdk.android:answers), which no
// reachable registry serves. Only the members the app calls.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String method) {
        return put("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
