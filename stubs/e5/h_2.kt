// Stand-in for the media player's track selections (the player library is not used).
package e5

class h_2
