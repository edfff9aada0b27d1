// Stand-in for the UI kit's camera view (no camera here): the step androidx/room/ActionRunnable kind 5 runs,
// which hands the taken picture's path to the view's listener.
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

public class CameraView {
    public String picturePath;
    public java.util.function.Consumer<String> onPictureTaken;

    public static void a(CameraView view) {
        if (view.onPictureTaken != null) {
            view.onPictureTaken.accept(view.picturePath);
        }
    }
}
