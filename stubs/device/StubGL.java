/*
 * Stand-in for the renderer: a GL20 (and the GL10 that the surface hands over) that answers
 * libGDX's calls as a working OpenGL ES 2.0 would - shaders compile and link, object ids count up,
 * GL_VERSION reads "OpenGL ES 2.0" - and draws nothing.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL {
    private static final AtomicInteger ids = new AtomicInteger();

    private StubGL() {
    }

    public static GL20 gl20() {
        return (GL20) create(GL20.class);
    }

    public static GL10 gl10() {
        return (GL10) create(GL10.class);
    }

    private static Object create(Class<?> type) {
        return Proxy.newProxyInstance(StubGL.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "glGetString":
                    return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "stub";
                case "glCreateShader":
                case "glCreateProgram":
                case "glGenTexture":
                case "glGenBuffer":
                case "glGenFramebuffer":
                case "glGenRenderbuffer":
                // Unlike OpenGL ES, which gives -1 for a name the program lacks, this stub gives
                // any uniform or attribute name a fresh positive id.
                case "glGetUniformLocation":
                case "glGetAttribLocation":
                    return ids.incrementAndGet();
                case "glGetShaderiv":
                case "glGetProgramiv":
                    int pname = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                case "glGetIntegerv":
                    if ((Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE) ((IntBuffer) args[1]).put(0, 4096);
                    return null;
                case "glCheckFramebufferStatus":
                    return GL20.GL_FRAMEBUFFER_COMPLETE;
                case "glGetShaderInfoLog":
                case "glGetProgramInfoLog":
                    return "";
                // Every other call does nothing and answers false, 0 or null, so glGetError always
                // reads 0 here.
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    return null;
            }
        });
    }
}
