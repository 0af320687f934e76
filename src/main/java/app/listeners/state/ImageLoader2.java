package app.listeners.state;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import c.c.a.h;
import c.c.a.m.w.c.i;
import c.c.a.m.w.c.l;
import c.c.a.m.w.c.q;
import c.c.a.s.j;

import com.pritera.freewrestlingsongs.R;

import java.util.Objects;

public class ImageLoader2 {
    /**
     * Counts loads that failed with "Payment Required"; PaymentErrorHandler posts its event only
     * while this is still zero.
     */
    public static int paymentRequiredCount;

    /**
     * A null or empty URL skips the request and shows the default avatar.
     */
    public static void loadImage(String str, ImageView imageView, ProgressBar progressBar) {
        if (!TextUtils.isEmpty(str)) {

            h request = c.c.a.b_2.d(imageView.getContext()).i().w(str);
            request.u(new c.c.a.q.j.b_2(imageView) {


                public void c(Drawable drawable) {
                    j(null);
                    imageView.setImageDrawable(drawable);
                    ProgressBar progressBar;

                    progressBar = null;


                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                        imageView.setImageResource(R.drawable.user_default);
                }

                public void i(Bitmap bitmap) {
                    ProgressBar progressBar;
                    progressBar = null;

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    imageView.setImageBitmap(bitmap);
                }
            }, (c.c.a.q.e_2) null, request, c.c.a.s.e_2.a);

        } else {
            imageView.setImageResource(R.drawable.user_default);
        }
    }


    /**
     * Options are cloned per scale type so the request's own options stay untouched; CENTER,
     * MATRIX and any other type keep them unchanged.
     */
    public static void loadImageWithScale(String str, ImageView imageView) {

        // A new PaymentErrorHandler is attached to every load.
        h skipMemoryCache = c.c.a.b_2.d(imageView.getContext()).i().w(str).v(new PaymentErrorHandler());
        Objects.requireNonNull(skipMemoryCache);
        j.a();
        c.c.a.q.a requestOptions;
        if (!c.c.a.q.a.e(skipMemoryCache.a_4, 2048) && skipMemoryCache.n && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = skipMemoryCache.clone().f(l.c_4, new i());
                    break;
                case CENTER_INSIDE:
                    requestOptions = skipMemoryCache.clone().f(l.b, new c.c.a.m.w.c.j());
                    requestOptions.y = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = skipMemoryCache.clone().f(l.a, new q());
                    requestOptions.y = true;
                    break;
                case FIT_XY:
                    requestOptions = skipMemoryCache.clone().f(l.b, new c.c.a.m.w.c.j());
                    requestOptions.y = true;
                    break;
                case CENTER:
                case MATRIX:
                default:
                    requestOptions = skipMemoryCache;

            }
        } else {
            requestOptions = skipMemoryCache;
        }
        c.c.a.d_2 glideContext = skipMemoryCache.D;
        Class resourceType = skipMemoryCache.C;
        Objects.requireNonNull(glideContext.c);
        c.c.a.q.j.e_2 target;
        // Bitmap and Drawable results each get their own ImageView target; any other resource type
        // throws IllegalArgumentException before the load starts.
        if (Bitmap.class.equals(resourceType)) {
            target = new c.c.a.q.j.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceType)) {
                StringBuilder message = new StringBuilder("Unhandled class: ");
                message.append(resourceType);
                message.append(", try .as*(Class).transcode(ResourceTranscoder)");
                throw new IllegalArgumentException(message.toString());
            }
            target = new c.c.a.q.j.d_2(imageView);
        }

        skipMemoryCache.u(target, null, requestOptions, c.c.a.s.e_2.a);

    }

}
