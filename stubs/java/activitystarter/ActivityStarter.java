// Stand-in for the ActivityStarter runtime (com.marcinmoskala.activitystarter, not served by the
// registry): only the members this app calls. fill() hands the activity to its generated
// <ActivityClass>Starter.fill(activity, bundle), when that class exists.
package activitystarter;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void fill(Activity activity, Bundle savedInstanceState) {
        Class<?> targetClass = activity.getClass();
        Class<?> starter;
        try {
            starter = Class.forName(targetClass.getName() + "Starter", true, targetClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        Method fill;
        try {
            fill = starter.getMethod("fill", targetClass, Bundle.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            fill.invoke(null, activity, savedInstanceState);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
