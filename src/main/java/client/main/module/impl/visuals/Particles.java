/*
 * Spawns and draws textured, camera-facing particles around attack targets, the player's jumps and
 * movement, ender pearls, tridents, totem targets and the surrounding world. Event handlers add
 * Particle3D objects to three lists: attacks feed targetParticles, ambient spawning feeds
 * worldParticles, and the other triggers feed flameParticles. onMotion also removes particles by
 * fixed ages, and world change or load clears every list. On each 3D render event, every particle
 * takes one movement step and is then drawn with additive blending, fading in and out by its age.
 * Totem particles are armed by spawnTotemParticles and then emitted on each tick until their
 * one-second window runs out.
 */
package client.main.module.impl.visuals;

import client.events.AttackEvent;
import client.events.EventMotion;
import client.events.JumpEvent;
import client.events.Render3DPosedEvent;
import client.events.TickEvent;
import client.events.WorldChangeEvent;
import client.events.WorldLoadEvent;
import client.main.module.api.Category;
import client.main.module.api.ModuleRegister;
import client.main.module.impl.misc.Theme;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.main.module.settings.impl.ModeSetting;
import client.main.module.settings.impl.SliderSetting;
import client.main.other.RectUtil;
import client.util.display.animations.compactanimation.CompactAnimation;
import client.util.display.animations.compactanimation.Easing;
import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;
import client.util.display.render.RenderUtil3D;
import client.util.math.MathUtil;
import client.util.math.StopWatch;
import client.util.player.PlayerUtil;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.AbstractPressurePlateBlock;
import net.minecraft.block.AirBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BushBlock;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.LeverBlock;
import net.minecraft.block.TorchBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

import org.joml.Vector3d;
import org.lwjgl.opengl.GL11;

@ModuleRegister(name = "Particles", type = Category.Visual, desc = "Красивые Партиклы")
public class Particles extends client.main.module.api.Module {
    /**
     * The selected label is matched by string in getRandomTexture, so each label there must equal
     * one of these options exactly.
     */
    private final ModeSetting textureMode = new ModeSetting("Мод", "Звездочки",
            "Звездочки", "Сердечко", "Орбизы", "Снежинки", "Бакс", "Корона", "Череп", "Чипсы", "Рандом");

    /**
     * Called once from each Particle3D constructor, so a particle keeps one texture for its whole
     * life. In "Рандом" mode each particle draws its own index from the shared Random. Every other
     * option maps to one fixed path, and null comes back only for a mode value that matches none
     * of the branches.
     */
    public ResourceLocation getRandomTexture() {
        if (textureMode.is("Рандом")) {
            ResourceLocation[] textures = {
                    new ResourceLocation("litka/images/world/glow.png"),
                    new ResourceLocation("litka/images/world/star.png"),
                    new ResourceLocation("litka/images/world/heart.png"),
                    new ResourceLocation("litka/images/world/snow.png"),
                    new ResourceLocation("litka/images/world/dollar.png"),
                    new ResourceLocation("litka/images/world/triangle.png"),
                    new ResourceLocation("litka/images/world/crown.png"),
                    new ResourceLocation("litka/images/world/skull.png")
            };
            // nextInt's bound is exclusive, so with eight entries the index is 0 to 7 and every
            // texture is equally likely.
            return textures[random.nextInt(textures.length)];
        } else if (textureMode.is("Орбизы")) {
            return new ResourceLocation("litka/images/world/glow.png");
        } else if (textureMode.is("Звездочки")) {
            return new ResourceLocation("litka/images/world/star.png");
        } else if (textureMode.is("Сердечко")) {
            return new ResourceLocation("litka/images/world/heart.png");
        } else if (textureMode.is("Снежинки")) {
            return new ResourceLocation("litka/images/world/snow.png");
        } else if (textureMode.is("Бакс")) {
            return new ResourceLocation("litka/images/world/dollar.png");
        } else if (textureMode.is("Чипсы")) {
            return new ResourceLocation("litka/images/world/triangle.png");
        } else if (textureMode.is("Череп")) {
            return new ResourceLocation("litka/images/world/skull.png");
        } else if (textureMode.is("Корона")) {
            return new ResourceLocation("litka/images/world/crown.png");
        }
        return null;
    }

    /**
     * Handlers read these toggles by name through getValueByName, so renaming an entry here also
     * requires changing every lookup string below.
     */
    public final ModeListSetting elements = new ModeListSetting("Триггер",
            new BooleanSetting("Удар", true),
            new BooleanSetting("Бег", false),
            new BooleanSetting("Перка", true),
            new BooleanSetting("Прыжок", false),
            new BooleanSetting("Трезубе", false),
            new BooleanSetting("Мир", false),
            new BooleanSetting("Тотем", true)
    );

    /**
     * These three lifetimes serve only as fade thresholds in renderParticles. Removal happens
     * separately in onMotion at fixed ages of 12000, 3000 and 3500 ms.
     */
    public final SliderSetting attackParticleTime = new SliderSetting("Время при ударе", 1000f, 500f, 3000f, 100f);
    public final SliderSetting worldParticleTime = new SliderSetting("Время партиклов в мире", 1000f, 500f, 5000f, 100f);
    public final SliderSetting otherParticleTime = new SliderSetting("Время остальный партиклов", 1000f, 500f, 3000f, 100f);
    /**
     * Multiplies world-particle velocity at spawn. At 80 FPS or more it is also the per-step
     * multiplier returned by getSpeedMultiplier.
     */
    public final SliderSetting speed = new SliderSetting("Скорость", 1F, 0.01F, 3F, 0.01F);
    /**
     * Sets the burst size for both the attack trigger and the jump trigger.
     */
    public final SliderSetting sizeOfParticles = new SliderSetting("Количество при атаке", 15f, 3f, 50f, 1f);
    public final SliderSetting sizeOfParticlesWhenWalk = new SliderSetting("Количество при беге", 3f, 1f, 5f, 1f);
    public final SliderSetting sizeOfParticlesWorld = new SliderSetting("Количество в мире", 15f, 3f, 50f, 1f);
    /**
     * Divided by 70 for attack particles and by 60 for the other lists to give the quad's
     * half-width. For example, the default of 10 gives about 0.143 per side on attack particles,
     * so the quad is about 0.286 units wide.
     */
    public final SliderSetting particleSize = new SliderSetting("Размер", 10f, 5f, 40f, 1f);
    public final BooleanSetting randomColor = new BooleanSetting("Рандом Цвет", false);
    /**
     * Chooses between the two gravity rules in Particle3D.updateWithoutPhysics.
     */
    private final BooleanSetting physics = new BooleanSetting("Физика", false);
    /**
     * While enabled, each update advances a particle's rotation counter, and the counter turns the
     * quad around the view axis.
     */
    private final BooleanSetting spin = new BooleanSetting("Закручевания", false);

    /**
     * The particle lists are written by the event handlers and are read and moved during
     * rendering. onMotion prunes them and the world events clear them.
     */
    private final List<Particle3D> worldParticles = new ArrayList<>();
    private final List<Particle3D> targetParticles = new ArrayList<>();
    private final List<Particle3D> flameParticles = new ArrayList<>();

    /**
     * Static, so every instance of the module shares one generator for texture selection.
     */
    private static final Random random = new Random();

    public Particles() {
        addSettings(textureMode, elements, speed, attackParticleTime, worldParticleTime, otherParticleTime, sizeOfParticles, sizeOfParticlesWhenWalk,
                sizeOfParticlesWorld, particleSize, randomColor, physics, spin
        );
    }

    @Override
    public void onEnable() {
        // Only attack and trigger particles are dropped here, so world particles from an earlier
        // enable survive until they age out or the world changes.
        super.onEnable();
        targetParticles.clear();
        flameParticles.clear();
    }

    @Subscribe
    public void onAttack(AttackEvent event) {
        // Spawns sizeOfParticles particles on the target's vertical axis at random heights from
        // feet to top. Their raw velocity is ±3 horizontally and ±2 vertically, which Particle3D
        // scales by 0.01, so a raw 3 becomes a step of 0.03 at a multiplier of 1.
        Entity target = event.entity;
        float motion = 3F;
        // Uses two shades, the theme colour and a copy darkened by the factor 0.8, unless random
        // colour is on.
        int[] colors = {Theme.ClientColor(), ColorUtil.multDark(Theme.ClientColor(), .8F)};

        if (elements.getValueByName("Удар").get()) {
            for (int i = 0; i < sizeOfParticles.get(); i++) {
                int color = randomColor.get() ? ColorUtil.random().getRGB() : colors[MathUtil.randomInt(0, colors.length - 1)];
                // The index passed in is the list size before the add, so the particles in one
                // burst get consecutive values.
                targetParticles.add(new Particle3D(
                        new Vector3d(target.getPosX(), target.getPosY() + MathUtil.random(0F, target.getHeight()), target.getPosZ()),
                        new Vector3d(MathUtil.random(-motion, motion), MathUtil.random(-2F, 2F), MathUtil.random(-motion, motion)),
                        targetParticles.size(), color
                ));
            }
        }
    }

    @Subscribe
    public void onJump(JumpEvent e) {
        LivingEntity target = mc.player;
        float motion = 3F;
        if (elements.getValueByName("Прыжок").get()) {
            for (int i = 0; i < sizeOfParticles.get(); i++) {
                flameParticles.add(new Particle3D(new Vector3d(target.getPosX(), target.getPosY(), target.getPosZ()),
                        new Vector3d(MathUtil.random(-motion, motion), MathUtil.random(-2F, 0.1F), MathUtil.random(-motion, motion)),
                        targetParticles.size(),
                        randomColor.get() ? ColorUtil.random().getRGB() : ColorUtil.fade(10,
                                flameParticles.size() * 100, Theme.ClientColor(), ColorUtil.multDark(Theme.ClientColor(), .5F))
                ));
            }
        }
    }

    /**
     * The totem emitter's state: the window start in ms, its length, whether it is active, and the
     * entity that particles follow.
     */
    private long totemStartTime = 0;
    private final long totemSpawnDuration = 1000;
    private boolean spawningTotemParticles = false;
    private Entity currentTotemTarget = null;

    /**
     * Only arms the emitter and spawns nothing itself. A second call restarts the 1000 ms window
     * and switches to the new target.
     */
    public void spawnTotemParticles(Entity target) {
        if (!elements.getValueByName("Тотем").get()) return;
        spawningTotemParticles = true;
        totemStartTime = System.currentTimeMillis();
        currentTotemTarget = target;
    }

    /**
     * Emits one particle per call at the current position of the stored target, so the particles
     * follow it while it moves. Once more than 1000 ms have passed since arming, it disarms and
     * clears the target reference, and later calls return at once.
     */
    public void updateTotemParticles() {
        if (!spawningTotemParticles || currentTotemTarget == null) return;

        long elapsed = System.currentTimeMillis() - totemStartTime;
        if (elapsed > totemSpawnDuration) {
            spawningTotemParticles = false;
            currentTotemTarget = null;
            return;
        }

        float motion = 3F;
        // These two fixed RGB colours ignore the theme.
        int[] colors = {ColorUtil.rgb(221, 218, 127), ColorUtil.rgb(127, 221, 144)};

        for (int i = 0; i < 1; i++) {
            int color = randomColor.get() ? ColorUtil.random().getRGB() : colors[MathUtil.randomInt(0, colors.length - 1)];

            flameParticles.add(new Particle3D(
                    new Vector3d(currentTotemTarget.getPosX(),
                            currentTotemTarget.getPosY() + MathUtil.random(0F, 2F),
                            currentTotemTarget.getPosZ()
                    ),
                    new Vector3d(MathUtil.random(-motion, motion), MathUtil.random(-2F, 2F), MathUtil.random(-2F, 2F)),
                    flameParticles.size(),
                    color
            ));
        }
    }

    /**
     * Drives the totem emitter, which is why totem particles stop arriving when ticks stop.
     */
    @Subscribe
    public void onTick(TickEvent event) {
        updateTotemParticles();
    }

    /**
     * One colour is chosen per call and shared by every particle spawned in it.
     */
    @Subscribe
    public void onMotion(EventMotion e) {
        int[] colors = {Theme.ClientColor(), ColorUtil.multDark(Theme.ClientColor(), .5F)};
        int color = randomColor.get() ? ColorUtil.random().getRGB() : colors[MathUtil.randomInt(0, colors.length - 1)];

        if (elements.getValueByName("Мир").get()) {
            // Adds sizeOfParticlesWorld particles on every call in a box ±16 wide and from −5 to
            // +16 high around the player. With the default of 15 and pruning at 12000 ms, the list
            // holds about 15 times the number of calls made in 12 seconds.
            for (int i = 0; i < sizeOfParticlesWorld.get(); i++) {
                double x = mc.player.getPosX() + MathUtil.random(-16F, 16F);
                double y = mc.player.getPosY() + MathUtil.random(-5F, 16F);
                double z = mc.player.getPosZ() + MathUtil.random(-16F, 16F);
                Vector3d pos = new Vector3d(x, y, z);
                // Speed is applied here and again through the multiplier in the Particle3D
                // constructor, so this value is squared when FPS is at least 80.
                Vector3d motion = new Vector3d(
                        MathUtil.random(-0.08F, 0.08F),
                        MathUtil.random(-0.03F, 0.03F),
                        MathUtil.random(-0.08F, 0.08F)
                ).mul(speed.get());
                worldParticles.add(new Particle3D(pos, motion, worldParticles.size(), color));
            }
        }

        if (elements.getValueByName("Бег").get()) {
            // Spawns only when the position differs from the previous tick, so standing still adds
            // nothing.
            if (mc.player.lastTickPosX != mc.player.getPosX() ||
                    mc.player.lastTickPosY != mc.player.getPosY() ||
                    mc.player.lastTickPosZ != mc.player.getPosZ()) {
                for (int i = 0; i < sizeOfParticlesWhenWalk.get(); i++) {
                    flameParticles.add(new Particle3D(
                            new Vector3d(mc.player.getPosX() + MathUtil.random(-0.5F, 0.5F),
                                    mc.player.getPosY() + MathUtil.random(0.4F, mc.player.getHeight() / 2),
                                    mc.player.getPosZ() + MathUtil.random(-0.5F, 0.5F)
                            ),
                            new Vector3d(MathUtil.random(-0.1F, 0.1F), 0, MathUtil.random(-0.1F, 0.1F)).mul(2 * (1 + Math.random())),
                            flameParticles.size(),
                            color
                    ));
                }
            }
        }
        // The label lets the projectile-count check below abandon the whole entity scan, not just
        // the inner loop.
        if (elements.getValueByName("Перка").get() || elements.getValueByName("Трезубе").get()) {
            projectiles:
            for (Entity entity : mc.world.getAllEntities()) {
                // Each ender pearl adds three particles on every call for as long as it exists.
                if (elements.getValueByName("Перка").get() && entity instanceof EnderPearlEntity p) {
                    for (int i = 0; i < 3; i++) {
                        flameParticles.add(new Particle3D(
                                new Vector3d(p.getPosX() + MathUtil.random(-0.5F, 0.5F),
                                        p.getPosY() + MathUtil.random(0F, p.getHeight()),
                                        p.getPosZ() + MathUtil.random(-0.5F, 0.5F)),
                                new Vector3d(MathUtil.random(-0.5F, 0.5F), MathUtil.random(-0.3F, 0.3F), MathUtil.random(-0.5F, 0.5F)).mul(2 * (1 + Math.random())),
                                flameParticles.size(),
                                color
                        ));
                    }
                }
                if (elements.getValueByName("Трезубе").get()) {
                    // The projectile count is rebuilt for every entity the outer loop visits. Once
                    // it passes 10, entities not yet visited, pearls included, get no particles
                    // this call.
                    int particleSources = 0;

                    // with more than 10 projectiles in the world no more projectile particles spawn this
                    // tick; old particles are still removed below
                    for (Entity entity1 : mc.world.getAllEntities()) {
                        if (entity1 instanceof ThrowableEntity || entity1 instanceof ArrowEntity || entity1 instanceof TridentEntity) {
                            particleSources++;
                            if (particleSources > 10) {
                                break projectiles;
                            }
                        }
                    }
                    // Each trident adds three particles on every call, the same way pearls do.
                    if (entity instanceof TridentEntity p) {
                        for (int i = 0; i < 3; i++) {
                            flameParticles.add(new Particle3D(
                                    new Vector3d(p.getPosX() + MathUtil.random(-0.5F, 0.5F),
                                            p.getPosY() + MathUtil.random(0F, p.getHeight()),
                                            p.getPosZ() + MathUtil.random(-0.5F, 0.5F)),
                                    new Vector3d(MathUtil.random(-0.5F, 0.5F), MathUtil.random(-0.3F, 0.3F), MathUtil.random(-0.5F, 0.5F)).mul(2 * (1 + Math.random())),
                                    flameParticles.size(),
                                    color
                            ));
                        }
                    }
                }
            }
        }
        // These ages are fixed and ignore the lifetime sliders. With an attack time of 3000,
        // particles are removed exactly when their fade-out would begin.
        worldParticles.removeIf(particle -> particle.getTime().isReached(12000));
        targetParticles.removeIf(particle -> particle.getTime().isReached(3000));
        flameParticles.removeIf(particle -> particle.getTime().isReached(3500));
    }

    /**
     * Colour blending is additive (SRC_ALPHA, ONE), so overlapping particles brighten instead of
     * covering each other. Depth writes are off so quads do not hide one another, culling is off
     * so both faces draw, and the alpha test is off so faint edges are not discarded.
     */
    private void setupRenderState() {
        RenderSystem.enableBlend();
        RenderSystem.disableAlphaTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
    }

    /**
     * Restores normal alpha blending, depth writes, culling and the alpha test. It must run after
     * every setupRenderState, or later world rendering keeps the additive state.
     */
    private void resetRenderState() {
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        RenderSystem.clearCurrentColor();
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableAlphaTest();
    }

    @Subscribe
    public void onEvent(WorldChangeEvent e) {
        targetParticles.clear();
        flameParticles.clear();
        worldParticles.clear();
    }

    @Subscribe
    public void onEvent(WorldLoadEvent e) {
        targetParticles.clear();
        flameParticles.clear();
        worldParticles.clear();
    }

    @Subscribe
    public void onEvent(Render3DPosedEvent event) {
        MatrixStack matrix = event.getMatrix();

        setupRenderState();
        matrix.push();
        renderParticles(matrix, targetParticles, particleSize.get() / 70f, attackParticleTime.get().longValue(), attackParticleTime.get().longValue());
        matrix.pop();

        matrix.push();
        renderParticles(matrix, flameParticles, particleSize.get() / 60f, otherParticleTime.get().longValue(), otherParticleTime.get().longValue());
        matrix.pop();

        matrix.push();
        renderParticles(matrix, worldParticles, particleSize.get() / 60f, worldParticleTime.get().longValue(), worldParticleTime.get().longValue());
        matrix.pop();

        resetRenderState();
    }

    /**
     * Moves every particle one step before drawing, so movement happens once per rendered frame,
     * which is why Particle3D scales steps by FPS. Because the caller passes the same value for
     * both thresholds, a particle fades in from spawn and starts fading out once its age reaches
     * the lifetime. For example, at 1000 ms the alpha rises over 0 to 300 ms and falls from 1000
     * to about 1300 ms.
     */
    private void renderParticles(MatrixStack matrix, List<Particle3D> particles, float baseSize, long fadeInTime, long fadeOutTime) {
        if (particles.isEmpty()) return;

        particles.forEach(Particle3D::update);

        for (Particle3D particle : particles) {
            // The target is set only while the alpha is not already at 255 and the particle is
            // younger than fadeInTime. This avoids restarting the 300 ms animation on every frame.
            if (((int) particle.getAnimation().getValue()) != 255 && !particle.getTime().isReached(fadeInTime)) {
                particle.getAnimation().run(255);
                particle.getScaleAnimation().run(1.0);
            }

            if (((int) particle.getAnimation().getValue()) != 0 && particle.getTime().isReached(fadeOutTime)) {
                particle.getAnimation().run(0);
                particle.getScaleAnimation().run(0.0);
            }

            int alpha = (int) particle.getAnimation().getValue();
            float scale = (float) particle.getScaleAnimation().getValue();

            // New particles start at scale 0, so they are skipped until the scale animation rises
            // above 0.01, and fully faded particles are skipped too.
            if (scale <= 0.01f) continue;

            float size = baseSize * scale;
            int color = ColorUtil.reAlphaInt(particle.getColor(), alpha);

            Vector3d posVec = particle.getPosition();
            float x = (float) posVec.x;
            float y = (float) posVec.y;
            float z = (float) posVec.z;

            matrix.push();
            // The camera orientation makes the quad face the viewer. The extra z rotation takes
            // the particle's rotation as radians, because the last argument is false.
            RenderUtil3D.setupOrientationMatrix(matrix, x, y, z);
            matrix.rotate(mc.getRenderManager().getCameraOrientation());
            matrix.rotate(new Quaternion(new Vector3f(0, 0, 1), particle.rotation, false));

            // Additive blending is set for each quad and normal alpha blending restored after it,
            // so the global state is normal between draws.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            // Raises the quad by size/2.5 so that it sits partly above its stored point.
            matrix.translate(0, size / 2.5f, 0);

            RenderUtil.bindTexture(particle.getTexture());
            // The quad spans −size to size, giving a full width of twice the computed size.
            RectUtil.drawRect(matrix, -size, -size, size, size, color, color, color, color, true, true);

            // In "Орбизы" mode a second rectangle is drawn over the same area, and under additive
            // blending this roughly doubles the glow.
            if (textureMode.is("Орбизы")) {
                RectUtil.drawRect(matrix, -size, -size, size, size, color, true, true);
            }

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            matrix.pop();
        }
    }

    /**
     * An inner, non-static class, so each particle reads the module's speed, physics, spin and
     * texture settings at runtime.
     */
    public class Particle3D {
        /**
         * A mutable vector that is changed in place by updateWithoutPhysics and returned directly
         * by getPosition.
         */
        public final Vector3d position;
        /**
         * The per-step displacement. It is flipped and damped on collisions and pulled down by
         * gravity on each step.
         */
        private final Vector3d delta;
        private final int index;
        private final int color;
        /**
         * Measures age from construction. Both the fade thresholds and pruning compare against it.
         */
        private final StopWatch time = new StopWatch();
        /**
         * Alpha animates between 0 and 255 over 300 ms with linear easing. The scale animation
         * below moves between 0 and 1 on the same timing.
         */
        private final CompactAnimation animation = new CompactAnimation(Easing.LINEAR, 300);
        private final CompactAnimation scaleAnimation = new CompactAnimation(Easing.LINEAR, 300);
        private ResourceLocation texture;
        /**
         * A counter advanced once per update while spin is on. rotation is derived from it.
         */
        private float rotate = 0.0f;
        public float rotation;

        /**
         * Velocity is scaled by 0.01 and by the multiplier taken at construction. For example, a
         * raw 3 at speed 1 and at least 80 FPS gives a stored delta of 0.03, which is multiplied
         * again on each step.
         */
        public Particle3D(final Vector3d position, final Vector3d velocity, final int index, int color) {
            this.position = position;
            float speedMultiplier = getSpeedMultiplier();
            this.delta = new Vector3d(
                    velocity.x * 0.01 * speedMultiplier,
                    velocity.y * 0.01 * speedMultiplier,
                    velocity.z * 0.01 * speedMultiplier
            );
            this.index = index;
            this.color = color;
            this.texture = Particles.this.getRandomTexture();
            time.reset();
            scaleAnimation.setValue(0);
        }

        /**
         * Checks each axis separately by probing the block the particle would enter if it moved
         * only along that axis. A z hit reverses z with a factor of 0.8. A y hit reverses y with
         * 0.6 and damps x and z by 0.999. An x hit reverses x with 0.8. The factors of 1.00 leave
         * the other components unchanged.
         */
        public void update() {
            if (spin.get()) {
                // rotation runs from 0 up to 19.98 radians and wraps once the counter passes each
                // multiple of 1000.
                rotation = (rotate % 1000) / 50f;
            }

            if (PlayerUtil.isBlockSolid(position.x, position.y, position.z + delta.z)) {
                delta.x *= 1.00;
                delta.z *= -0.8;
                delta.y *= 1.00;
            }

            if (PlayerUtil.isBlockSolid(position.x, position.y + delta.y, position.z)) {
                delta.x *= 0.999;
                delta.z *= 0.999;
                delta.y *= -0.6;
            }

            if (PlayerUtil.isBlockSolid(position.x + delta.x, position.y, position.z)) {
                delta.x *= -0.8;
                delta.z *= 1.00;
                delta.y *= 1.00;
            }

            updateWithoutPhysics(getSpeedMultiplier());
            if (spin.get()) rotate++;
        }

        private boolean isValidBlock(Block block) {
            return !(block instanceof AirBlock) &&
                    !(block instanceof BushBlock) &&
                    !(block instanceof AbstractButtonBlock) &&
                    !(block instanceof TorchBlock) &&
                    !(block instanceof LeverBlock) &&
                    !(block instanceof AbstractPressurePlateBlock) &&
                    !(block instanceof CarpetBlock) &&
                    !(block instanceof FlowingFluidBlock);
        }

        /**
         * Gravity is always applied. With physics off it is 0.00005 times the multiplier per step.
         * With physics on it is a fixed 0.0002, so after 100 steps delta.y has dropped by 0.02.
         * Dividing by 0.999999 makes the horizontal components grow very slightly on each step.
         */
        public void updateWithoutPhysics(float speedMultiplier) {
            position.x += delta.x * speedMultiplier;
            position.y += delta.y * speedMultiplier;
            position.z += delta.z * speedMultiplier;

            if (!physics.get()) {
                delta.x /= 0.999999;
                delta.y -= 0.00005 * speedMultiplier;
                delta.z /= 0.999999;
            } else {
                delta.x /= 0.999999;
                delta.y -= 0.0002;
                delta.z /= 0.999999;
            }
        }

        // below 80 FPS movement is scaled by frame rate instead of the speed setting
        private float getSpeedMultiplier() {
            int fps = Minecraft.getInstance().getDebugFPS();
            return fps < 80 ? 80.0f / fps : speed.get();
        }

        public CompactAnimation getAnimation() {
            return animation;
        }

        public CompactAnimation getScaleAnimation() {
            return scaleAnimation;
        }

        public ResourceLocation getTexture() {
            return texture;
        }

        /**
         * Returns the live vector, so callers see its later movement and any write by a caller
         * moves the particle.
         */
        public Vector3d getPosition() {
            return position;
        }

        public int getColor() {
            return color;
        }

        /**
         * Returns the shared stopwatch, and renderParticles and onMotion both read the particle's
         * age from it.
         */
        public StopWatch getTime() {
            return time;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Returns the live delta, so any change made through it alters the particle's later
         * motion.
         */
        public Vector3d getDelta() {
            return delta;
        }

        public float getRotate() {
            return rotate;
        }

        /**
         * Stays 0 unless spin has been enabled at some point during the particle's life.
         */
        public float getRotation() {
            return rotation;
        }
    }
}
