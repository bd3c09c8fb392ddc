/*
 * Returns screen_3.png in the activity's external "screen" files directory, rebuilt on every call.
 */
package screenshot

import java.io.File

internal class ThirdScreenFileProvider(private val fragment: ScreenshotFragment) : () -> File {
	override fun invoke(): File =
		File(fragment.activity?.getExternalFilesDir("screen")!!.absoluteFile.toString() + "/screen_3.png")
}
