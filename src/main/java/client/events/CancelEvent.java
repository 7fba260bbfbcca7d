package client.events;

public class CancelEvent {
    private boolean cancel;

    public void cancel() {
        cancel = true;
    }

    public boolean isCancel() {
        return cancel;
    }
}
