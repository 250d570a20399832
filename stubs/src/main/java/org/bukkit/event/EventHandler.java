// Stand-in for org.bukkit.event.EventHandler (Bukkit 1.8.8 API): marks the methods registerEvents calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	boolean ignoreCancelled() default false;
}
