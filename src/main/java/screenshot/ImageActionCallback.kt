package screenshot

/**
 * Both callbacks receive the list position of the tapped picture.
 */
interface ImageActionCallback {
    fun onStateClick(position: Int)

    fun onImageClick(position: Int)
}
