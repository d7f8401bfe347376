/*
 * Keeps one process-wide list of live activities in creation order, filled and emptied by App's
 * lifecycle callbacks. Other code uses it to read the top activity, test whether an activity class
 * is open, or finish them all.
 */
package hx.resident.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理：App 通过 ActivityLifecycleCallbacks 在创建时压栈、销毁时出栈
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * 按创建顺序保存，最后一个为栈顶
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 压栈
     */
    void push(Activity activity) {
        // Removing first moves an activity that is already listed to the end instead of listing it
        // twice.
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * 出栈
     */
    void pop(Activity activity) {
        // Removing an activity that is not listed leaves the list unchanged.
        activities.remove(activity);
    }

    /**
     * @return 栈顶（最后创建且未销毁）的Activity，没有时为 null
     */
    public Activity getTop() {
        // An empty list gives null, so callers have to check the result.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 栈中是否有该类的Activity
     */
    public boolean exists(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // Only an exact class match counts: an activity of a subclass of cls does not.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束全部Activity
     */
    void finishAll() {
        // A copy is walked, since finishing may pop entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
