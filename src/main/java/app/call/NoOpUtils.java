/*
 * Holds a single static method whose body does nothing when called.
 */
package app.call;

public abstract class NoOpUtils
{

    public static void noop()
    {
    }
}
