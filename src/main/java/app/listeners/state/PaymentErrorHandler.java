package app.listeners.state;

import android.graphics.Bitmap;

import app.model.PlaceholderFlag;

import c.c.a.m.u.r;
import c.c.a.q.j.h;

public  final class PaymentErrorHandler implements c.c.a.q.e_2 {
    public boolean a(Object resource, Object model, h target, c.c.a.m.a dataSource, boolean flag) {
        Bitmap bitmap = (Bitmap) resource;
        return false;
    }

    /**
     * Only the first failure whose nested message is "Payment Required" posts
     * PlaceholderFlag(true); later ones just increment the count. Any exception while reading it
     * is printed.
     */
    public boolean b(r exception, Object model, h target, boolean flag) {
        try {
            ((r) ((r) exception.a_4.get(0)).a_4.get(0)).a_4.get(0).getMessage();
            if (((r) ((r) exception.a_4.get(0)).a_4.get(0)).a_4.get(0).getMessage().equalsIgnoreCase("Payment Required")) {
                if (ImageLoader2.paymentRequiredCount == 0) {
                    e.a.a.c_2.b().f(new PlaceholderFlag(true));
                }
               ImageLoader2.paymentRequiredCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
