// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): the platform's stored sign-in, empty until put.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String getToken() {
        return get("token");
    }

    public void putToken(String token) {
        put("token", token);
    }

    public String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public boolean isValid() {
        return !getToken().isEmpty();
    }

    public void removeAccount() {
        values.clear();
    }
}
