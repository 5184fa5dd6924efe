// Stand-in for the ad wrapper's consent form (no ad SDK is used): the failure callback.
package ads

import consentform.ConsentFormError

class AdConsent {
    interface Callback {
        fun onConsentFormLoadFailure(error: ConsentFormError)
    }
}
