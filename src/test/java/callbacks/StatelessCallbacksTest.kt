/*
 * Checks the kind-selected behaviour of StatelessCallbacks against real Android pieces: an
 * in-memory SQLite database, the JVM default uncaught exception handler, the shared EventFilters
 * flag, and a Bundle-based snapshot. The constructor number picks the behaviour, and each test
 * builds a fresh instance with the kind it needs. The crash handler test restores global state in
 * finally, so other tests in the same JVM do not see the handler it leaves behind.
 */
package callbacks

import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import crashreport.CrashHandler
import filters.EventFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import player.TracksSnapshot
import androidx.constraintlayout.core.state.StatelessCallbacks

@RunWith(RobolectricTestRunner::class)
class StatelessCallbacksTest {
    @Test
    fun sqliteKindsAskARealDatabase() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // A null name gives an in-memory database, so each run starts empty and leaves no file
        // behind.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        assertEquals(false, StatelessCallbacks(2).apply(db))
        // The single attached database is expected to be "main", read from the first field of each
        // android.util.Pair in the returned list.
        assertEquals("main", (StatelessCallbacks(3).apply(db) as List<*>).map { (it as android.util.Pair<*, *>).first }.single())
        val pageSize = db.query("PRAGMA page_size").use { it.moveToFirst(); it.getLong(0) }
        assertEquals(pageSize, StatelessCallbacks(4).apply(db))
        db.beginTransaction()
        // Kind 5 is queried while a transaction is open and must still give false; endTransaction
        // without setTransactionSuccessful rolls the transaction back.
        assertEquals(false, StatelessCallbacks(5).apply(db))
        db.endTransaction()
        // Kind 0 takes a compiled statement; "SELECT 6 * 7" gives 42 as a Long.
        assertEquals(42L, StatelessCallbacks(0).apply(db.compileStatement("SELECT 6 * 7")))
    }

    @Test
    fun crashHandlerIsInstalledOnceAndASecondEnableWarns() {
        // The handler in place before the test is saved, so finally can put it back.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            StatelessCallbacks(0).c(true)
            val installed = Thread.getDefaultUncaughtExceptionHandler()
            // The installed handler must be the CrashHandler.instance singleton itself.
            assertSame(CrashHandler.instance, installed)
            StatelessCallbacks(0).c(true)
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())
            // The second call keeps the first handler and logs "Already enabled!" under the tag
            // "g2.b".
            assertTrue(ShadowLog.getLogsForTag("g2.b").any { it.msg == "Already enabled!" })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            // Clearing the singleton lets a later test install a fresh handler.
            CrashHandler.instance = null
        }
    }

    @Test
    fun eventFiltersFollowKind24BothWays() {
        // The shared EventFilters.enabled flag follows the argument in both directions, so the
        // test ends with it off.
        StatelessCallbacks(24).c(true)
        assertTrue(EventFilters.enabled.get())
        StatelessCallbacks(24).c(false)
        assertFalse(EventFilters.enabled.get())
    }

    @Test
    fun tracksSnapshotIsRebuiltFromItsGroupListOrIsEmptyWithout() {
        val groups = arrayListOf(Bundle().apply { putInt("id", 1) }, Bundle().apply { putInt("id", 2) })
        // The group list sits under key "0", and each group keeps its Bundle fields, so ids 1 and
        // 2 come back in order.
        val snapshot = StatelessCallbacks(0).fromBundle(Bundle().apply { putParcelableArrayList("0", groups) }) as TracksSnapshot
        assertEquals(listOf(1, 2), snapshot.groups.map { (it as TracksSnapshot.Group).fields.getInt("id") })
        // A Bundle without key "0" gives an empty group list instead of failing.
        assertTrue((StatelessCallbacks(0).fromBundle(Bundle()) as TracksSnapshot).groups.isEmpty())
    }
}
