/*
 * Wraps one GLSL program built from a fixed pass-through vertex shader and the fragment source of
 * an IShader. attach() compiles and links the program the first time, then makes it current; the
 * uniform helpers look locations up in it and upload with glUniform, which writes to the program
 * in use, so uniforms are set after attach(). unload() switches back to program 0. Blur is a
 * shared instance whose weights uniform holds up to 256 floats.
 */
package client.util.display.shader;

import org.lwjgl.opengl.GL20;

// A GLSL program: a pass-through vertex shader plus the fragment shader of an IShader, compiled on
// first attach (a GL context must be current then).
public class ShaderUtil {
    /**
     * GLSL 120 with built-ins: passes texture coordinate 0 and the vertex colour through and
     * transforms with the fixed-function matrices.
     */
    private static final String VERTEX = "#version 120\nvoid main(){gl_TexCoord[0]=gl_MultiTexCoord0;gl_FrontColor=gl_Color;gl_Position=ftransform();}";

    // Separable gaussian blur along direction; weights[0..radius] are normalised here.
    public static ShaderUtil Blur = new ShaderUtil(() -> """
            #version 120
            uniform sampler2D textureIn;
            uniform vec2 texelSize, direction;
            uniform float radius;
            uniform float weights[256];
            void main() {
                vec2 uv = gl_TexCoord[0].st;
                vec3 color = texture2D(textureIn, uv).rgb * weights[0];
                float total = weights[0];
                for (int i = 1; i <= int(radius); i++) {
                    vec2 offset = float(i) * texelSize * direction;
                    color += (texture2D(textureIn, uv + offset).rgb + texture2D(textureIn, uv - offset).rgb) * weights[i];
                    total += 2.0 * weights[i];
                }
                gl_FragColor = vec4(color / total, 1.0);
            }
            """);

    private final IShader shader;
    /**
     * 0 until the first attach; GL never hands out 0 as a program name, so it marks the unbuilt
     * state.
     */
    private int program;

    public ShaderUtil(IShader shader) {
        this.shader = shader;
    }

    public void attach() {
        if (program == 0) {
            program = GL20.glCreateProgram();
            GL20.glAttachShader(program, compile(GL20.GL_VERTEX_SHADER, VERTEX));
            GL20.glAttachShader(program, compile(GL20.GL_FRAGMENT_SHADER, shader.glsl()));
            GL20.glLinkProgram(program);
            // Link failure throws with the shader's name and the driver's log.
            if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == 0) throw new IllegalStateException(shader.getName() + ": " + GL20.glGetProgramInfoLog(program));
        }
        GL20.glUseProgram(program);
    }

    public void unload() {
        GL20.glUseProgram(0);
    }

    public int getUniform(String name) {
        // Queried on each call; an unknown name gives -1, and glUniform calls with location -1 are
        // ignored by GL.
        return GL20.glGetUniformLocation(program, name);
    }

    public void setUniform(String name, int... args) {
        // Uploads an int array, e.g. a sampler unit.
        GL20.glUniform1iv(getUniform(name), args);
    }

    public void setUniformf(String name, float... args) {
        // Exactly two floats go to a vec2 (texelSize, direction); any other count goes to a float
        // array, so one float sets a float and a longer array fills weights[].
        if (args.length == 2) GL20.glUniform2f(getUniform(name), args[0], args[1]);
        else GL20.glUniform1fv(getUniform(name), args);
    }

    private static int compile(int type, String source) {
        int id = GL20.glCreateShader(type);
        GL20.glShaderSource(id, source);
        GL20.glCompileShader(id);
        // Compile failure throws with the shader info log.
        if (GL20.glGetShaderi(id, GL20.GL_COMPILE_STATUS) == 0) throw new IllegalStateException(GL20.glGetShaderInfoLog(id));
        return id;
    }
}
