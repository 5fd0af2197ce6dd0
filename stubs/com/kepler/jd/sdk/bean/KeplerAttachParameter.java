// Stand-in for the JD Kepler SDK (vendor-only, no registry serves it).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
