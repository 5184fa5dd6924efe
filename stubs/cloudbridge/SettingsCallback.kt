// Stand-in for the Facebook SDK's conversions-API bridge settings reader (the Facebook SDK is not used): keeps the response.
package cloudbridge

import social.ApiRequest

class SettingsCallback : ApiRequest.Callback {
    var response: Any? = null

    override fun onCompleted(response: Any?) {
        this.response = response
    }
}
