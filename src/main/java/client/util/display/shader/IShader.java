/*
 * Supplies GLSL source text, with a placeholder name unless overridden.
 */
package client.util.display.shader;

public interface IShader {
    String glsl();
    default String getName() {
        return "SHADERNONAME";
    }
}
