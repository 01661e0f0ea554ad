// Replacement of the firebase-iid 17 FirebaseInstanceIdService for this project: only the members the app calls, written from its callers.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that calls onTokenRefresh when it is started with the instance-id event intent.
 * firebase-iid 20 itself never sends that intent; it reports new tokens to
 * FirebaseMessagingService.onNewToken instead.
 */
public class FirebaseInstanceIdService extends Service {

    private static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /**
     * Called on the main thread when the token has changed; subclasses fetch the new token here.
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
