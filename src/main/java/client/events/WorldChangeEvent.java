package client.events;

public class WorldChangeEvent {
}
