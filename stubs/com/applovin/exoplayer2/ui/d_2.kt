// Stand-in for AppLovin's bundled player UI (AppLovin is not used): its posted action does nothing.
package com.applovin.exoplayer2.ui

class d_2 {
    companion object {
        @JvmStatic
        fun a(view: d_2) {
        }
    }
}
