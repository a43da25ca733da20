/*
 * Offers two ways to show an image uri in a SimpleDraweeView. The short form just sets the uri,
 * while the long form builds a controller so that a listener hears of the load or its failure.
 */
package om.zhht.dafayulecheng24420206.utils.tools;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoImageLoader {

    public static void displayResImage(String path, SimpleDraweeView view) {
        view.setImageURI(Uri.parse(path));
    }

    /**
     * Shows the picture and tells the listener when it has loaded or failed.
     */
    public static void displayResImage(Context context, String path, SimpleDraweeView view,
                                       ControllerListener<ImageInfo> listener) {
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one, which helps list rows that are bound again.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(path))
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build());
    }
}
