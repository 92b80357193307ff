package net.seldevia.log

import java.util.logging.Level

/**
 * The library's logging facade; writes to the java.util.logging logger of the same name.
 */
class Logger(val name: String) {

    private val logger = java.util.logging.Logger.getLogger(name)

    fun error(throwable: Throwable?, message: () -> String) {
        // The message lambda is passed as a Supplier, so it is only built when SEVERE is loggable.
        logger.log(Level.SEVERE, throwable, message)
    }

}
