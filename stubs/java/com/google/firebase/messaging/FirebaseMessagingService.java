// Stand-in for FirebaseMessagingService of the pre-2019 Firebase messaging API
// (com.google.firebase:firebase-messaging 17), which no reachable registry serves. There is no
// push host here: whoever plays it starts the service and calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
