/*
 * Holds the app's custom permission names as string constants, grouped under the nested permission
 * class for code that must request or check them.
 */
package hx.resident;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String PROCESS_PUSH_MSG = "hx.resident.permission.PROCESS_PUSH_MSG";

    public static final java.lang.String MIPUSH_RECEIVE = "hx.resident.permission.MIPUSH_RECEIVE";

    public static final java.lang.String C2D_MESSAGE = "hx.resident.permission.C2D_MESSAGE";

    public static final java.lang.String MESSAGE = "hx.resident.push.permission.MESSAGE";

  }
}
