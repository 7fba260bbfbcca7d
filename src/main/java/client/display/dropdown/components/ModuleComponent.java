/*
 * Draws one module row in a dropdown panel and, when expanded, that module's settings stacked
 * beneath it. The constructor turns each recognised setting into a child component. Each frame,
 * render draws the row background according to the enabled state, a fading highlight on the
 * 20-unit header, the cursor shape, and the name and status text. drawComponents then lays out the
 * visible children inside a stencil mask. Clicks on the header toggle the module, expand the row
 * or enter bind mode, and other mouse, character and key events are passed on to the children.
 */
package client.display.dropdown.components;

import client.display.dropdown.components.settings.BindComponent;
import client.display.dropdown.components.settings.BooleanComponent;
import client.display.dropdown.components.settings.ColorComponent;
import client.display.dropdown.components.settings.ModeComponent;
import client.display.dropdown.components.settings.MultiBoxComponent;
import client.display.dropdown.components.settings.SliderComponent;
import client.display.dropdown.components.settings.StringComponent;
import client.display.dropdown.impl.Component;
import client.main.module.api.Module;
import client.main.module.settings.Setting;
import client.main.module.settings.impl.BindSetting;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ColorSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.main.module.settings.impl.ModeSetting;
import client.main.module.settings.impl.SliderSetting;
import client.main.module.settings.impl.StringSetting;
import client.util.client.KeyStorage;
import client.util.client.SoundPlayer;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.Round;
import client.util.display.render.Stencil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;
import client.util.math.Vector4i;

import com.mojang.blaze3d.matrix.MatrixStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.vector.Vector4f;

import org.lwjgl.glfw.GLFW;

import ru.hogoshi.Animation;
import ru.hogoshi.util.Easings;

import static client.util.display.render.ColorUtil.getColor;
import static client.util.display.render.ColorUtil.rgba;
import static client.util.display.render.ColorUtil.setAlpha;

public class ModuleComponent extends Component {

    private final Module module;

    /**
     * Open/close progress of the settings area; drawComponents draws the children only while its
     * value is above 0.
     */
    public Animation animation = new Animation();
    public boolean open;
    /**
     * Set by a middle click on the header. While it is true, the On/Off label is hidden and
     * keyPressed uses the next key as the module's bind.
     */
    private boolean bind;

    /**
     * Children in the same order as the module's settings; this order is also their top-to-bottom
     * drawing order.
     */
    private final ObjectArrayList<Component> components = new ObjectArrayList<>();

    // Анимированная переменная размера (начальное значение 7)
    private float animatedSize = 7;

    /**
     * Time of the last frame in which the header was hovered, so the highlight stays targeted for
     * 300 ms after the pointer leaves.
     */
    private long lastHoverTime = 0;
    /**
     * Eased highlight alpha, moving between 0 and 15.
     */
    private float hoverAlpha = 0;

    public ModuleComponent(final Module module) {
        this.module = module;

        // Each type is tested with its own if, so a setting matching none of them gets no child,
        // and one matching several would get one child per match.
        for (final Setting<?> setting : module.getSettings()) {
            if (setting instanceof BooleanSetting bool) {
                components.add(new BooleanComponent(bool));
            }

            if (setting instanceof SliderSetting slider) {
                components.add(new SliderComponent(slider));
            }

            if (setting instanceof BindSetting bind) {
                components.add(new BindComponent(bind));
            }

            if (setting instanceof ModeSetting mode) {
                components.add(new ModeComponent(mode));
            }
            if (setting instanceof ModeListSetting modeList) {
                components.add(new MultiBoxComponent(modeList));
            }
            if (setting instanceof StringSetting string) {
                components.add(new StringComponent(string));
            }
            if (setting instanceof ColorSetting color) {
                components.add(new ColorComponent(color));
            }
        }

        // open is still false at this point, so the animation starts out heading toward 0 over
        // 0.3.
        animation = animation.animate(open ? 1 : 0, 0.3);
    }

    public void drawComponents(MatrixStack stack, float mouseX, float mouseY) {
        if (animation.getValue() > 0) {
            // Настройка трафарета
            Stencil.initStencilToWrite();
            // Writes the row's rounded shape, inset by 0.5, into the stencil so children that
            // extend past this row's current height are cut off.
            RenderUtil.drawRoundedRect(
                    getX() + 0.5f,
                    getY() + 0.5f,
                    getWidth() - 1,
                    getHeight() - 1,
                    7, // Радиус скругления
                    rgba(21, 21, 30, 34) // Цвет маски
            );
            Stencil.readStencilBuffer(1);

            // Отрисовка компонентов
            float y = getY() + 20;
            // Each visible child takes the row's x and width, and y grows by each child's height.
            // For example, with the row at y 100 and children 15 and 20 tall, they are placed at
            // 120 and 135. Hidden children take up no space.
            for (final Component component : components) {
                if (component.isVisible()) {
                    component.setX(getX());
                    component.setY(y);
                    component.setWidth(getWidth());

                    component.render(stack, mouseX, mouseY);
                    y += component.getHeight();
                }
            }

            // Releases the stencil so that drawing after this row is not clipped to its shape.
            Stencil.uninitStencilBuffer();
        }
    }



    @Override
    public void mouseRelease(final float mouseX, final float mouseY, final int mouse) {
        // Sent to every child, hidden ones included, so a drag started in a child still ends if
        // that child was hidden meanwhile.
        for (final Component component : components) component.mouseRelease(mouseX, mouseY, mouse);
        super.mouseRelease(mouseX, mouseY, mouse);
    }

    /**
     * Inclusive on all four edges.
     */
    boolean isHover(double mouseX, double mouseY, double x, double y, double width, double height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Used here only through the getters below.
     */
    private final Vector4f ROUNDING_VECTOR = new Vector4f(7, 7, 7, 7);
    private final Vector4i BORDER_COLOR = new Vector4i(
            ColorUtil.rgb(45, 46, 53),
            ColorUtil.rgb(25, 26, 31),
            ColorUtil.rgb(45, 46, 53),
            ColorUtil.rgb(25, 26, 31)
    );


    @Override
    public void render(final MatrixStack stack, final float mouseX, final float mouseY) {
        ColorUtil.interpolate(getColor(0), ColorUtil.rgb(161, 164, 177), (float) module.getAnimation().getValue());
        // Advances the module's own animation once per frame.
        module.getAnimation().update();

        super.render(stack, mouseX, mouseY);


        // Both states stack two translucent fills and two outlines. The enabled state uses higher
        // alphas (25/120 and 50/90) than the disabled one (5/60 and 15/60).
        if (!module.isEnabled()) {
            RenderUtil.Rounded.smooth(stack, getX(), getY(), getWidth(), getHeight(), setAlpha(getColor(0), 5), Round.of(4f));
            RenderUtil.Rounded.smooth(stack,getX(), getY(), getWidth(), getHeight(), rgba(35,35,35,60), Round.of(4f));
            RenderUtil.Rounded.roundedOutline(stack, getX(), getY(), getWidth(), getHeight(), 1, setAlpha(getColor(0), 15), Round.of(4f));
            RenderUtil.Rounded.roundedOutline(stack, getX(), getY(), getWidth(), getHeight(), 1, rgba(45,45,45,60), Round.of(4f));
        } else {
            RenderUtil.Rounded.smooth(stack,getX(), getY(), getWidth(), getHeight(), setAlpha(getColor(0), 25), Round.of(4f));
            RenderUtil.Rounded.smooth(stack,getX(), getY(), getWidth(), getHeight(), rgba(30,30,30,120), Round.of(4f));
            RenderUtil.Rounded.roundedOutline(stack, getX(), getY(), getWidth(), getHeight(), 1, setAlpha(getColor(0), 50), Round.of(4f));
            RenderUtil.Rounded.roundedOutline(stack, getX(), getY(), getWidth(), getHeight(), 1, rgba(45,45,45,90), Round.of(4f));
        }

        // The header band is 20 units tall, starting 0.7 below the row's top.
        boolean headerHovered = isHover(mouseX, mouseY, getX(), getY()+ 0.7F, getWidth(), 20);

        if (headerHovered) {
            lastHoverTime = System.currentTimeMillis();
        }

        // Also true when open, but targetAlpha below is 0 whenever the row is open, so open rows
        // get no highlight.
        boolean shouldShow = headerHovered || (!headerHovered && System.currentTimeMillis() - lastHoverTime < 300) || open;

        float targetAlpha = shouldShow && !open ? 15 : 0;
        // Moves 3% of the remaining gap per frame, so the speed depends on frame rate. Rising from
        // 0 toward 15 it reaches 0.45, 0.89 and then 1.31, so the highlight first appears on the
        // third frame.
        hoverAlpha += (targetAlpha - hoverAlpha) * 0.03F;
        float targetSize = 7;
        float size = 7;

        // The (int) cast limits the drawn alpha to whole values from 1 to 15.
        if (hoverAlpha > 1 && !open) {
            targetSize = 7.35F;

            int backgroundColor = ColorUtil.setAlpha(getColor(0), (int) hoverAlpha);
            int shadowColor = ColorUtil.setAlpha(getColor(0), (int) hoverAlpha);

            RenderUtil.drawShadow(getX(), getY(), getWidth(), 20, 4, shadowColor);
            RenderUtil.drawRoundedRect(getX(), getY(), getWidth(), 20, 4, backgroundColor);
        }
        updateCursor(mouseX, mouseY);
        // Eases 25% toward the target each frame, for example 7 to 7.0875 on the first frame
        // toward 7.35.
        animatedSize += (targetSize - animatedSize) * 0.25F;



        drawText(stack, ColorUtil.rgb(161, 164, 177), size);
        drawComponents(stack, mouseX, mouseY);
    }
    private boolean hovered = false;
    /**
     * Calls glfwSetCursor only when this row's hover state changes. A row resets to the arrow only
     * when it was the one that set the hand.
     */
    private void updateCursor(float mouseX, float mouseY) {
        long windowHandle = Minecraft.getInstance().getMainWindow().getHandle();

        boolean isHovered = MathUtil.isHovered(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), 20);

        if (isHovered) {
            if (!hovered) {
                GLFW.glfwSetCursor(windowHandle, Cursors.HAND);
                hovered = true;
            }
        } else if (hovered) {
            GLFW.glfwSetCursor(windowHandle, Cursors.ARROW);
            hovered = false;
        }
    }

    @Override
    public void mouseClick(final float mouseX, final float mouseY, final int button) {
        // The header test uses height 20, the same band that render highlights.
        if (isHovered(mouseX, mouseY, 20)) {
            if (button == 0) module.toggle();
            // A right click expands the row only if the module has settings and always plays the
            // sound. The same 0.3 duration is used in both directions.
            if (button == 1 && !module.getSettings().isEmpty()) {
                open = !open;
                SoundPlayer.playSound("modules.wav", 0.07f);
                animation = animation.animate(open ? 1 : 0, open ? 0.3 : 0.3, Easings.SINE_OUT);
            }
            // A middle click toggles bind mode, and a second middle click leaves it without
            // changing the bind.
            if (button == 2) bind = !bind;
        }

        // Children receive clicks only while the row is open and the pointer is inside the whole
        // row; hidden children are skipped.
        if (isHovered(mouseX, mouseY) && open) {
            for (final Component component : components) {
                if (component.isVisible()) component.mouseClick(mouseX, mouseY, button);
            }
        }
        super.mouseClick(mouseX, mouseY, button);
    }

    @Override
    public void charTyped(final char codePoint, final int modifiers) {
        // Typed characters reach the visible children even when the row is collapsed.
        for (final Component component : components) {
            if (component.isVisible()) component.charTyped(codePoint, modifiers);
        }
        super.charTyped(codePoint, modifiers);
    }

    @Override
    public void keyPressed(final int key, final int scanCode, final int modifiers) {
        // Children see the key before it is checked for binding, so the key that sets a bind also
        // reaches them.
        for (final Component component : components) {
            if (component.isVisible()) component.keyPressed(key, scanCode, modifiers);
        }
        // Delete stores 0, which drawText shows as "...". Any other key code becomes the bind, and
        // bind mode ends after one key.
        if (bind) {
            // Delete сбрасывает бинд
            if (key == GLFW.GLFW_KEY_DELETE) module.setBind(0);
            else module.setBind(key);

            bind = false;
        }
        super.keyPressed(key, scanCode, modifiers);
    }

    /**
     * The size parameter controls the name and On/Off text, while the bind label always uses size
     * 7.
     */
    private void drawText(final MatrixStack stack, final int color, float size) {
        final String name = module.getName();
        final float nameX = getX() + 6;
        final float nameY = getY() + 6.2F;

        // Enabled modules draw their name in getColor(0), and disabled ones in the color that is
        // passed in.
        if (module.isEnabled()) {
            Fonts.medium.drawText(stack, name, nameX, nameY - 0.8F, getColor(0), size);
        } else {
            Fonts.medium.drawText(stack, name, nameX, nameY - 0.8F, color, size);
        }

        // The On/Off label is centred 97 units right of the name; it is hidden in bind mode, where
        // the bind label takes the right side.
        if (!bind) {
            if (module.isEnabled()) {
                Fonts.medium.drawCenteredText(stack, "On", nameX + 97, nameY - 0.8F, getColor(0), size);
            } else {
                Fonts.medium.drawCenteredText(stack, "Off", nameX + 97, nameY - 0.8F, color, size);
            }
        }

        // The bind label appears only when at least one child is visible.
        if (components.stream().filter(Component::isVisible).count() >= 1) {
            if (bind) {
                // Right-aligned 6 units from the row's right edge by subtracting the label's width
                // at size 7. A bind of 0 shows "...", and other values are converted with
                // KeyStorage.getReverseKey.
                Fonts.medium.drawText(stack, module.getBind() == 0 ? "..." : KeyStorage.getReverseKey(module.getBind()), getX() + getWidth() - 6 - Fonts.medium.getWidth(module.getBind() == 0 ? "..." : KeyStorage.getReverseKey(module.getBind()), 7), (nameY - 1.5F) + 1, color, 7);
            } else if (bind) {
                Fonts.medium.drawText(stack, module.getBind() == 0 ? "..." : KeyStorage.getReverseKey(module.getBind()), getX() + getWidth() - 6 - Fonts.medium.getWidth(module.getBind() == 0 ? "..." : KeyStorage.getReverseKey(module.getBind()), 7), nameY - 1.5F + 1, color, 7);
            }
        }
    }

    public Vector4f getROUNDING_VECTOR() {
        return ROUNDING_VECTOR;
    }

    public Vector4i getBORDER_COLOR() {
        return BORDER_COLOR;
    }

    public Module getModule() {
        return module;
    }

    public Animation getAnimation() {
        return animation;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isBind() {
        return bind;
    }

    /**
     * Returns the live list, so changes made through it affect layout and event forwarding.
     */
    public ObjectArrayList<Component> getComponents() {
        return components;
    }

    public boolean isHovered() {
        return hovered;
    }

    public long getLastHoverTime() {
        return lastHoverTime;
    }

    public float getHoverAlpha() {
        return hoverAlpha;
    }

    public float getAnimatedSize() {
        return animatedSize;
    }

}
