// Stand-in for the StartApp SDK's com.startapp.common.util.ApiUtil (not served).
package com.startapp.common.util;

public class ApiUtil {

    private static final int MAX_TAG_LENGTH = 23;

    // The class name without its package (nested classes keep their outer name), cut to the
    // 23 characters a log tag may have.
    public static String tag(Class<?> cls) {
        String name = cls.getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }
}
