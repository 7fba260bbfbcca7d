package client.events;

public class JumpEvent {
}
