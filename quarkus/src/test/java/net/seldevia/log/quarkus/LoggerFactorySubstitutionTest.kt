/*
 * Checks that the substitute LoggerFactory names a logger after the class's fully qualified JVM
 * name.
 */
package net.seldevia.log.quarkus

import kotlin.test.Test
import kotlin.test.assertEquals

class LoggerFactorySubstitutionTest {

    @Test
    fun looksUpLoggerByQualifiedName() {
        assertEquals("net.seldevia.log.quarkus.LoggerFactorySubstitutionTest",
            Target_net_seldevia_log_LoggerFactory.getLogger(LoggerFactorySubstitutionTest::class).name)
    }
}
