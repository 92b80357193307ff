package net.seldevia.log.quarkus;

import com.oracle.svm.core.annotate.Substitute;
import com.oracle.svm.core.annotate.TargetClass;

import kotlin.reflect.KClass;

import net.seldevia.log.Logger;
import net.seldevia.log.LoggerFactory;

// Native image substitution: looks up the logger by the class's qualified name
@TargetClass(LoggerFactory.class)
final class Target_net_seldevia_log_LoggerFactory {

    /**
     * Replaces the KClass overload in the native image and delegates to the String overload.
     */
    @Substitute
    public static Logger getLogger(KClass<?> forClass) {
        // qualifiedName is null for local or anonymous classes.
        return LoggerFactory.getLogger(forClass.getQualifiedName());
    }

}
