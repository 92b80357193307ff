package net.seldevia.log

import kotlin.reflect.KClass

object LoggerFactory {

    /**
     * The logger named by the class's JVM name.
     */
    @JvmStatic
    fun getLogger(forClass: KClass<*>): Logger = getLogger(forClass.java.name)

    /**
     * Each call makes a new Logger, but java.util.logging hands back one shared logger per name.
     */
    @JvmStatic
    fun getLogger(name: String): Logger = Logger(name)

}
