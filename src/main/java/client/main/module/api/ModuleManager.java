package client.main.module.api;

import client.events.EventKey;
import client.main.Client;
import client.main.module.impl.combat.AntiBot;
import client.main.module.impl.combat.AutoSwap;
import client.main.module.impl.combat.AutoTotem;
import client.main.module.impl.combat.CrystalAura;
import client.main.module.impl.combat.EntityBox;
import client.main.module.impl.combat.KillAura;
import client.main.module.impl.combat.NoFriendHurt;
import client.main.module.impl.combat.PotionThrower;
import client.main.module.impl.combat.ProjectileAssist;
import client.main.module.impl.combat.TriggerBot;
import client.main.module.impl.combat.Velocity;
import client.main.module.impl.misc.AhHelper;
import client.main.module.impl.misc.AncientXray;
import client.main.module.impl.misc.AutoBuy;
import client.main.module.impl.misc.AutoDuelRW;
import client.main.module.impl.misc.BetterMinecraft;
import client.main.module.impl.misc.ClientSounds;
import client.main.module.impl.misc.ContainerESP;
import client.main.module.impl.misc.DiscordRPC;
import client.main.module.impl.misc.ElytraHelper;
import client.main.module.impl.misc.FunTimeHelper;
import client.main.module.impl.misc.HolyWorldHelper;
import client.main.module.impl.misc.ItemScroller;
import client.main.module.impl.misc.NameProtect;
import client.main.module.impl.misc.Nuker;
import client.main.module.impl.misc.Optimization;
import client.main.module.impl.misc.PotionCombiner;
import client.main.module.impl.misc.ScoreboardHP;
import client.main.module.impl.misc.Theme;
import client.main.module.impl.misc.Xray;
import client.main.module.impl.movement.ElytraExploit;
import client.main.module.impl.movement.ElytraFly;
import client.main.module.impl.movement.Elytratarget;
import client.main.module.impl.movement.Flight;
import client.main.module.impl.movement.GuiMove;
import client.main.module.impl.movement.NoSlow;
import client.main.module.impl.movement.NoSneaking;
import client.main.module.impl.movement.SafeWalk;
import client.main.module.impl.movement.Speed;
import client.main.module.impl.movement.Spider;
import client.main.module.impl.movement.Sprint;
import client.main.module.impl.movement.Strafe;
import client.main.module.impl.movement.Targetstrafe;
import client.main.module.impl.movement.Timer;
import client.main.module.impl.player.AirStuck;
import client.main.module.impl.player.AutoAccept;
import client.main.module.impl.player.AutoTool;
import client.main.module.impl.player.Blink;
import client.main.module.impl.player.ChatHelper;
import client.main.module.impl.player.ChestStealer;
import client.main.module.impl.player.ClickFriend;
import client.main.module.impl.player.ClickPearl;
import client.main.module.impl.player.FreeCam;
import client.main.module.impl.player.NoDelay;
import client.main.module.impl.player.NoPush;
import client.main.module.impl.player.SDuelConnect;
import client.main.module.impl.player.TargetPearl;
import client.main.module.impl.player.VulkanHelper;
import client.main.module.impl.visuals.Arrows;
import client.main.module.impl.visuals.AspectRatio;
import client.main.module.impl.visuals.BaseFinder;
import client.main.module.impl.visuals.ChinaHat;
import client.main.module.impl.visuals.ChunkAnimator;
import client.main.module.impl.visuals.Crosshair;
import client.main.module.impl.visuals.CustomHand;
import client.main.module.impl.visuals.CustomWorld;
import client.main.module.impl.visuals.Gamma;
import client.main.module.impl.visuals.GlassHand;
import client.main.module.impl.visuals.GlowESP;
import client.main.module.impl.visuals.HUD;
import client.main.module.impl.visuals.JumpCircle;
import client.main.module.impl.visuals.NameTags;
import client.main.module.impl.visuals.NoRender;
import client.main.module.impl.visuals.Particles;
import client.main.module.impl.visuals.Projectiles;
import client.main.module.impl.visuals.SeeInvisibles;
import client.main.module.impl.visuals.ShulkerShower;
import client.main.module.impl.visuals.SpinBot;
import client.main.module.impl.visuals.Trails;
import client.util.display.render.font.Font;

import com.google.common.eventbus.Subscribe;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleManager {
    private final List<Module> modules = new CopyOnWriteArrayList<>();

    ChatHelper chatHelper;
    EntityBox entityBox;
    PotionThrower potionThrower;
    AirStuck airStuck;

    KillAura Aura;
    AutoSwap autoSwap;
    AutoTotem autoTotem;
    NoFriendHurt noFriendHurt;
    ProjectileAssist projectileAssist;
    TriggerBot triggerBot;
    CrystalAura crystalAura;
    Velocity velocity;
    AntiBot antiBot;
    Sprint sprint;
    Strafe strafe;
    NoSlow noSlow;
    NoSneaking noSneaking;
    GuiMove screenWalk;
    SafeWalk safeWalk;
    ElytraExploit elytraExploit;
    ElytraFly elytraFly;
    Speed speed;
    Timer timer;
    Spider spider;
    Flight flight;
    Elytratarget elytratarget;
    Projectiles projectiles;
    NoRender noRender;
    Particles particles;
    NameTags entityESP;
    SeeInvisibles seeInvisibles;
    HUD hud;
    Arrows arrows;
    CustomWorld customWorld;
    CustomHand customHand;
    Trails cosmetic;
    ChunkAnimator chunkAnimator;
    GlowESP glowESP;
    Gamma gamma;
    GlassHand glassHand;
    SpinBot spinBot;
    ChinaHat chinaHat;
    JumpCircle jumpCircle;
    ClickPearl clickPearl;
    AutoTool autoTool;
    FreeCam freeCam;
    ChestStealer chestStealer;
    ClickFriend clickFriend;
    SDuelConnect sDuelConnect;
    NoPush noPush;
    AutoAccept autoAccept;
    Blink blink;
    NameProtect nameProtect;
    Optimization optimization;
    AhHelper ahHelper;
    ContainerESP containerESP;
    Xray xray;
    Theme theme;
    Nuker nuker;
    ClientSounds clientSounds;
    ScoreboardHP scoreboardHP;
    FunTimeHelper funTimeHelper;
    ElytraHelper elytraHelper;
    ItemScroller itemScroller;
    NoDelay noDelay;
    AutoDuelRW autoDuelRW;
    PotionCombiner potionCombiner;
    HolyWorldHelper holyWorldHelper;
    AncientXray ancientXray;
    BetterMinecraft betterMinecraft;
    Crosshair crosshair;
    AspectRatio aspectRatio;
    Targetstrafe targetstrafe;
    AutoBuy autoBuy;

    TargetPearl targetPearl;

    VulkanHelper vulkanHelper;

    ShulkerShower shulkerShower;

    public void init() {
        registerAll(
                chatHelper = new ChatHelper(), entityBox = new EntityBox(),
                potionThrower = new PotionThrower(), Aura = new KillAura(),
                autoSwap = new AutoSwap(), autoTotem = new AutoTotem(),
                noFriendHurt = new NoFriendHurt(), projectileAssist = new ProjectileAssist(),
                targetPearl = new TargetPearl(),
                triggerBot = new TriggerBot(),
                crystalAura = new CrystalAura(),
                velocity = new Velocity(), antiBot = new AntiBot(), airStuck = new AirStuck(), sprint = new Sprint(), strafe = new Strafe(Aura), safeWalk = new SafeWalk(),
                noSneaking = new NoSneaking(), elytraFly = new ElytraFly(), speed = new Speed(), screenWalk = new GuiMove(), elytraExploit = new ElytraExploit(), timer = new Timer(),
                spider = new Spider(), flight = new Flight(), noSlow = new NoSlow(), elytratarget = new Elytratarget(), jumpCircle = new JumpCircle(),
                projectiles = new Projectiles(), noRender = new NoRender(), arrows = new Arrows(), entityESP = new NameTags(), particles = new Particles(),
                hud = new HUD(), shulkerShower = new ShulkerShower(), customWorld = new CustomWorld(), seeInvisibles = new SeeInvisibles(), customHand = new CustomHand(),
                cosmetic = new Trails(), chunkAnimator = new ChunkAnimator(), gamma = new Gamma(), glassHand = new GlassHand(), spinBot = new SpinBot(), chinaHat = new ChinaHat(),
                clickPearl = new ClickPearl(), chestStealer = new ChestStealer(), autoTool = new AutoTool(), freeCam = new FreeCam(), sDuelConnect = new SDuelConnect(), clickFriend = new ClickFriend(),
                noPush = new NoPush(), blink = new Blink(), autoAccept = new AutoAccept(), nameProtect = new NameProtect(), containerESP = new ContainerESP(), xray = new Xray(), ahHelper = new AhHelper(), optimization = new Optimization(),
                clientSounds = new ClientSounds(), scoreboardHP = new ScoreboardHP(), elytraHelper = new ElytraHelper(), funTimeHelper = new FunTimeHelper(), itemScroller = new ItemScroller(), nuker = new Nuker(), autoDuelRW = new AutoDuelRW(), noDelay = new NoDelay(), potionCombiner = new PotionCombiner(),
                new BaseFinder(), new DiscordRPC(), glowESP = new GlowESP(),
                ancientXray = new AncientXray(), holyWorldHelper = new HolyWorldHelper(), betterMinecraft = new BetterMinecraft(), aspectRatio = new AspectRatio(), crosshair = new Crosshair(), targetstrafe = new Targetstrafe(), autoBuy = new AutoBuy(), vulkanHelper = new VulkanHelper(), theme = new Theme()
        );
        Client.getInstance().getEventBus().register(this);
    }

    private void registerAll(Module... modules) {
        Arrays.sort(modules, Comparator.comparing(Module::getName));
        this.modules.addAll(List.of(modules));
    }

    public List<Module> getSorted(Font font, float size) {
        return modules.stream().sorted((f1, f2) -> Float.compare(font.getWidth(f2.getName(), size), font.getWidth(f1.getName(), size))).toList();
    }

    @Subscribe
    private void onKey(EventKey e) {
        modules.forEach(module -> {
            if (module.getBind() == e.getKey()) {
                module.toggle();
            }
        });
    }

    public List<Module> getModules() {
        return modules;
    }

    public ChatHelper getChatHelper() {
        return chatHelper;
    }

    public EntityBox getEntityBox() {
        return entityBox;
    }

    public PotionThrower getPotionThrower() {
        return potionThrower;
    }

    public AirStuck getAirStuck() {
        return airStuck;
    }

    public KillAura getAura() {
        return Aura;
    }

    public AutoSwap getAutoSwap() {
        return autoSwap;
    }

    public AutoTotem getAutoTotem() {
        return autoTotem;
    }

    public NoFriendHurt getNoFriendHurt() {
        return noFriendHurt;
    }

    public ProjectileAssist getProjectileAssist() {
        return projectileAssist;
    }

    public TriggerBot getTriggerBot() {
        return triggerBot;
    }

    public CrystalAura getCrystalAura() {
        return crystalAura;
    }

    public Velocity getVelocity() {
        return velocity;
    }

    public AntiBot getAntiBot() {
        return antiBot;
    }

    public Sprint getSprint() {
        return sprint;
    }

    public Strafe getStrafe() {
        return strafe;
    }

    public NoSlow getNoSlow() {
        return noSlow;
    }

    public NoSneaking getNoSneaking() {
        return noSneaking;
    }

    public GuiMove getScreenWalk() {
        return screenWalk;
    }

    public SafeWalk getSafeWalk() {
        return safeWalk;
    }

    public ElytraExploit getElytraExploit() {
        return elytraExploit;
    }

    public ElytraFly getElytraFly() {
        return elytraFly;
    }

    public Speed getSpeed() {
        return speed;
    }

    public Timer getTimer() {
        return timer;
    }

    public Spider getSpider() {
        return spider;
    }

    public Flight getFlight() {
        return flight;
    }

    public Elytratarget getElytratarget() {
        return elytratarget;
    }

    public Projectiles getProjectiles() {
        return projectiles;
    }

    public NoRender getNoRender() {
        return noRender;
    }

    public Particles getParticles() {
        return particles;
    }

    public NameTags getEntityESP() {
        return entityESP;
    }

    public SeeInvisibles getSeeInvisibles() {
        return seeInvisibles;
    }

    public HUD getHud() {
        return hud;
    }

    public Arrows getArrows() {
        return arrows;
    }

    public CustomWorld getCustomWorld() {
        return customWorld;
    }

    public CustomHand getCustomHand() {
        return customHand;
    }

    public Trails getCosmetic() {
        return cosmetic;
    }

    public ChunkAnimator getChunkAnimator() {
        return chunkAnimator;
    }

    public GlowESP getGlowESP() {
        return glowESP;
    }

    public Gamma getGamma() {
        return gamma;
    }

    public GlassHand getGlassHand() {
        return glassHand;
    }

    public SpinBot getSpinBot() {
        return spinBot;
    }

    public ChinaHat getChinaHat() {
        return chinaHat;
    }

    public JumpCircle getJumpCircle() {
        return jumpCircle;
    }

    public ClickPearl getClickPearl() {
        return clickPearl;
    }

    public AutoTool getAutoTool() {
        return autoTool;
    }

    public FreeCam getFreeCam() {
        return freeCam;
    }

    public ChestStealer getChestStealer() {
        return chestStealer;
    }

    public ClickFriend getClickFriend() {
        return clickFriend;
    }

    public SDuelConnect getSDuelConnect() {
        return sDuelConnect;
    }

    public NoPush getNoPush() {
        return noPush;
    }

    public AutoAccept getAutoAccept() {
        return autoAccept;
    }

    public Blink getBlink() { return blink; }

    public NameProtect getNameProtect() { return nameProtect; }

    public Optimization getOptimization() {
        return optimization;
    }

    public AhHelper getAhHelper() {
        return ahHelper;
    }

    public ContainerESP getContainerESP() {
        return containerESP;
    }

    public Xray getXray() {
        return xray;
    }

    public Theme getTheme() {
        return theme;
    }

    public Nuker getNuker() {
        return nuker;
    }

    public ClientSounds getClientSounds() {
        return clientSounds;
    }

    public ScoreboardHP getScoreboardHP() {
        return scoreboardHP;
    }

    public FunTimeHelper getFunTimeHelper() {
        return funTimeHelper;
    }

    public ElytraHelper getElytraHelper() {
        return elytraHelper;
    }

    public ItemScroller getItemScroller() {
        return itemScroller;
    }

    public NoDelay getNoDelay() {
        return noDelay;
    }

    public AutoDuelRW getAutoDuelRW() {
        return autoDuelRW;
    }

    public PotionCombiner getPotionCombiner() {
        return potionCombiner;
    }

    public HolyWorldHelper getHolyWorldHelper() {
        return holyWorldHelper;
    }

    public AncientXray getAncientXray() {
        return ancientXray;
    }

    public BetterMinecraft getBetterMinecraft() {
        return betterMinecraft;
    }

    public Crosshair getCrosshair() {
        return crosshair;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public Targetstrafe getTargetstrafe() {
        return targetstrafe;
    }

    public AutoBuy getAutoBuy() {
        return autoBuy;
    }

    public TargetPearl getTargetPearl() {
        return targetPearl;
    }

    public VulkanHelper getVulkanHelper() {
        return vulkanHelper;
    }

    public ShulkerShower getShulkerShower() {
        return shulkerShower;
    }
}
