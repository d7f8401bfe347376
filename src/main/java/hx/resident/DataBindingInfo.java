/*
 * Empty class in the app package, with no fields or methods.
 */
package hx.resident;

public class DataBindingInfo {
}
