package app.util

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's tasks until [result] gives a value, for work that other threads post there. */
fun <T : Any> awaitOnMain(result: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "nothing reached the main thread in 10 s" }
        Thread.sleep(10)
    }
}
