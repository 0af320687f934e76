/*
 * Glide request listener that watches for image loads failing with "Payment Required". The first
 * such failure, counted in ImageLoader2.paymentRequiredCount, posts PlaceholderFlag(true) on the
 * default EventBus. Later failures only raise the count.
 */
package app.listeners.state;

import android.graphics.Bitmap;

import app.model.PlaceholderFlag;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

public  final class PaymentErrorHandler implements RequestListener {
    /**
     * Returns false so Glide goes on to set the resource on its target as usual.
     */
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean flag) {
        Bitmap bitmap = (Bitmap) resource;
        return false;
    }

    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean flag) {
        try {
            // Walks three levels down the first-cause chain. A missing cause or a null message
            // throws, is caught below, and counts as not a payment failure.
            if (((GlideException) ((GlideException) exception.getCauses().get(0)).getCauses().get(0)).getCauses().get(0).getMessage().equalsIgnoreCase("Payment Required")) {
                if (ImageLoader2.paymentRequiredCount == 0) {
                    EventBus.getDefault().post(new PlaceholderFlag(true));
                }
               ImageLoader2.paymentRequiredCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False lets Glide run its normal failure handling as well.
        return false;
    }
}
