// Stand-in for AppLovin's bundled player metadata (AppLovin is not used).
package com.applovin.exoplayer2.g

class a_2(val entries: List<Any>)
