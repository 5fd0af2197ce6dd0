// Stand-in for the obfuscated core package of the Tencent Shanhu ad SDK (vendor-only, no public names; written as the code calls it): no ad is ever served.
package adcore;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static Request buildRequest(AdID id, int adType, int count) {
        return new Request();
    }

    public static final class Request {
    }
}
