// Stand-in for the com.jh platform's toast helper: shows the text as an android.widget.Toast.
package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

public class BaseToast {

    private final Context context;
    private final String text;

    private BaseToast(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public static BaseToast getInstance(Context context, String text) {
        return new BaseToast(context, text);
    }

    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
