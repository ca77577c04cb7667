/*
 * Stand-in for the device's EGL, which Robolectric cannot run: it replaces Android's
 * javax.microedition.khronos.egl.EGLContext on the test and run classpath. getEGL() answers as a
 * display that offers one config, so that libGDX's OpenGL ES 2.0 check passes; nothing is drawn.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                // Every EGL call reports success, unlike a real display.
                if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
