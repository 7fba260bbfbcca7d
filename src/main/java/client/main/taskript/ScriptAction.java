/*
 * A callback with no arguments and no result, usable as a lambda.
 */
package client.main.taskript;

@FunctionalInterface
public interface ScriptAction {
    void perform();
}
