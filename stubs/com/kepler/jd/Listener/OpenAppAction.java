// Stand-in for the JD Kepler SDK (vendor-only, no registry serves it).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
