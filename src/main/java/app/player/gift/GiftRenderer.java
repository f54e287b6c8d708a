/*
 * Draws each video frame over whatever lies behind it, taking colour from the left half of the
 * frame and a mask from the right half, after clearing to fully transparent black.
 * onSurfaceCreated builds the shader program and an external texture, wraps the texture in a
 * SurfaceTexture and gives a Surface for it to the media player of the GiftVideoView reached
 * through host, which must be set first. The decoder then reports new frames through
 * onFrameAvailable on another thread. onDrawFrame runs on the GL thread, latches the newest frame
 * into the texture and draws one full-screen quad, and the frameAvailable flag, guarded by this
 * object's lock, carries the hand-off between the two threads.
 */
package app.player.gift;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;

public class GiftRenderer implements RendererContract.Renderer, SurfaceTexture.OnFrameAvailableListener {
    // x, y, u, v per vertex; texture coordinates span the right half of the frame
    public final float[] quadVertices = {-1.0f, 1.0f, 0.5f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.5f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f};
    public int programId;
    public int videoWidth;
    public FrameHost host;
    public boolean frameAvailable = false;
    public int textureId = 0;
    public int textureCoordHandle = 0;
    public int positionHandle = 0;
    public int frameCounter = 0;
    public int videoHeight = 0;
    public int frameIndex = 0;
    /**
     * Direct, native-order storage lets GL read the floats in place; 16 floats at 4 bytes each
     * give 64 bytes.
     */
    public FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(this.quadVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public SurfaceTexture surfaceTexture;

    public final void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != 0) {
            RendererContract.GlErrorLog errorLog = RendererContract.glErrorLog;
        }
    }

    public GiftRenderer() {
        ((Buffer) this.vertexBuffer.put(this.quadVertices)).position(0);
    }


    /**
     * Returns a compiled shader handle, or 0 when creation fails or the compile status (35713,
     * GL_COMPILE_STATUS) is zero; a shader that failed to compile is deleted first.
     */
    public final int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return shader;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] iArr = new int[1];
        GLES20.glGetShaderiv(shader, 35713, iArr, 0);
        if (iArr[0] != 0) {
            return shader;
        }
        GLES20.glGetShaderInfoLog(shader);
        GLES20.glDeleteShader(shader);
        return 0;
    }

    // RendererContract.Renderer
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // 35633 and 35632 are the vertex and fragment shader types; the fragment shader is built
        // only if the vertex shader compiled.
        int vs = loadShader(35633, "attribute vec2 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texcoord;\nvoid main(void) {\n  gl_Position = vec4(a_position, 0.0, 1.0);\n  v_texcoord = a_texCoord;\n}\n");
        // colour comes from the left half of the frame, alpha from the red channel of the right half
        int fs = vs != 0 ? loadShader(35632, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 v_texcoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = vec4(texture2D(sTexture, v_texcoord + vec2(-0.5, 0)).rgb, texture2D(sTexture, v_texcoord).r);\n}\n") : 0;
        int program = 0;
        if (fs != 0) {
            int program1 = GLES20.glCreateProgram();
            program = program1;
            if (program1 != 0) {
                GLES20.glAttachShader(program, vs);
                checkGlError("glAttachShader");
                GLES20.glAttachShader(program, fs);
                checkGlError("glAttachShader");
                GLES20.glLinkProgram(program);
                int[] programStatus = new int[1];
                // 35714 is GL_LINK_STATUS; on failure programId stays 0 and the method returns
                // before any texture or player setup.
                GLES20.glGetProgramiv(program, 35714, programStatus, 0);
                if (programStatus[0] != 1) {
                    GLES20.glGetProgramInfoLog(program);
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            }
        }
        this.programId = program;
        if (program == 0) {
            return;
        }
        this.positionHandle = GLES20.glGetAttribLocation(program, "a_position");
        checkGlError("glGetAttribLocation aPosition");
        if (this.positionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aPosition");
        }
        this.textureCoordHandle = GLES20.glGetAttribLocation(this.programId, "a_texCoord");
        checkGlError("glGetAttribLocation aTextureCoord");
        if (this.textureCoordHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aTextureCoord");
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        // 36197 is GL_TEXTURE_EXTERNAL_OES, the target a SurfaceTexture fills and
        // samplerExternalOES reads; filtering is nearest when shrinking and linear when enlarging.
        GLES20.glBindTexture(36197, this.textureId);
        checkGlError("glBindTexture textureID");
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        Surface surface = new Surface(this.surfaceTexture);
        // host must be a RendererHost; any other FrameHost makes this cast throw
        // ClassCastException.
        GiftVideoView videoView = ((RendererHost) this.host).view;
        videoView.surfaceAvailable = true;
        videoView.mediaPlayer.setSurface(surface);
        surface.release();
        // A preparation the view has already requested starts now that the player has a surface to
        // render into.
        if (videoView.prepareRequested) {
            videoView.preparePlayer(new PreparedListener(videoView));
        }
        synchronized (this) {
            this.frameAvailable = false;
        }
    }

    // RendererContract.Renderer
    public void onDrawFrame(GL10 gl) {
        // updateTexImage must run on the GL thread, so the decoder thread only sets frameAvailable
        // and the latch happens here; with no new frame the last image is drawn again.
        synchronized (this) {
            if (this.frameAvailable) {
                this.surfaceTexture.updateTexImage();
                this.frameAvailable = false;
            }
        }
        GLES20.glClear(16640);
        GLES20.glEnable(3042);
        // 770 and 771 mean GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so a fragment with mask alpha
        // 0.25 keeps 75% of what lies behind it.
        GLES20.glBlendFunc(770, 771);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glUseProgram(this.programId);
        checkGlError("glUseProgram");
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, this.textureId);
        ((Buffer) this.vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 16, (Buffer) this.vertexBuffer);
        checkGlError("glVertexAttribPointer maPosition");
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        checkGlError("glEnableVertexAttribArray aPositionHandle");
        ((Buffer) this.vertexBuffer).position(2);
        // Offset 2 floats with the 16-byte stride reads each vertex's u, v; the first vertex
        // yields (0.5, 0.0).
        GLES20.glVertexAttribPointer(this.textureCoordHandle, 2, 5126, false, 16, (Buffer) this.vertexBuffer);
        checkGlError("glVertexAttribPointer aTextureHandle");
        GLES20.glEnableVertexAttribArray(this.textureCoordHandle);
        checkGlError("glEnableVertexAttribArray aTextureHandle");
        // 5 is GL_TRIANGLE_STRIP; the four vertices form two triangles covering the viewport.
        GLES20.glDrawArrays(5, 0, 4);
        checkGlError("glDrawArrays");
        GLES20.glFinish();
    }

    // android.graphics.SurfaceTexture.OnFrameAvailableListener
    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameAvailable = true;
    }

    public interface FrameHost {
    }
}
