// Stand-in for Firebase Performance's Trace (Firebase is not used): records its start and stop times and its attributes.
package com.google.firebase.perf.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public long startNanos;
    public long stopNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
