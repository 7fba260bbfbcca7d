package client.main.other.litkautil;

public class StopWatch extends client.util.math.StopWatch {
}
