/*
 * Configures Fresco once when the process starts, before any activity inflates a SimpleDraweeView,
 * choosing buffer memory chunks and the Java transcoder.
 */
package om.zhht.dafayulecheng24420206;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Starts Fresco, which every SimpleDraweeView needs, in its pure-Java mode.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        // Together with the buffer chunks and Java transcoder chosen above, this keeps the image
        // pipeline off native libraries.
        builder.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, builder.build(), null, false);
    }
}
