package client.main.module.impl.player;

import client.events.EventRenderer2D;
import client.main.module.api.Category;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.main.module.settings.impl.SliderSetting;
import client.main.other.litkautil.StopWatch;
import client.util.client.IMinecraft;
import client.util.display.render.font.Fonts;
import client.util.player.projections.ProjectionUtil;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

@ModuleRegister(name = "VulkanHelper", type = Category.Player, desc = "Угугага")
public class VulkanHelper extends client.main.module.api.Module {

    private final BooleanSetting lootOnElytra = new BooleanSetting("Лутать на Элитре", false);
    private final BooleanSetting showValuableLoot = new BooleanSetting("Показывать ценный лут", false);
    private final ModeListSetting shownLoot = new ModeListSetting("на что показывать",
            new BooleanSetting("Андромеды", true),
            new BooleanSetting("Пандоры", false),
            new BooleanSetting("Титана", false),
            new BooleanSetting("Аполлона", false),
            new BooleanSetting("Осириса", false),
            new BooleanSetting("Химеры", false),
            new BooleanSetting("Феникса", false),
            new BooleanSetting("Грани", false),
            new BooleanSetting("Тритона", false),
            new BooleanSetting("Гармонии", false),
            new BooleanSetting("Ехидны", false),
            new BooleanSetting("Дедала", false),
            new BooleanSetting("Отма к Сферам", false),
            new BooleanSetting("Душа", false),
            new BooleanSetting("Трапка", false),
            new BooleanSetting("Нез.Слиток", false),
            new BooleanSetting("Голова Дракона", false)
            .setVisible(() -> lootOnElytra.get())
    );
    private final SliderSetting itemRange = new SliderSetting("Дистанция до предмета", 30.0f, 5.0f, 50.0f, 1.0f);

    private final Set<ItemEntity> playedItems = new HashSet<>();

    public VulkanHelper() {
        addSettings(lootOnElytra, showValuableLoot,shownLoot, itemRange);
    }

    public StopWatch wait = new StopWatch();

    double savedYLevel = -1.0;
    boolean returning = false;
    ItemEntity targetItem = null;

    @Subscribe
    private void onDisplay(EventRenderer2D e) {
        if (!(e instanceof EventRenderer2D)) return;

        List<ItemEntity> items = mc.world.getEntitiesWithinAABB(
                ItemEntity.class,
                mc.player.getBoundingBox().grow(100),
                item -> true
        );

        List<ItemEntity> validItems = new ArrayList<>();

        for (ItemEntity item : items) {
            ItemStack stack = item.getItem();
            if (stack.getItem() == Items.PLAYER_HEAD) {
                validItems.add(item);
            }
            if (stack.getItem() == Items.ENCHANTED_GOLDEN_APPLE) {
                validItems.add(item);
            }
        }

        ItemEntity closestItem = null;
        double closestDistance = Double.MAX_VALUE;

        for (ItemEntity item : validItems) {
            double distance = mc.player.getDistance(item);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestItem = item;
            }
        }

        if (showValuableLoot.get()) {
            for (ItemEntity validItem : validItems) {
                String itemName = validItem.getItem().getDisplayName().getString();
                Vector3d vec3d = new Vector3d(validItem.getPosX(),
                        validItem.getPosY(),
                        validItem.getPosZ());
                Vector2f vec2f = ProjectionUtil.project(vec3d.x, vec3d.y, vec3d.z);

                float textWidth = Fonts.regular_medium.getWidth(itemName, 20);
                float fontHeight = Fonts.regular_medium.getHeight(20);

                float posX = vec2f.x - (textWidth / 2f);
                float posY = vec2f.y - (fontHeight / 2f);

                Fonts.regular_medium.drawText(e.getMatrixStack(), itemName, posX, posY, -65536, 20);
            }
        }

        // once the item is gone the way back still runs
        if (closestItem == null) closestItem = targetItem;
        if (lootOnElytra.get() && closestItem != null) {
            mc.player.setOnGround(false);
            double distance = mc.player.getDistance(closestItem);
                if (!closestItem.removed && distance <= itemRange.get().floatValue() && wait.isReached(0L) && closestItem.isOnGround()) {
                    // the height to return to is the one the looting started at
                    if (!returning) savedYLevel = mc.player.getPosY();
                    targetItem = closestItem;
                    Vector3d playerPos = mc.player.getPositionVec();
                    Vector3d itemPos = new Vector3d(closestItem.getPosX(), closestItem.getPosY(), closestItem.getPosZ());

                    Vector3d newPos = calculateSafePosition(playerPos, itemPos, distance);
                    if (newPos != null) {
                        BlockPos itemBlockPos = new BlockPos(newPos.x, newPos.y, newPos.z);
                        mc.player.setPosition(itemBlockPos.getX() + 0.5, itemBlockPos.getY(), itemBlockPos.getZ() + 0.5);
                        wait.reset();
                        returning = true;
                    }
                }

               
                if (returning && targetItem != null) {
                    double dist = mc.player.getDistance(targetItem);
                    if (dist < 0 || targetItem.removed) {
                        mc.player.setPosition(mc.player.getPosX(), savedYLevel, mc.player.getPosZ());
                        returning = false;
                        savedYLevel = -1.0;
                        targetItem = null;
                    }
                }
        }
    }

    private Vector3d calculateSafePosition(Vector3d playerPos, Vector3d itemPos, double distance) {
        // Конвертируем Vector3d в BlockPos
        BlockPos start = new BlockPos(playerPos.x, playerPos.y, playerPos.z);
        BlockPos goal = new BlockPos(itemPos.x, itemPos.y, itemPos.z);

        // Создаем A* pathfinder
        AStarPathfinder pathfinder = new AStarPathfinder();
        List<BlockPos> path = pathfinder.findPath(start, goal, itemRange.get().intValue());

        if (path != null && !path.isEmpty()) {
            // Умеренное продвижение к цели (берем позицию на пути)
            BlockPos nextPos = path.get(0); // Берем первый блок из пути
            // Конвертируем обратно в Vector3d
            return new Vector3d(nextPos.getX() + 0.5, nextPos.getY(), nextPos.getZ() + 0.5);
        }

        return null; // Если путь не найден
    }

    // A* Pathfinding с ограничением по дистанции
    private class AStarPathfinder {
        private class Node {
            BlockPos pos;
            Node parent;
            double gCost; // Стоимость до старта
            double hCost; // Эвристика до цели
            double fCost; // Общая стоимость

            Node(BlockPos pos, Node parent, double gCost, double hCost) {
                this.pos = pos;
                this.parent = parent;
                this.gCost = gCost;
                this.hCost = hCost;
                this.fCost = gCost + hCost;
            }
        }

        public List<BlockPos> findPath(BlockPos start, BlockPos goal, int maxDistance) {
            PriorityQueue<Node> openList = new PriorityQueue<>(Comparator.comparingDouble(n -> n.fCost));
            Set<BlockPos> closedList = new HashSet<>();

            // Начальный узел
            Node startNode = new Node(start, null, 0, manhattanDistance(start, goal));
            openList.add(startNode);

            while (!openList.isEmpty()) {
                Node current = openList.poll();

                if (current.pos.equals(goal)) {
                    return reconstructPath(current);
                }

                closedList.add(current.pos);

                // Проверяем соседние блоки (в 3D)
                for (BlockPos neighbor : getNeighbors(current.pos)) {
                    if (closedList.contains(neighbor)) {
                        continue;
                    }

                    // Проверяем ограничение по дистанции
                    if (manhattanDistance(start, neighbor) > maxDistance) {
                        continue;
                    }

                    double tentativeGCost = current.gCost + 1; // Шаг +1

                    Node neighborNode = new Node(neighbor, current, tentativeGCost, manhattanDistance(neighbor, goal));

                    if (openList.stream().noneMatch(n -> n.pos.equals(neighbor) && n.fCost <= neighborNode.fCost)) {
                        openList.add(neighborNode);
                    }
                }
            }

            return null; // Путь не найден
        }

        private List<BlockPos> reconstructPath(Node node) {
            List<BlockPos> path = new ArrayList<>();
            while (node != null) {
                path.add(node.pos);
                node = node.parent;
            }
            Collections.reverse(path);
            // Берем только первый блок после старта
            return path.size() > 1 ? path.subList(1, Math.min(2, path.size())) : path;
        }

        private List<BlockPos> getNeighbors(BlockPos pos) {
            List<BlockPos> neighbors = new ArrayList<>();
            int[][] directions = {
                    {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, // По X и Z
                    {0, 1, 0}, {0, -1, 0} // По Y (вверх/вниз)
            };

            for (int[] dir : directions) {
                BlockPos neighbor = pos.add(dir[0], dir[1], dir[2]);
                if (isWalkable(neighbor)) {
                    neighbors.add(neighbor);
                }
            }
            return neighbors;
        }

        private boolean isWalkable(BlockPos pos) {
            // Проверяем, можно ли встать в этом блоке (свободное пространство)
            BlockState state = IMinecraft.mc.world.getBlockState(pos);
            BlockState stateAbove = IMinecraft.mc.world.getBlockState(pos.up());
            return !state.getMaterial().blocksMovement() && !stateAbove.getMaterial().blocksMovement();
        }

        private double manhattanDistance(BlockPos a, BlockPos b) {
            return Math.abs(a.getX() - b.getX()) + Math.abs(a.getY() - b.getY()) + Math.abs(a.getZ() - b.getZ());
        }
    }

}
