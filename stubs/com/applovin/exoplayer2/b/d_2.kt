// Stand-in for a type of AppLovin's bundled player that is rebuilt from a Bundle (AppLovin is not used).
package com.applovin.exoplayer2.b

import android.os.Bundle
import com.applovin.exoplayer2.BundleValue

class d_2(bundle: Bundle) : BundleValue(bundle) {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle) = d_2(bundle)
    }
}
