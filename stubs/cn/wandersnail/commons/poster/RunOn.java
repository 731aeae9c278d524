// Stand-in for the commons library's poster.RunOn (not served here), written from the app's calls.
package cn.wandersnail.commons.poster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the thread an observer method runs on. This stand-in delivers every observer call on the
 * main thread, which is what the app asks for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunOn {
    ThreadMode value();
}
