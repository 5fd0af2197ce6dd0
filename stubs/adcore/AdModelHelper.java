// Stand-in for the obfuscated core package of the Tencent Shanhu ad SDK (vendor-only, no public names; written as the code calls it): no ad is ever served.
package adcore;

import android.util.SparseArray;

import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.List;

public final class AdModelHelper {
    private AdModelHelper() {
    }

    /** Adds every model of every list to models. */
    public static void collectModels(SparseArray<List<AdDisplayModel>> lists, List<AdDisplayModel> models) {
        for (int i = 0; i < lists.size(); i++) {
            List<AdDisplayModel> list = lists.valueAt(i);
            if (list != null) models.addAll(list);
        }
    }
}
