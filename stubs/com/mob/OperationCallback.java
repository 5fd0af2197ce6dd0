// Stand-in for the MobTech MobSDK core (vendor-only, no registry serves it): a result callback.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T result) {
    }

    public void onFailure(Throwable error) {
    }
}
