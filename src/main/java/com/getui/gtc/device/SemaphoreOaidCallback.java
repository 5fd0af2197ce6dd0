/*
 * Stores an OAID into DeviceInfo.extraId and releases the semaphore on either outcome, so a thread
 * acquiring it can wait for the asynchronous fetch to end.
 */
package com.getui.gtc.device;

import com.getui.gtc.device.oaid.OaidFetcher;

import java.util.concurrent.Semaphore;

public final class SemaphoreOaidCallback implements OaidFetcher.OaidListener {

    public final Semaphore latch;
    public final DeviceInfo deviceInfo;

    public SemaphoreOaidCallback(DeviceInfo deviceInfo , Semaphore semaphore) {
        this.deviceInfo = deviceInfo;
        this.latch = semaphore;
    }

    @Override
    public final void onSuccess(String oaid) {
        deviceInfo.extraId = oaid;
        latch.release();
    }

    @Override
    public final void onError(String error) {
        // Releases without touching extraId, which keeps whatever value it had before.
        latch.release();
    }
}
