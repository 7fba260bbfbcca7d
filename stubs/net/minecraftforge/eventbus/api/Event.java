// Stand-in for Forge's eventbus Event: an empty base type.
package net.minecraftforge.eventbus.api;

public class Event {
}
