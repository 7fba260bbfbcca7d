package client.events;

public class TickEvent {
}
