/*
 * Fixed display labels for the morning and afternoon reservation slots.
 */
package hx.resident.entity;

public class ReserveTime {

    public final static String TIME_AM = "上午 (09:00-12:00)";
    public final static String TIME_PM = "下午 (14:00-18:00)";

}
