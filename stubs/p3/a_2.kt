// Stand-in for one of the media player's container extractors (the player library is not used).
package p3

class a_2 : o3.h_2
