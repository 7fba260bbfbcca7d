// Stand-in for Minecraft 1.16.5's Entity: position, motion, rotation and box, no physics of its own.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    public final World world;
    private final float width, height;
    private double posX, posY, posZ;
    public double prevPosX, prevPosZ, lastTickPosX, lastTickPosY, lastTickPosZ;
    public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
    public Vector3d motion = new Vector3d(0, 0, 0);
    protected boolean onGround;
    public boolean removed;
    public int ticksExisted;

    public Entity(World world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public void tick() {
        prevPosX = lastTickPosX = posX;
        lastTickPosY = posY;
        prevPosZ = lastTickPosZ = posZ;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        ticksExisted++;
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueID() {
        return uuid;
    }

    /**
     * Named after the simple class name with "Entity" removed, so ZombieEntity gives "Zombie";
     * Minecraft takes the name from the entity type instead.
     */
    public ITextComponent getName() {
        return new StringTextComponent(getClass().getSimpleName().replace("Entity", ""));
    }

    public boolean isAlive() {
        return !removed;
    }

    public void remove() {
        removed = true;
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public double getPosZ() {
        return posZ;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public BlockPos getPosition() {
        return new BlockPos(posX, posY, posZ);
    }

    public Vector3d getPositionVec() {
        return new Vector3d(posX, posY, posZ);
    }

    public float getHeight() {
        return height;
    }

    public float getEyeHeight() {
        return height * 0.85f;
    }

    public Vector3d getEyePosition(float partialTicks) {
        return new Vector3d(lastTickPosX + (posX - lastTickPosX) * partialTicks,
                lastTickPosY + (posY - lastTickPosY) * partialTicks + getEyeHeight(),
                lastTickPosZ + (posZ - lastTickPosZ) * partialTicks);
    }

    public Vector3d getLookVec() {
        double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(posX - width / 2, posY, posZ - width / 2,
                posX + width / 2, posY + height, posZ + width / 2);
    }

    public double getDistanceSq(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public float getDistance(Entity e) {
        return (float) Math.sqrt(getDistanceSq(e.posX, e.posY, e.posZ));
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /**
     * Only the block at the feet position counts here, with no fluid-state or bounding-box check
     * as in Minecraft.
     */
    public boolean isInWater() {
        return world.getBlockState(getPosition()).getBlock() == Blocks.WATER;
    }

    public void setMotion(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    public void setVelocity(double x, double y, double z) {
        setMotion(x, y, z);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + posX + ", y=" + posY
                + ", z=" + posZ + "]";
    }
}
