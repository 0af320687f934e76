package app.firebase;

import android.content.Context;
import android.util.Log;

import app.events.callback.CategoryCallback;

import c.d.c.q.d_2;
import c.d.c.q.e_2;
import c.d.c.q.h;
import c.d.c.q.n;
import c.d.c.q.p;
import c.d.c.q.t.l;
import c.d.c.q.t.q0;
import c.d.c.q.t.y0.f_2;
import c.d.c.q.t.y0.i;
import c.d.c.q.t.y0.m;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

public class FirebaseManager {

    public static FirebaseManager instance;
    public e_2 reference;
    public e_2 categoryRef;
    public e_2 versionRef;
    public e_2 superstarRef;


    public p categoryListener;
    public p versionListener;
    public p superstarListener;


    public FirebaseManager(Context context) {
        h firebaseDatabase = h.a();

        categoryRef = firebaseDatabase.b("Category");
        versionRef = firebaseDatabase.b("Version1");
        superstarRef = firebaseDatabase.b("AddSuperstar");


    }

    public static FirebaseManager getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseManager(context);
        return instance;
    }


    /**
     * Subscribe Callback For Video Version
     * @param callback receives version changes and database errors
     */
    public void listenCategory(final CategoryCallback callback) {
        if (this.versionListener != null && versionRef != null) {
            versionRef.b(this.versionListener);
            versionRef = null;
            versionListener = null;

        }
        versionRef = h.a().b("Version1");


        p listener = new p() {
            @Override
            public void b( c.d.c.q.a snapshot) {
                if(snapshot.a()!=null){
                    Log.e("Firebasemanager","on Category Change  "+snapshot.toString());
                    callback.onCategoryChange(snapshot);
                }

            }

            @Override
            public void a( c.d.c.q.b_2 error) {
                Log.e("Firebasemanager","on Category databaseError  "+error.toString());
                callback.onDatabaseError(error);

            }
        };
        versionRef.a(listener);
        versionListener = listener;
    }




    public void addSuperstar(final HashMap<String, String> superStar, final e_2.a listener) {
        n query = superstarRef;
        long now = query.a_4.b.a();
        Random random = i.a;
        int valid;
        String pushId;
        // builds a 20 character key: 8 characters of time followed by 12 random characters
        synchronized (i.class) {
            int sameTime = now == i.b ? 1 : 0;
            i.b = now;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            for (int index = 7; index >= 0; index--) {
                timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (now % 64L));
                now /= 64L;
            }
            m.b(now == 0L, "");
            builder.append(timeChars);
            randomPart: {
                if (sameTime != 0) {
                    // same time as the previous key: increment the previous random part
                    for (int index = 11; index >= 0; index--) {
                        int[] randomChars = i.c;
                        if (randomChars[index] != 63) {
                            int current = randomChars[index];
                            valid = 1;
                            randomChars[index] = current + 1;
                            break randomPart;
                        }
                        randomChars[index] = 0;
                    }
                } else {
                    for (int index = 0; index < 12; index++) {
                        i.c[index] = i.a.nextInt(64);
                    }
                }
                valid = 1;
            }
            for (int index = 0; index < 12; index++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(i.c[index]));
            }
            m.b(builder.length() == 20, "");
            pushId = builder.toString();
        }
        c.d.c.q.v.b_2 childKey = c.d.c.q.v.b_2.c(pushId);
        l childPath;
        e_2 pushRef = new e_2(query.a_4, childPath = query.b.d(childKey));
        e_2.a completionListener = new e_2.a() {
            @Override
            public void a(c.d.c.q.b_2 error, e_2 ref) {
                listener.a(error, ref);
            }
        };
        c.d.c.q.v.n priority = c.d.c.q.v.p.b(childPath, null);
        l writePath = pushRef.b;
        Pattern validationPattern = c.d.c.q.t.y0.n.a_4;
        c.d.c.q.v.b_2 frontKey = writePath.h();
        if ((frontKey != null && frontKey.a_4.startsWith(".") ? 0 : valid) == 0) {
            throw new c.d.c.q.c_2("Invalid write location: " + writePath.toString());
        }
        l validatedPath = pushRef.b;
        new q0(validatedPath).e(superStar);
        Object converted = c.d.c.q.t.y0.o.a.a(superStar);
        c.d.c.q.t.y0.n.c(converted);
        c.d.c.q.v.n node = c.d.a.c.a.b(converted, priority);
        char[] utilityChars = m.a_4;
        f_2 wrapped = new f_2<>(null, completionListener);
        pushRef.a_4.o(new d_2(pushRef, node, wrapped));
        Task task = (Task) wrapped.a_4;
    }


}
