package client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartTest extends ClientTest {
    @Test
    void clientRegistersEveryModule() {
        assertEquals(79, client().getModuleManager().getModules().size());
    }
}
