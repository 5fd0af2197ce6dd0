// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdID {
}
