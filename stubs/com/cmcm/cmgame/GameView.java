// Stand-in for the Cheetah (CM) mini-game SDK (vendor-only, no registry serves it): an empty game list.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameView extends FrameLayout {
    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the view with the game list; the stand-in has no games. */
    public void inflate(Activity activity) {
    }
}
