// Stand-in for the com.jh platform's display helper: the screen's width in pixels.
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

public class DisplayUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
