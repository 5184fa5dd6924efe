// Stand-in for the Fetch download library's defaults (Fetch is not served).
package xa

object b {
    val a: oa.e = oa.e.ALL

    /** The shared default logger, off, tagged "fetch2". */
    val b: ya.g_2 = ya.g_2(false, "fetch2")
}
