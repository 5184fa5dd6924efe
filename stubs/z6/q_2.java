// Stand-in for Play Core's task (Play Core is not used): completes once with a result or an error, and runs its queued listeners then.
package z6;

public class q_2<T> {
    /** Lock for the completion fields. */
    public final Object a = new Object();
    /** Listeners waiting for completion. */
    public final n_2<T> b = new n_2<>();
    /** Completed. */
    public boolean c;
    /** The result. */
    public T d;
    /** The error, if it failed. */
    public Exception e;

    /** Whether it completed without an error. */
    public boolean c() {
        synchronized (a) {
            return c && e == null;
        }
    }

    /** The result; throws when it failed or is not complete. */
    public T b() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    /** Runs the queued listeners if it is complete. */
    public void e() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }
}
