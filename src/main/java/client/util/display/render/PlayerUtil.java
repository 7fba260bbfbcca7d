package client.util.display.render;

public class PlayerUtil {
}
