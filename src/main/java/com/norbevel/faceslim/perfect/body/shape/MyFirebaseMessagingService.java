/*
 * Receives Firebase Cloud Messaging callbacks: a new token is ignored, and incoming messages are
 * read for data size and notification with both results discarded.
 */
package com.norbevel.faceslim.perfect.body.shape;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getData().size();
        remoteMessage.getNotification();
    }
}
