// Stand-in for the ad wrapper's consent callback (no ad SDK is used).
package consent

import consentform.ConsentFormError

interface ConsentCallback {
    fun onFailure(error: ConsentFormError)
}
