/*
 * Caches one comment dialog in a static field and rebuilds it whenever a different Context asks
 * for it, compared by reference, dropping the old one.
 */
package com.pelmedor.shortvideo.views;

import android.app.Dialog;
import android.content.Context;

/**
 * 评论弹框, 每个界面只有一个
 */
public class CommentViewDialog extends Dialog {

    private static CommentViewDialog instance;
    private Context mContext;

    private CommentViewDialog(Context context) {
        super(context);
        mContext = context;
    }

    public static CommentViewDialog getInstance(Context context) {
        if (instance == null || instance.mContext != context) {
            instance = new CommentViewDialog(context);
        }
        return instance;
    }
}
