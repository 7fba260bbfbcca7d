package client.events;

public class EventUpdate {
}
