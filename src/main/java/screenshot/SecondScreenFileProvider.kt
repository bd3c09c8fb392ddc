package screenshot

import java.io.File

internal class SecondScreenFileProvider(private val fragment: ScreenshotFragment) : () -> File {
    /**
     * Throws if the fragment has no activity or no external files directory.
     */
    override fun invoke(): File =
        File(fragment.activity?.getExternalFilesDir("screen")!!.absoluteFile.toString() + "/screen_2.png")
}
