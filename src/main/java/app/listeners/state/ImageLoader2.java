/*
 * Loads image URLs into an ImageView with Glide. loadImage hides an optional progress bar and
 * falls back to the default user drawable for an empty URL or a failed load. loadImageWithScale
 * instead attaches PaymentErrorHandler, which updates the shared counter kept here.
 */
package app.listeners.state;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.pritera.freewrestlingsongs.R;

import java.util.Objects;

public class ImageLoader2 {
    /**
     * Raised by PaymentErrorHandler on each "Payment Required" failure. Only while it is 0 does a
     * failure also post the placeholder event.
     */
    public static int paymentRequiredCount;

    /**
     * Reset to 0 after each catalogue sync.
     */
    public static int index;

    public static void loadImage(String str, ImageView imageView, ProgressBar progressBar) {
        if (!TextUtils.isEmpty(str)) {

            RequestBuilder<Bitmap> request = Glide.with(imageView.getContext()).asBitmap().load(str);
            request.into(new BitmapImageViewTarget(imageView) {


                // The failure drawable is set first and then replaced by user_default, so
                // user_default is what stays visible.
                public void onLoadFailed(Drawable drawable) {
                    super.onLoadFailed(drawable);
                    imageView.setImageDrawable(drawable);



                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                        imageView.setImageResource(R.drawable.user_default);
                }

                // Called with the decoded bitmap on success. It hides the spinner before showing
                // the image.
                protected void setResource(Bitmap bitmap) {

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    imageView.setImageBitmap(bitmap);
                }
            });

        } else {
            // Without a URL no request is made and the default image is shown at once.
            imageView.setImageResource(R.drawable.user_default);
        }
    }


    /**
     * The listener returns false, so Glide still applies its own result or failure handling to the
     * view.
     */
    public static void loadImageWithScale(String str, ImageView imageView) {

        Glide.with(imageView.getContext()).asBitmap().load(str).listener(new PaymentErrorHandler()).into(imageView);

    }

}
