/*
 * Provides two static methods whose bodies are empty, so calling either does nothing.
 */
package com.fenvevan.yangpijuan.android.ad.ym;

public final class YmFunKt {
	public static final void initAdSdk() {
	}
	public static final void releaseAdSdk() {
	}
}
