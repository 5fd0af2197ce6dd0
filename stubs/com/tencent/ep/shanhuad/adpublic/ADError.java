// Stand-in for the Tencent Shanhu ("discovery") ad SDK (vendor-only, no registry serves it): no ad is ever served.
package com.tencent.ep.shanhuad.adpublic;

public class ADError {
    public final int code;
    public final String msg;

    public ADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
