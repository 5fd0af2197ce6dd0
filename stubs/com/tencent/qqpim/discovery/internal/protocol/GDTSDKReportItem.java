// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.tencent.qqpim.discovery.internal.protocol;

public class GDTSDKReportItem {
    public long adPullTimestamp;
    public String gdtPositionId;
    public String appId;
    public String positionId;
    public int reportState;
    public boolean isSuccess;
    public String errMsg;
    public int ecpm;
    public int sdkType;
}
