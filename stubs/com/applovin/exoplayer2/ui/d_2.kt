// Stand-in for AppLovin's bundled player UI (AppLovin is not used): records that its posted action ran.
package com.applovin.exoplayer2.ui

class d_2 {
    var runs = 0
        private set

    companion object {
        @JvmStatic
        fun a(view: d_2) {
            view.runs++
        }
    }
}
