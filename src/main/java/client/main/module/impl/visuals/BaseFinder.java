package client.main.module.impl.visuals;

import client.events.EventKey;
import client.events.Render3DPosedEvent;
import client.main.module.api.Category;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BindSetting;
import client.main.other.litkautil.StopWatch;
import client.util.display.render.ColorUtil;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SaplingBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.optifine.render.RenderUtils;

@ModuleRegister(name = "BaseFinder", type = Category.Visual)
public class BaseFinder extends client.main.module.api.Module {

    private final BindSetting scanButton = new BindSetting("Кнопка скана", -1); // -1 = не привязана
    private List<BlockPos> highlightedBlocks = new ArrayList<>(); // Список блоков для обводки


    public BaseFinder() {
        addSettings(scanButton);
    }

    public StopWatch wait = new StopWatch();

    @Subscribe
    private void onRender(Render3DPosedEvent e) {
        System.out.println("[DEBUG] Render3DPosedEvent получен");
        for (BlockPos pos : highlightedBlocks) {
            RenderUtils.drawBlockBox(pos, ColorUtil.getColor(1));
        }
    }

    @Subscribe
    private void onEventKey(EventKey e) {
        System.out.println("Key pressed: " + e.getKey()); // Логируем нажатие

        if (e.getKey() == scanButton.get()) {
            System.out.println("Scan key matched! Starting scan...");
            scanBlocks();
            if (highlightedBlocks.isEmpty()) {
                print("Баз не найдено");
            }else {
                print("Найдено блоков: " + highlightedBlocks.size());
            }
        }
    }

    private void scanBlocks() {
        highlightedBlocks.clear(); // Очищаем предыдущие блоки
        BlockPos playerPos = mc.player.getPosition();
        int requiredDifference = 8; // Минимальная разница освещенности

        // Сканируем блоки вокруг игрока

        for (int x = -64; x <= 64; x++) {
            for (int y = -80; y <= 30; y++) {
                for (int z = -64; z <= 64; z++) {
                    BlockPos pos = playerPos.add(x, y, z);

                    if (shouldHighlightBlock(pos, requiredDifference)) {
                        highlightedBlocks.add(pos);
                        print("Checking pos: " + pos + ", added: " + shouldHighlightBlock(pos, requiredDifference));
                    }
                }
            }
        }
    }

    private boolean shouldHighlightBlock(BlockPos pos, int requiredDifference) {
        int currentLight = mc.world.getLight(pos);

        // Проверяем соседние блоки по осям X, Y, Z
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.offset(dir);
            int neighborLight = mc.world.getLight(neighborPos);
            if (Math.abs(currentLight - neighborLight) >= requiredDifference) {
                return !isNearLava(pos) && !isSurfaceBlockAbove(pos);
            }
        }
        return false;
    }

    private boolean isNearLava(BlockPos pos) {
        int radius = 3;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = pos.add(x, y, z);
                    Block block = mc.world.getBlockState(checkPos).getBlock();
                    if (block == Blocks.LAVA) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isSurfaceBlockAbove(BlockPos pos) {
        Block blockAbove = mc.world.getBlockState(pos.up()).getBlock();
        return blockAbove == Blocks.DIRT || blockAbove == Blocks.GRASS_BLOCK || blockAbove == Blocks.WATER || blockAbove == Blocks.GRASS || blockAbove == Blocks.COARSE_DIRT || blockAbove == Blocks.SNOW || blockAbove == Blocks.SAND || blockAbove == Blocks.SANDSTONE || blockAbove == Blocks.GRAVEL || blockAbove == Blocks.PODZOL || blockAbove == Blocks.RED_SAND || blockAbove == Blocks.MYCELIUM || blockAbove == Blocks.TERRACOTTA || blockAbove == Blocks.AIR ||
                blockAbove == Blocks.ICE || blockAbove == Blocks.SNOW_BLOCK || blockAbove == Blocks.LILAC || blockAbove == Blocks.CLAY || blockAbove == Blocks.OAK_LOG || blockAbove == Blocks.BIRCH_LOG || blockAbove == Blocks.SPRUCE_LOG || blockAbove == Blocks.JUNGLE_LOG || blockAbove == Blocks.ACACIA_LOG || blockAbove == Blocks.DARK_OAK_LOG || blockAbove == Blocks.STRIPPED_OAK_LOG || blockAbove == Blocks.STRIPPED_BIRCH_LOG || blockAbove == Blocks.STRIPPED_SPRUCE_LOG || blockAbove == Blocks.STRIPPED_JUNGLE_LOG || blockAbove == Blocks.STRIPPED_ACACIA_LOG || blockAbove == Blocks.STRIPPED_DARK_OAK_LOG || blockAbove instanceof FlowerBlock || blockAbove instanceof SaplingBlock || blockAbove instanceof LeavesBlock;
    }

}
