// Stand-in for the device camera behind CameraView: see ShadowCameraEngine. takePicture delivers the
// bytes of the next file in PICTURES as a JPEG PictureResult (no file left: a picture error).
package standin.camera;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraBaseEngine;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = CameraBaseEngine.class, isInAndroidSdk = false)
public class ShadowCameraBaseEngine extends ShadowCameraEngine {
    /** Image files the run names, one per picture taken. */
    public static final Deque<File> PICTURES = new ArrayDeque<>();

    @RealObject private CameraBaseEngine engine;

    @Implementation
    public void takePicture(PictureResult.Stub stub) {
        File file = PICTURES.poll();
        try {
            if (file == null) throw new IOException("no picture file named");
            stub.data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            engine.onPictureResult(null, e);
            return;
        }
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        engine.onPictureResult(stub, null);
    }
}
