/*
 * Keeps a list of on-screen text notifications and, once per frame, animates, stacks and draws
 * them near the bottom of the screen. The manager's draw pass updates each entry's animations,
 * picks show or hide from its age, then either drops it or lays it out. Notification.draw renders
 * the box, gradient text and keyword icons and returns the height that the manager uses for
 * stacking. Entries leave the list only after their hide animation has finished.
 */
package client.display.notify;

import client.main.Client;
import client.main.module.impl.visuals.HUD;
import client.util.client.IMinecraft;
import client.util.display.animations.Direction;
import client.util.display.animations.impl.EaseBackIn;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.display.text.GradientUtil;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

import ru.hogoshi.Animation;
import ru.hogoshi.util.Easings;

public class NotificationManager {
    /**
     * A copy-on-write list lets draw remove entries while looping, because the loop walks a
     * snapshot; an add from elsewhere during a frame does not disturb the pass in progress.
     */
    private final CopyOnWriteArrayList<Notification> notifications;

    public NotificationManager() {
        this.notifications = new CopyOnWriteArrayList<>();
    }

    /**
     * time is stored as timeScale, the multiplier for the show and hide thresholds in draw.
     */
    public void add(String text, String content, int time) {
        this.notifications.add(new Notification(text, content, time));
    }

    /**
     * Meant to run every frame, since the show and hide decisions and the removal all happen here.
     */
    public void draw(MatrixStack stack) {

        // Counts up only for entries that are kept and becomes each one's yAnimation end point, so
        // the first kept entry gets 2 and the next gets 3.
        int yOffset = 2;

        for (Notification notification : notifications) {
            // Both animations advance every frame, including in the middle window where no new
            // target is set.
            notification.globalAnim.update();
            notification.bluranim.update();
            // Visibility depends on timeScale: up to timeScale*50 ms after creation the notification
            // animates in, and after timeScale*255 ms it animates out. Between the two, neither branch
            // runs and the animations keep their last targets. For timeScale = 3, it shows until 150
            // ms and starts hiding after 765 ms.
            if ((System.currentTimeMillis() - notification.getTime()) <= notification.timeScale * 50L) {
                notification.yAnimation.setDirection(Direction.FORWARDS);
                notification.globalAnim.animate(1, 1, Easings.EXPO_OUT);
                notification.bluranim.animate(1, 0, Easings.EXPO_OUT);
            }
            if ((System.currentTimeMillis() - notification.getTime()) > notification.timeScale * 255L) {
                notification.yAnimation.setDirection(Direction.BACKWARDS);
                notification.globalAnim.animate(0, 1, Easings.EXPO_OUT);
                notification.bluranim.animate(0, 0, Easings.EXPO_OUT);
            }


            // Only an entry whose hide animation has fully run backwards is removed, so a
            // notification that is still showing or still fading out stays in the list.
            if (notification.yAnimation.finished(Direction.BACKWARDS)) {
                notifications.remove(notification);
            } else {
                // Right-aligned by the medium font width plus padding: with a scaled width of 400
                // and a text width of 50, x = 400 - 58 - 10 = 332.
                float x = IMinecraft.mc.getMainWindow().getScaledWidth() - (Fonts.medium.getWidth(notification.getText(), 7f) + 8) - 10;
                float y = IMinecraft.mc.getMainWindow().getScaledHeight() - 40;
                // End point and duration are set again every frame, so when an entry ahead is
                // removed, the later entries get smaller end points on the next pass.
                notification.yAnimation.setEndPoint(yOffset);
                notification.yAnimation.setDuration(500);
                notification.setX(x);
                // Notification.draw runs inside this expression before the new y is stored, so
                // each frame renders at the previous y. The target is the screen height minus 40
                // minus (draw height times animation output plus 3). With height 300, draw height
                // 14 and output 2, it is 300 - 40 - 31 = 229; MathUtil.fast then gets the current
                // y, this target and 15.
                notification.setY(MathUtil.fast(notification.getY(), y -= (float) (notification.draw(stack) * notification.yAnimation.getOutput() + 3), 15));
                yOffset++;
            }
        }

    }

    /**
     * Holds one message, its creation time, its position and its three animations; the enclosing
     * manager drives all of them.
     */
    private class Notification {
        private float x = 0;
        /**
         * Starts 28 below the scaled screen height, so a new entry begins offscreen before easing
         * toward its target.
         */
        private float y = IMinecraft.mc.getMainWindow().getScaledHeight() + 28;
        private final String text;
        private final String content;
        private final long time;
        /**
         * Left public because the manager sets its direction, end point and duration directly.
         */
        public client.util.display.animations.Animation yAnimation = new EaseBackIn(500, 1, 1.0F);
        private final Animation globalAnim = new Animation();
        private final Animation bluranim = new Animation();
        float alpha;
        int timeScale = 3;
        private boolean isState;
        private boolean state;

        public Notification(String text, String content, int time) {
            this.text = text;
            this.content = content;
            this.timeScale = time;
            // The creation time is taken here, and both thresholds in the manager's draw are
            // measured from it.
            this.time = System.currentTimeMillis();
        }

        public float draw(MatrixStack stack) {
            // When the HUD element with this name is switched off, it returns 0 before changing
            // overlay rendering, so there is nothing to restore, and the manager's offset shrinks
            // to just 3.
            if (!Client.getInstance().getModuleManager().getHud().elements.getValueByName("Уведомления").get()) {
                return 0;
            }
            // Switched to a different overlay setup for drawing and restored by the no-argument
            // call before the normal return.
            IMinecraft.mc.gameRenderer.setupOverlayRendering(2);
            float posX = IMinecraft.mc.getMainWindow().getScaledWidth() / 2.0f;
            // The width includes a fixed string appended to the text, so the box is wider than the
            // text alone; the next line centers it on the screen's middle.
            float textWidth = Fonts.regular_medium.getWidth(this.text + "28.015.0", 6.5f);
            float posXnew = posX - textWidth / 2;
            // Larger y moves the box up: with height 300 and y = 229, posYnew = 450 - 229 + 35 =
            // 256 and the box top is at 271.
            int posYnew = (int) (IMinecraft.mc.getMainWindow().getScaledHeight() + IMinecraft.mc.getMainWindow().getScaledHeight() / 2.0F - y + 35f);
            HUD.drawClientRect(posXnew, posYnew + 15, textWidth, 13, (float) globalAnim.getValue(), (float) bluranim.getValue(), stack);

            // The text starts after this icon width, and the separator bar sits 4 units to its
            // left.
            float iconwidth = Fonts.nur.getWidth("J", 9) + 9;

            ITextComponent name = GradientUtil.gradient(text, ColorUtil.rgb(235, 235, 235), ColorUtil.rgb(135, 135, 135));
            // Text alpha follows globalAnim, as the box, icons and separator do, so they all fade
            // together.
            Fonts.regular_medium.drawText(stack, name, posXnew + iconwidth, posYnew + 17.9f, 6.5f, (int) (255 * globalAnim.getValue()), 0.07f);

            // Icon and separator are chosen by keywords in the notification text
            if (text.contains("Включена")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/yes.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13f, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            } else if (text.contains("Выключена")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/no.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }

            // From here on the checks are separate ifs, unlike the first if/else pair, so a text
            // with several keywords draws each matching icon and separator in the same spot.
            if (text.contains("Свапнул на")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/eror.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }

            if (text.contains("не найден")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/eror.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }

            if (text.contains("отсутствует")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/eror.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("успешно")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/yes.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("юзанут.") || text.contains("юзанута.")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/yes.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("Засейвил")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/eror.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("Зелье")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/info.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("сломан на")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/eror.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            if (text.contains("Тотем использован! ")) {
                RenderUtil.drawImage(new ResourceLocation("litka/images/hud/info.png"), posXnew + 4f, posYnew + 17.5f, 8f, 8f, ColorUtil.reAlphaInt(-1, (int) (255 * globalAnim.getValue())));
                RenderUtil.Rounded.smooth(stack, posXnew + iconwidth - 4f, posYnew + 15, 1f, 13, ColorUtil.reAlphaInt(-1, (int) (30 * globalAnim.getValue())), 5f);
            }
            IMinecraft.mc.gameRenderer.setupOverlayRendering();
            // A fixed height of 14 is returned whatever the text, and the manager uses it as the
            // step between stacked entries.
            return 14;
        }


        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public String getText() {
            return text;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }
    }
}
