package client.events;

public class WorldLoadEvent {
}
