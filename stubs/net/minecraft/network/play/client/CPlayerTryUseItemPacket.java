// Stand-in for Minecraft 1.16.5's CPlayerTryUseItemPacket: use of the item in a hand.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;
import net.minecraft.util.Hand;

public record CPlayerTryUseItemPacket(Hand hand) implements IPacket<Object> {
}
