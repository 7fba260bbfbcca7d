package client.main.module.api;

public enum Category {


    Combat("Combat", "a"),

    Movement("Motion", "b"),
    Visual("Render", "d"),
    Player("Player", "c"),
    Misc("Other", "e");

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    private final String name, icon;

    Category(final String name, final String icon) {
        this.name = name;
        this.icon = icon;
    }
}
