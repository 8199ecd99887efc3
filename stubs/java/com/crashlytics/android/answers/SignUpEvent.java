// Stand-in for Answers' SignUpEvent (Fabric, com.crashlytics.sdk.android:answers), which no
// reachable registry serves. Only the members the app calls.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putMethod(String method) {
        return put("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
