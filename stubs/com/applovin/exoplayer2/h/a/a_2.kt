// Stand-in for a type of AppLovin's bundled player that is rebuilt from a Bundle (AppLovin is not used).
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.BundleValue

class a_2 {
    class a_3(bundle: Bundle) : BundleValue(bundle) {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle) = a_3(bundle)
        }
    }
}
