// Stand-in for a Facebook SDK login helper (the Facebook SDK is not used): a marker callback with no member.
package com.facebook.login

class o_2 {
    interface c_2
}
