/*
 * An interface with one method, which turns a value of type T into a String.
 */
package library.version;

public interface Formatter<T> {
    String format(T t);
}
