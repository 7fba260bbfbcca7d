package client.events;

public class NoSlowEvent extends CancelEvent {
}
