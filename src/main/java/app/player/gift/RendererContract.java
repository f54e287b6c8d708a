package app.player.gift;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * What a GiftVideoView renderer implements: GLSurfaceView's renderer, with the viewport following
 * the surface size.
 */
public final class RendererContract {
    /**
     * Where GL errors would be reported; nothing is registered.
     */
    public static GlErrorLog glErrorLog;

    public interface Renderer extends GLSurfaceView.Renderer {
        @Override
        default void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }
    }

    public interface GlErrorLog {
    }
}
