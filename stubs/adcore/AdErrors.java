// Stand-in for the obfuscated core package of the Tencent Shanhu ad SDK (vendor-only, no public names; written as the code calls it): no ad is ever served.
package adcore;

import com.tencent.ep.shanhuad.adpublic.ADError;

import java.util.HashMap;
import java.util.Map;

public final class AdErrors {
    public static final Map<Integer, ADError> errors = new HashMap<>();

    static {
        errors.put(100, new ADError(100, "no ad"));
        errors.put(106, new ADError(106, "unsupported ad source"));
    }

    private AdErrors() {
    }
}
