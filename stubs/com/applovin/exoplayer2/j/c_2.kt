// Stand-in for a type of AppLovin's bundled player that is rebuilt from a Bundle (AppLovin is not used).
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.BundleValue

class c_2 {
    class c_3(bundle: Bundle) : BundleValue(bundle) {
        companion object {
            @JvmStatic
            fun d(bundle: Bundle) = c_3(bundle)
        }
    }
}
