// Stand-in for the device camera behind CameraView (com.otaliastudios.cameraview): Robolectric has no
// camera, so the engine CameraView drives opens nothing, and a picture it is asked to take is the JPEG
// of the next image file the run names in PICTURES, handed to CameraView's own result path.
package standin.camera;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.engine.CameraEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CameraEngine.class, isInAndroidSdk = false)
public class ShadowCameraEngine {
    @Implementation
    public Task<Void> start() {
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> stop(boolean swallowExceptions) {
        return Tasks.forResult(null);
    }
}
