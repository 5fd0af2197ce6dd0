// Stand-in for the MobTech MobSDK core (vendor-only, no registry serves it): nothing is sent.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
