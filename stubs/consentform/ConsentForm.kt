// Stand-in for the User Messaging Platform's consent form (not used): its load-failure listener and error.
package consentform

class ConsentFormError(val code: Int, val message: String)

interface ConsentFormListener {
    fun onConsentFormLoadFailure(error: ConsentFormError)
}
