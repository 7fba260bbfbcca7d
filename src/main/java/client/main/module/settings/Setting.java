package client.main.module.settings;

import java.util.function.Supplier;

public abstract class Setting<T> {
    private final String name;
    protected T value;
    public Supplier<Boolean> visible = () -> true;

    protected Setting(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public Setting<T> setVisible(Supplier<Boolean> visible) {
        this.visible = visible;
        return this;
    }
}
