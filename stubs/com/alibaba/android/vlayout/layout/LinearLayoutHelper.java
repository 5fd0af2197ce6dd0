// Stand-in for vlayout's LinearLayoutHelper (vlayout 1.3.0 is served only on the old support library):
// the one class the code names; the x930073498 recycler stand-in lays every Source out as a vertical list.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper {
    public LinearLayoutHelper() {
    }
}
