// Stand-in for the barcode scanner library's camera instance (renamed package): its camera manager.
package camera;

public class CameraInstance {
    public CameraManager cameraManager = new CameraManager();
}
