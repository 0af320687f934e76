// Stand-in for the MoPub SDK's bundled volley com.mopub.volley.Response (not served): only its
// listener interfaces are used.
package com.mopub.volley;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
