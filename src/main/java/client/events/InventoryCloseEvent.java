package client.events;

public class InventoryCloseEvent extends CancelEvent {
}
