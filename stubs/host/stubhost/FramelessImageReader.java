// Part of the host stand-in: the capture's image reader as this device has it. Nothing composes
// frames into a virtual display under Robolectric, yet its own reader hands out empty images
// without end, so that acquireLatestImage spins for ever and fills the heap. Here it waits, as for
// a frame that never comes; Capture hands the app the frame where the service delivers it.
package stubhost;

import android.media.Image;
import android.media.ImageReader;

import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeImageReader;

@Implements(value = ImageReader.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class FramelessImageReader extends ShadowNativeImageReader {
    @Implementation
    protected Image acquireLatestImage() {
        while (true) {
            LockSupport.park(this);
        }
    }
}
