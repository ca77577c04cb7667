/*
 * Stand-in for the device's EGL context, which Robolectric cannot run (its GL needs the phone's
 * native library): it replaces Android's class on the test and run classpath and has no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Android returns the context's GL; this stub always returns null.
        return null;
    }
}
