// Stand-in for Minecraft 1.16.5's Minecraft: the game singleton, its tick, its frame and the screen switch.
package net.minecraft.client;

import client.events.EventMotion;
import client.events.EventRenderer2D;
import client.events.EventUpdate;
import client.events.InventoryCloseEvent;
import client.events.JumpEvent;
import client.events.NoSlowEvent;
import client.events.Render3DPosedEvent;
import client.events.RenderScoreBoardEvent;
import client.events.TickEvent;
import client.events.WorldChangeEvent;
import client.events.WorldLoadEvent;
import client.main.Client;
import com.google.common.eventbus.EventBus;
import com.mojang.blaze3d.matrix.MatrixStack;
import java.io.File;
import net.minecraft.block.Blocks;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.client.CPlayerPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.MovementInput;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;
import net.minecraft.util.math.BlockPos;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class Minecraft {
    public static final boolean IS_RUNNING_ON_MAC = false;
    private static Minecraft instance;
    private static int debugFPS;
    public ClientPlayerEntity player;
    public ClientWorld world;
    public PlayerController playerController;
    public final GameSettings gameSettings = new GameSettings();
    public final Timer timer = new Timer();
    public Session session = new Session("Player", "", "", "mojang");
    public Screen currentScreen;
    public final GameRenderer gameRenderer;
    public final KeyboardListener keyboardListener;
    public final MouseHelper mouseHelper;
    public final FontRenderer fontRenderer = new FontRenderer();
    public final IngameGui ingameGUI = new IngameGui();
    public final WorldRenderer worldRenderer = new WorldRenderer();
    public final File gameDir = new File(System.getProperty("mc.gameDir", "run"));
    public int rightClickDelayTimer;
    private final MainWindow mainWindow;
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager;
    private final Framebuffer framebuffer;
    private final ServerData serverData = new ServerData("server", System.getProperty("mc.server", "localhost"), false);
    private int frames;
    private long fpsTime = System.currentTimeMillis();

    public Minecraft() {
        instance = this;
        gameDir.mkdirs();
        mainWindow = new MainWindow();
        gameRenderer = new GameRenderer(this);
        renderManager = new EntityRendererManager(gameRenderer.getActiveRenderInfo());
        keyboardListener = new KeyboardListener(this);
        mouseHelper = new MouseHelper(this);
        framebuffer = new Framebuffer(mainWindow.getFramebufferWidth(), mainWindow.getFramebufferHeight(), true, IS_RUNNING_ON_MAC);
        Client.getInstance().start();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    private static EventBus bus() {
        return Client.getInstance().getEventBus();
    }

    public void runTick() {
        bus().post(new TickEvent());
        if (player != null) {
            MovementInput input = player.movementInput;
            input.moveForward = (gameSettings.keyBindForward.isKeyDown() ? 1 : 0) - (gameSettings.keyBindBack.isKeyDown() ? 1 : 0);
            input.moveStrafe = (gameSettings.keyBindLeft.isKeyDown() ? 1 : 0) - (gameSettings.keyBindRight.isKeyDown() ? 1 : 0);
            input.jump = gameSettings.keyBindJump.isKeyDown();
            input.sneaking = gameSettings.keyBindSneak.isKeyDown();
            bus().post(new EventUpdate());
            if (player.isHandActive()) {
                NoSlowEvent noSlow = new NoSlowEvent();
                bus().post(noSlow);
                if (!noSlow.isCancel()) {
                    input.moveForward *= 0.2f;
                    input.moveStrafe *= 0.2f;
                }
            }
            player.tick();
            if (player.jumpTicks == 10) {
                bus().post(new JumpEvent());
            }
            EventMotion motion = new EventMotion(player.getPosX(), player.getPosY(), player.getPosZ(),
                    player.rotationYaw, player.rotationPitch, player.isOnGround());
            bus().post(motion);
            if (!motion.isCancel()) {
                player.connection.sendPacket(new CPlayerPacket(motion.getX(), motion.getY(), motion.getZ(),
                        motion.getYaw(), motion.getPitch(), motion.isOnGround()));
            }
        }
        if (world != null) {
            for (Entity entity : world.getAllEntities()) {
                if (entity != player) {
                    entity.tick();
                }
            }
        }
        standin.GameServer.getInstance().tick();
        if (rightClickDelayTimer > 0) {
            rightClickDelayTimer--;
        }
        if (currentScreen != null) {
            currentScreen.tick();
        }
    }

    public void runFrame() {
        if (framebuffer.framebufferWidth != mainWindow.getFramebufferWidth() || framebuffer.framebufferHeight != mainWindow.getFramebufferHeight()) {
            framebuffer.resize(mainWindow.getFramebufferWidth(), mainWindow.getFramebufferHeight(), IS_RUNNING_ON_MAC);
            if (currentScreen != null) {
                currentScreen.init(this, mainWindow.getScaledWidth(), mainWindow.getScaledHeight());
            }
        }
        framebuffer.bindFramebuffer(true);
        GL11.glClearColor(0.47f, 0.65f, 1f, 1f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        MatrixStack ms = new MatrixStack();
        if (player != null && world != null) {
            gameRenderer.setupCameraTransform(1);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            bus().post(new Render3DPosedEvent(new MatrixStack()));
            bus().post(worldRenderer);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            gameRenderer.setupOverlayRendering();
            bus().post(new EventRenderer2D(ms, EventRenderer2D.Type.PRE));
            bus().post(new RenderScoreBoardEvent(ms));
            bus().post(new EventRenderer2D(ms, EventRenderer2D.Type.POST));
        }
        gameRenderer.setupOverlayRendering();
        if (currentScreen != null) {
            currentScreen.render(ms, (int) mouseHelper.getScaledX(), (int) mouseHelper.getScaledY(), 1);
        }
        int w = framebuffer.framebufferWidth, h = framebuffer.framebufferHeight;
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, framebuffer.framebufferObject);
        GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, 0);
        GL30.glBlitFramebuffer(0, 0, w, h, 0, 0, w, h, GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        mainWindow.flipFrame();
        frames++;
        if (System.currentTimeMillis() - fpsTime >= 1000) {
            debugFPS = frames;
            frames = 0;
            fpsTime += 1000;
        }
    }

    public void displayGuiScreen(Screen screen) {
        if (currentScreen instanceof ContainerScreen && screen != currentScreen) {
            InventoryCloseEvent event = new InventoryCloseEvent();
            bus().post(event);
            if (event.isCancel()) {
                return;
            }
        }
        if (currentScreen != null) {
            currentScreen.onClose();
        }
        if (player != null) {
            player.openContainer = screen instanceof ContainerScreen<?> container ? container.getContainer() : player.container;
        }
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, mainWindow.getScaledWidth(), mainWindow.getScaledHeight());
        }
    }

    public void setWorld(ClientWorld world) {
        this.world = world;
        bus().post(new WorldLoadEvent());
        bus().post(new WorldChangeEvent());
    }

    public static void sendBreakblocktonuker(BlockPos pos) {
        instance.world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    public void rightClickMouse() {
        rightClickDelayTimer = 4;
        if (player != null && !player.getHeldItem(Hand.MAIN_HAND).isEmpty()) {
            playerController.processRightClick(player, world, Hand.MAIN_HAND);
        }
    }

    public static int getDebugFPS() {
        return debugFPS;
    }

    public ClientPlayNetHandler getConnection() {
        return player == null ? null : player.connection;
    }

    public ServerData getCurrentServerData() {
        return serverData;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public Framebuffer getFramebuffer() {
        return framebuffer;
    }

    public EntityRendererManager getRenderManager() {
        return renderManager;
    }
}
