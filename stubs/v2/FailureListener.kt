// Stand-in for a library's failure callback (not an app package).
package v2

interface FailureListener {
    fun onFailure(error: Exception?)
}
