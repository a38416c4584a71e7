/*
 * A single public static field holding an InstanceHolder; it is null until a caller assigns it.
 */
package core.instance;

public class InstanceHolder {

    public static InstanceHolder instance;
}
