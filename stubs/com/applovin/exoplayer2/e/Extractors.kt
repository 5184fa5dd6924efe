// Stand-in for AppLovin's bundled player extractors (AppLovin is not used): the extractor type and its factory.
package com.applovin.exoplayer2.e

import android.net.Uri

interface h_2

interface l_2 {
    fun createExtractors(): Array<h_2>

    fun a(uri: Uri?, map: Map<String, List<String>>?): Array<h_2>
}

object b0_2 {
    /** The factory's extractors; the URI and the headers are not looked at. */
    @JvmStatic
    fun a(factory: l_2, uri: Uri?, map: Map<String, List<String>>?) = factory.createExtractors()
}
