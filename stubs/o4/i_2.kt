// Stand-in for the media player's segment URI holder (the player library is not used here).
package o4

class i_2(val uri: String)
