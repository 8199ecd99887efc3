// Stand-in for RemoteMessage of the pre-2019 Firebase messaging API
// (com.google.firebase:firebase-messaging 17), which no reachable registry serves. It carries
// the message's data map, as the push host hands it over.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
