package data

/** A theme's video kept on the device: the theme's id, its premium flag (1) and the file's path. */
data class VideoEntity(val id: Int, val premium: Int, val path: String)
