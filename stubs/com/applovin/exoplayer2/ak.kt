// Stand-in for AppLovin's bundled player playback parameters (AppLovin is not used).
package com.applovin.exoplayer2

class ak(val speed: Float)
