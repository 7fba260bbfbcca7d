package client.events;

public class EventKey {
    private final int key;

    public EventKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public boolean isKeyDown(int k) {
        return k == key;
    }
}
