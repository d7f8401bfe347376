/*
 * Wraps a single name, exposed only through its getter.
 */
package hx.resident.entity;

public class DoctorOption {
    private String name;//名称

    public String getName() {
        return name;
    }
}
