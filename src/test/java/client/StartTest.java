/*
 * Checks that the client registers exactly the modules annotated with ModuleRegister in the
 * compiled module package, and that right shift opens the module menu.
 */
package client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import client.main.module.api.ModuleRegister;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest extends ClientTest {
    @Test
    void clientRegistersEveryModule() throws Exception {
        // Root of the compiled classes, found from where ModuleRegister was loaded.
        Path root = Path.of(ModuleRegister.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Set<String> annotated;
        try (Stream<Path> files = Files.walk(root.resolve("client/main/module/impl"))) {
            // Relative class file path to class name, e.g.
            // client/main/module/impl/misc/AutoBuy.class to client.main.module.impl.misc.AutoBuy.
            annotated = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.replace(".class", "").replace('/', '.'))
                    .filter(n -> {
                        try {
                            // Loaded without initialisation so no static code runs just to read
                            // the annotation.
                            return Class.forName(n, false, getClass().getClassLoader()).isAnnotationPresent(ModuleRegister.class);
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }).collect(Collectors.toSet());
        }
        Set<String> registered = client().getModuleManager().getModules().stream().map(m -> m.getClass().getName()).collect(Collectors.toSet());
        // Set equality catches both annotated classes not registered and registered classes not
        // annotated.
        assertEquals(annotated, registered);
        // Also pins the total, which catches two registered instances of one class that the set
        // would merge.
        assertEquals(79, client().getModuleManager().getModules().size());
    }

    @Test
    void rightShiftOpensModuleMenu() {
        press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertSame(client().getDropDown(), mc.currentScreen);
        // Closes the menu so later tests start with no screen.
        mc.displayGuiScreen(null);
    }
}
