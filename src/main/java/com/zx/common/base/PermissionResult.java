/*
 * Immutable value recording whether a permission was granted and whether a rationale should be
 * shown; equality and hashing use both flags.
 */
package com.zx.common.base;

public final class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    public final boolean getGranted() {
        return this.granted;
    }

    public final boolean getShouldShowRationale() {
        return this.shouldShowRationale;
    }

    /**
     * Equal only when both flags match; null or an object of another type gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionResult)) {
            return false;
        } else {
            PermissionResult result = (PermissionResult)other;
            if (this.granted != result.granted) {
                return false;
            } else {
                return this.shouldShowRationale == result.shouldShowRationale;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1, giving four possible hashes: granted with rationale gives
        // 1*31+1 = 32, granted alone 31, rationale alone 1, neither 0.
        int grantedHash = this.granted ? 1 : 0;
        int rationaleHash = this.shouldShowRationale ? 1 : 0;
        return grantedHash * 31 + rationaleHash;
    }

    @Override
    public String toString() {
        return "PermissionResult(granted=" + this.granted + ", shouldShowRequestPermissionRationale=" + this.shouldShowRationale + ")";
    }
}
