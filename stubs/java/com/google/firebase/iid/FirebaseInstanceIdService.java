// Stand-in for FirebaseInstanceIdService of the pre-2019 Firebase instance id API
// (com.google.firebase:firebase-iid 17), which no reachable registry serves. There is no push
// host here: whoever plays it starts the service and calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
