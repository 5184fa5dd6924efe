// Stand-in for the Fetch download library's download record (Fetch is not served).
package pa

/** One enqueued download: its number, URL and target file. */
class h_2(val id: Int, val url: String, val file: String) : oa.a_2
