// Stand-in for Kotlin's Intrinsics helpers under the shrunk build's name (Java: Kotlin cannot declare package kotlin).
package kotlin.jvm.internal;

import java.util.Arrays;

public final class j {
    private j() {
    }

    /** The "parameter is null" message, naming the method that called the helper (with its companion) that called this. */
    public static String i(String paramName) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String helper = null;
        StackTraceElement caller = null;
        for (StackTraceElement frame : trace) {
            if (frame.getClassName().equals(j.class.getName())) {
                continue;
            }
            String outer = frame.getClassName().split("\\$")[0];
            if (helper == null) {
                helper = outer;
            } else if (!outer.equals(helper)) {
                caller = frame;
                break;
            }
        }
        String method = caller == null ? "unknown" : caller.getClassName() + "." + caller.getMethodName();
        return "Parameter specified as non-null is null: method " + method + ", parameter " + paramName;
    }

    /** Drops from {@code t}'s stack trace every frame up to and including the last one of {@code classNameToDrop}. */
    public static <T extends Throwable> T j(String classNameToDrop, T t) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        for (int k = 0; k < trace.length; k++) {
            if (trace[k].getClassName().equals(classNameToDrop)) {
                last = k;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
