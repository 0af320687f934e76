// Stand-in for the MoPub SDK's bundled volley com.mopub.volley.VolleyError (not served).
package com.mopub.volley;

public class VolleyError extends Exception {

    public VolleyError() {
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
    }
}
