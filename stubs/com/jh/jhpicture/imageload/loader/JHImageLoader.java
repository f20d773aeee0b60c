// Stand-in for the com.jh platform's image loader: reads, decodes and shapes one image off the main thread.
package com.jh.jhpicture.imageload.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class JHImageLoader {

    private final Context context;
    private String url;
    private int resId;
    private int placeHolder;
    private int error;
    private boolean circle;
    private int corner;
    private int scale = 1;
    private int width;

    private JHImageLoader(Context context) {
        this.context = context;
    }

    public static JHImageLoader with(Context context) {
        return new JHImageLoader(context);
    }

    public JHImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public JHImageLoader url(int resId) {
        this.resId = resId;
        return this;
    }

    public JHImageLoader placeHolder(int resId) {
        placeHolder = resId;
        return this;
    }

    public JHImageLoader error(int resId) {
        error = resId;
        return this;
    }

    public JHImageLoader asCircle() {
        circle = true;
        return this;
    }

    public JHImageLoader rectRoundCorner(int radius) {
        corner = radius;
        return this;
    }

    public JHImageLoader scale(int scale) {
        this.scale = scale;
        return this;
    }

    public JHImageLoader toAdaptWidth(int width) {
        this.width = width;
        return this;
    }

    public void into(final ImageView view) {
        if (placeHolder != 0) {
            view.setImageResource(placeHolder);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = shape(load());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else if (error != 0) {
                            view.setImageResource(error);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap load() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        if (resId != 0) {
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap shape(Bitmap source) {
        if (source == null) {
            return null;
        }
        if (width > 0) {
            source = Bitmap.createScaledBitmap(source, width, source.getHeight() * width / source.getWidth(), true);
        }
        if (!circle && corner == 0) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap shaped = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(shaped);
        if (circle) {
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        } else {
            canvas.drawRoundRect(new RectF(0, 0, w, h), corner, corner, paint);
        }
        return shaped;
    }
}
