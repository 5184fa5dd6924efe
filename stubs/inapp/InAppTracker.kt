// Stand-in for the Facebook SDK's in-app purchase tracker (the Facebook SDK is not used): only its class is named.
package inapp

class InAppTracker
