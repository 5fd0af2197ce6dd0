// Stand-in for a model class of the Kuaishou content SDK (vendor-only, no registry serves it). Its
// fields carry the one-letter names the code reads (no public names known for this export model).
package com.kwad.sdk.export.model;

public class ContentItem {
    /** The content id. */
    public String a;
    /** Below 0 for a placeholder item. */
    public int c;
}
