/*
 * The module menu is built once in the constructor from the module manager's list, so modules
 * added later do not appear until a new screen is made. Each frame, render lays out every
 * ModuleComponent (position, width, height) and then draws it, all under one scale factor. The
 * input handlers divide the mouse position by the same factor and pass every event to every
 * component, and each component runs its own hit test. The scroll offset is one value shared by
 * all columns.
 */
package client.display.dropdown;

import client.display.dropdown.components.ModuleComponent;
import client.main.Client;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

/**
 * The module menu: one column per Category, a header and the ModuleComponent of each of its modules
 * stacked under it. The whole menu shrinks to fit the window's width and scrolls with the wheel.
 */
public class DropDownScreen extends Screen {
    private static final float COLUMN = 115, GAP = 8, HEADER = 18;
    /**
     * EnumMap iterates in the enum's declaration order, which fixes the left-to-right order of the
     * columns.
     */
    private final Map<Category, List<ModuleComponent>> columns = new EnumMap<>(Category.class);
    private float scroll;

    public DropDownScreen() {
        super(new StringTextComponent(""));
        // Every category gets a list up front, so the get in the next loop never returns null and
        // even an empty category still draws its header.
        for (Category category : Category.values()) columns.put(category, new ArrayList<>());
        for (Module module : Client.getInstance().getModuleManager().getModules()) {
            columns.get(module.getCategory()).add(new ModuleComponent(module));
        }
    }

    /**
     * The total width is every column plus the gaps between them. For example, six categories give
     * 6 × 123 − 8 = 730, and a window 500 wide gives 480 / 730 ≈ 0.66. Wider windows are capped at
     * 1, so the menu never grows.
     */
    private float scale() {
        float total = columns.size() * (COLUMN + GAP) - GAP;
        return Math.min(1, (width - 20) / total);
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        // Dividing the mouse by the scale puts it in the same space as the scaled matrix, so the
        // components' hit tests match what is drawn.
        float scale = scale(), mx = mouseX / scale, my = mouseY / scale;
        // width / scale is the window width in scaled units, so the row of columns is centred.
        float x = (width / scale - (columns.size() * (COLUMN + GAP) - GAP)) / 2;
        stack.push();
        stack.scale(scale, scale, 1);
        for (Map.Entry<Category, List<ModuleComponent>> column : columns.entrySet()) {
            // The y position restarts for each column, and the shared scroll shifts every column
            // alike.
            float y = 10 + scroll;
            RenderUtil.Rounded.smooth(stack, x, y, COLUMN, HEADER, ColorUtil.rgba(20, 20, 26, 230), 4);
            Fonts.medium.drawCenteredText(stack, column.getKey().getName(), x + COLUMN / 2, y + 5, ColorUtil.getColor(0), 8);
            y += HEADER + 4;
            for (ModuleComponent component : column.getValue()) {
                // The module grows by its visible settings' heights as its open animation runs.
                component.getAnimation().update();
                float settings = 0;
                for (var setting : component.getComponents()) if (setting.isVisible()) settings += setting.getHeight();
                component.setX(x);
                component.setY(y);
                component.setWidth(COLUMN);
                // A closed module is 20 tall, and the animation adds a share of its visible
                // settings. For example, a value of 0.5 with 38 pixels of settings gives 20 + 19 =
                // 39.
                component.setHeight(20 + (float) component.getAnimation().getValue() * settings);
                component.render(stack, mx, my);
                // The next module starts 3 pixels below this one's current height, so opening a
                // module pushes the ones below it down.
                y += component.getHeight() + 3;
            }
            x += COLUMN + GAP;
        }
        stack.pop();
        super.render(stack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        float scale = scale();
        // Hit tests use the positions set by the last render, so a click is tested against the
        // layout the user last saw.
        each(component -> component.mouseClick((float) mouseX / scale, (float) mouseY / scale, button));
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        float scale = scale();
        each(component -> component.mouseRelease((float) mouseX / scale, (float) mouseY / scale, button));
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        // Each wheel notch moves 20 pixels. The min with 0 stops the content from scrolling down
        // past its start, while wheeling down makes scroll negative and moves the columns up.
        scroll = (float) Math.min(0, scroll + delta * 20);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Keys go to every component, and each one acts only if it is waiting for a key.
        each(component -> component.keyPressed(keyCode, scanCode, modifiers));
        // Returning false for Escape lets the game close the screen.
        return keyCode != GLFW.GLFW_KEY_ESCAPE;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        each(component -> component.charTyped(codePoint, modifiers));
        // Typed characters are always reported as handled.
        return true;
    }

    private void each(Consumer<ModuleComponent> action) {
        columns.values().forEach(column -> column.forEach(action));
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while the menu is open.
        return false;
    }
}
