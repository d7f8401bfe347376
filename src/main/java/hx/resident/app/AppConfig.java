/*
 * Holds compile-time constants for social sign-in and push registration, grouped by service. The
 * class has no methods or state, so other code reads these fields directly and nothing here runs.
 */
package hx.resident.app;

public class AppConfig {
    public static final String WX_ID = "YOUR_WX_APP_ID";//微信id
    public static final String SINA_ID = "YOUR_SINA_APP_ID";//sina id
    /**
     * The scope is a single comma-separated string built by concatenation, so a new permission
     * needs its own comma to stay separate from its neighbours.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";//sina scope
    public static final String QQ_ID = "YOUR_QQ_APP_ID";//qq id

    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID"; /*魅族*/
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY"; /*魅族*/
    /**
     * Each push group carries its own long business ID, and no two groups share a value.
     */
    public static final long MZ_PUSH_BUZID = 6690L; /*魅族*/

    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";/*小米*/
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";/*小米*/
    public static final long XM_PUSH_BUZID = 6689L; /*小米*/

    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";/*华为*/
    /**
     * Unlike the other push groups, this one has an app ID but no app key constant.
     */
    public static final long HW_PUSH_BUZID = 6688L; /*华为*/

    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID"; /*vivo*/
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY"; /*vivo*/
    public static final long VIVO_PUSH_BUZID = 5224L; /*vivo*/
}
