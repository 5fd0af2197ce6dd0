// Stand-in for the obfuscated core package of the Tencent Shanhu ad SDK (vendor-only, no public names; written as the code calls it): no ad is ever served.
package adcore;

import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdBuilder {
    protected final List<AdDisplayModel> adModels = new ArrayList<>();

    /** Answers through the listener's onError (100: no ad). */
    protected void loadAd(AdRequestHelper.Request request, AdListener listener) {
        if (listener != null) listener.onError(null, 100);
    }

    protected void dispatchAd(String appId) {
    }
}
