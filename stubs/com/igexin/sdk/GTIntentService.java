// Stand-in for the Getui push SDK (vendor-only, no registry serves it): the app's push message service base; nothing delivers to it.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public void onReceiveClientId(Context context, String clientid) {
    }
}
