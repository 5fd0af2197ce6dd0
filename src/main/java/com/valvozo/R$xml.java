/*
 * Declares named compile-time int constants in ASCII name order, with values rising from
 * 2131951616 to 2131951632. The values are not contiguous, and code that reads them must be
 * recompiled after any change here.
 */
package com.valvozo;

public final class R$xml {
    public static final int download_files_public = 2131951616;
    public static final int file_provider_paths = 2131951617;
    public static final int jz_network_security_config = 2131951620;
    public static final int lib_provider_paths = 2131951621;
    public static final int standalone_badge = 2131951625;
    public static final int standalone_badge_gravity_bottom_end = 2131951626;
    public static final int standalone_badge_gravity_bottom_start = 2131951627;
    public static final int standalone_badge_gravity_top_start = 2131951628;
    public static final int standalone_badge_offset = 2131951629;
    public static final int web_files_public = 2131951632;

    private R$xml() {
    }
}
