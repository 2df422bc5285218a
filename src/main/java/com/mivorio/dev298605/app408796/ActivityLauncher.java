/*
 * Starts a new screen from an owner activity, either from a ready intent or from a class name
 * relative to the app package. Both intent paths call ProGuardHelper.prepareActivityStart and then
 * hand the owner and intent to ProGuardHelper.activityStarting inside a PendingActivityStart. A
 * named class that is not an Activity is created instead, and its runIntent methods are called
 * with the owner.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void launchIntent(final Activity owner, final Intent intent) {
		ProGuardHelper.prepareActivityStart();
		ProGuardHelper.activityStarting(owner, new PendingActivityStart(owner, intent));
    }

    /**
     * className is taken as relative to the app package: "Foo" in package "a.b" becomes "a.b.Foo".
     * androidClassName is not used.
     */
    public static void launchActivityByName(final Activity owner, final String className, final String androidClassName) {
        final String fullClassName = owner.getPackageName() + '.' + className;

        try {
            final Class theClass = Class.forName(fullClassName);

            // Activity subclasses go through an intent; any other class is handled as a plain
            // object that exposes runIntent methods.
            if (Activity.class.isAssignableFrom(theClass)) {
                final Intent theIntent = new Intent(owner, theClass);
                // If that activity already sits in the task, CLEAR_TOP closes the activities above
                // it rather than stacking another copy.
                theIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ProGuardHelper.prepareActivityStart();
                ProGuardHelper.activityStarting(owner, new PendingActivityStart(owner, theIntent));
            } else {
                // Needs an accessible no-argument constructor; otherwise InstantiationException or
                // IllegalAccessException ends the method with no effect.
                final Object instance = theClass.newInstance();
                for (final Method method : theClass.getDeclaredMethods()) {
                    // Each declared method with this name is invoked, inherited ones are not, and
                    // the owner is passed as the only argument.
                    if (method.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent is dropped, and the loop goes
                            // on to any further matches.
                            method.invoke(instance, owner);
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
    }
}
